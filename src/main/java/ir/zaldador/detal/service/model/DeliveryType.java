/*
 * Models a checkout-options reply: a text msg plus a nested Data payload. The payload holds lists
 * of addresses, delivery choices and payment methods, one Delivery and one Payment settings
 * object, and the order's money figures. Gson fills every level from JSON through the annotated
 * keys, building each object with its no-argument constructor. Every level can also be flattened
 * into an Android Parcel or sent through Java serialization. Parceling runs top-down, with each
 * protected Parcel constructor reading back in the order its own writeToParcel wrote. The
 * isSelected flags on Deliv and Payments are the only fields with setters.
 */
package ir.zaldador.detal.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeliveryType implements Serializable, Parcelable {

    /**
     * Fixed so that Java deserialization keeps matching this class after edits that would change
     * the default computed value.
     */
    private final static long serialVersionUID = 3323549625534101825L;

    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * This Data is the nested DeliveryType.Data, which shadows the top-level Data model inside
     * this file.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public DeliveryType() {
    }

    /**
     * Reads msg and then data, matching writeToParcel. The nested class's loader lets readValue
     * find its CREATOR by the class name stored in the Parcel.
     */
    protected DeliveryType(Parcel in) {
        msg = (String) in.readValue(String.class.getClassLoader());
        data = (Data) in.readValue(Data.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Data getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(msg);
        // writeValue stores the nested Data as a Parcelable, writing its class name before its
        // contents, and records null if data is null.
        dest.writeValue(data);
    }

    public static final Creator<DeliveryType> CREATOR = new Creator<DeliveryType>() {
        @Override
        public DeliveryType createFromParcel(Parcel in) {
            return new DeliveryType(in);
        }

        @Override
        public DeliveryType[] newArray(int size) {
            return new DeliveryType[size];
        }
    };

    /**
     * Payload of the reply. The three lists start empty and Gson builds this object through the
     * no-argument constructor, so a list key missing from the JSON stays an empty list rather than
     * null. The Parcel constructor also depends on these initial lists, because readList appends
     * into them.
     */
    public static class Data implements Serializable, Parcelable {

        private final static long serialVersionUID = 8379632838809787119L;

        @SerializedName("addresses")
        @Expose
        private List<Address> addresses = new ArrayList<Address>();
        @SerializedName("deliv")
        @Expose
        private List<Deliv> deliv = new ArrayList<Deliv>();
        @SerializedName("payments")
        @Expose
        private List<Payments> payments = new ArrayList<Payments>();
        /**
         * Each int amount is 0 when its key is missing from the JSON, so a sent 0 and an absent
         * key look the same.
         */
        @SerializedName("stores_discount_percent")
        @Expose
        private int storesDiscountPercent;
        @SerializedName("pre_delivery_duration")
        @Expose
        private int preDeliveryDuration;
        @SerializedName("delivery")
        @Expose
        private Delivery delivery;
        /**
         * Kept apart from Delivery.deliveryCost, which comes from a key of the same name one level
         * deeper.
         */
        @SerializedName("delivery_cost")
        @Expose
        private int deliveryCost;
        @SerializedName("payment")
        @Expose
        private Payment payment;
        @SerializedName("coupon_amount")
        @Expose
        private int couponAmount;
        @SerializedName("total_fee")
        @Expose
        private int totalFee;
        @SerializedName("your_profit")
        @Expose
        private int yourProfit;
        @SerializedName("total")
        @Expose
        private int total;
        @SerializedName("total_payable")
        @Expose
        private int totalPayable;

        public Data() {
        }

        /**
         * Reads in writeToParcel's order, which is not the field declaration order: the two
         * leading ints, then addresses, delivery, deliveryCost, deliv, payment, payments and the
         * five totals. Each int was written boxed as an Integer, so the cast unboxes it.
         */
        protected Data(Parcel in) {
            storesDiscountPercent = (int) in.readValue(int.class.getClassLoader());
            preDeliveryDuration = (int) in.readValue(int.class.getClassLoader());
            // readList appends to the list made by the field initializer, which runs before this
            // body, so the list holds only the parcelled entries.
            in.readList(this.addresses, Address.class.getClassLoader());
            // Comes back null when delivery was null at write time, since writeValue records null.
            delivery = (Delivery) in.readValue(Delivery.class.getClassLoader());
            deliveryCost = (int) in.readValue(int.class.getClassLoader());
            in.readList(this.deliv, Deliv.class.getClassLoader());
            payment = (Payment) in.readValue(Payment.class.getClassLoader());
            in.readList(this.payments, Payments.class.getClassLoader());
            couponAmount = (int) in.readValue(int.class.getClassLoader());
            totalFee = (int) in.readValue(int.class.getClassLoader());
            yourProfit = (int) in.readValue(int.class.getClassLoader());
            total = (int) in.readValue(int.class.getClassLoader());
            totalPayable = (int) in.readValue(int.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getCouponAmount() {
            return couponAmount;
        }

        /**
         * Returns the list itself, not a copy. setIsSelected on its items changes this object and
         * what the next writeToParcel writes.
         */
        public List<Payments> getPayments() {
            return payments;
        }

        /**
         * Also the live list, so Deliv selection changes made through it stay in this Data.
         */
        public List<Deliv> getDeliv() {
            return deliv;
        }

        /**
         * Null when the JSON had no delivery object, since nothing else sets this field.
         */
        public Delivery getDelivery() {
            return delivery;
        }

        public int getPreDeliveryDuration() {
            return preDeliveryDuration;
        }

        public int getStoresDiscountPercent() {
            return storesDiscountPercent;
        }

        /**
         * These getters return the server's figures as sent. None of them computes or checks one
         * total from another.
         */
        public int getTotalFee() {
            return totalFee;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPayable() {
            return totalPayable;
        }

        public int getYourProfit() {
            return yourProfit;
        }

        /**
         * Null when the JSON had no payment object.
         */
        public Payment getPayment() {
            return payment;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the wire format read by the Parcel constructor. Adding a field means
            // inserting its write here and its read there at the same position.
            dest.writeValue(storesDiscountPercent);
            dest.writeValue(preDeliveryDuration);
            // writeList passes each element to writeValue, so every Address, Deliv and Payments is
            // written through its own writeToParcel along with its class name.
            dest.writeList(addresses);
            dest.writeValue(delivery);
            dest.writeValue(deliveryCost);
            dest.writeList(deliv);
            dest.writeValue(payment);
            dest.writeList(payments);
            dest.writeValue(couponAmount);
            dest.writeValue(totalFee);
            dest.writeValue(yourProfit);
            dest.writeValue(total);
            dest.writeValue(totalPayable);
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }

    /**
     * Holds two int settings from the payment key, online and cod. Only cod has a getter, and both
     * travel through the Parcel in the order online, then cod.
     */
    public static class Payment implements Serializable, Parcelable {

        private final static long serialVersionUID = -4656269314550714037L;

        @SerializedName("online")
        @Expose
        private int online;
        @SerializedName("cod")
        @Expose
        private int cod;

        public Payment() {
        }

        /**
         * Reads online and then cod, matching writeToParcel. Each value was boxed as an Integer on
         * write.
         */
        protected Payment(Parcel in) {
            online = (int) in.readValue(int.class.getClassLoader());
            cod = (int) in.readValue(int.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getCod() {
            return cod;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(online);
            dest.writeValue(cod);
        }

        public static final Creator<Payment> CREATOR = new Creator<Payment>() {
            @Override
            public Payment createFromParcel(Parcel in) {
                return new Payment(in);
            }

            @Override
            public Payment[] newArray(int size) {
                return new Payment[size];
            }
        };
    }

    /**
     * One payment method entry from the payments list. isSelected and isActive arrive from JSON as
     * ints, and btn holds an extra string from the btn key.
     */
    public static class Payments implements Serializable, Parcelable {

        private final static long serialVersionUID = 5575787781514689640L;

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("desc")
        @Expose
        private String desc;
        @SerializedName("isSelected")
        @Expose
        private int isSelected;
        @SerializedName("isActive")
        @Expose
        private int isActive;
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("btn")
        @Expose
        private String btn;

        public Payments() {
        }

        /**
         * Reads name, desc, isSelected, isActive, id, type and btn in the order writeToParcel
         * writes them. btn stays last in both even though its getter sits at the end of the class.
         */
        protected Payments(Parcel in) {
            name = (String) in.readValue(String.class.getClassLoader());
            desc = (String) in.readValue(String.class.getClassLoader());
            isSelected = (int) in.readValue(int.class.getClassLoader());
            isActive = (int) in.readValue(int.class.getClassLoader());
            id = (int) in.readValue(int.class.getClassLoader());
            type = (String) in.readValue(String.class.getClassLoader());
            btn = (String) in.readValue(String.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Stores any int without checking it and touches no other entry. Keeping only one entry
         * selected is up to the caller that walks the list.
         */
        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getIsActive() {
            return isActive;
        }

        public int getIsSelected() {
            return isSelected;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(name);
            dest.writeValue(desc);
            dest.writeValue(isSelected);
            dest.writeValue(isActive);
            dest.writeValue(id);
            dest.writeValue(type);
            dest.writeValue(btn);
        }

        public static final Creator<Payments> CREATOR = new Creator<Payments>() {
            @Override
            public Payments createFromParcel(Parcel in) {
                return new Payments(in);
            }

            @Override
            public Payments[] newArray(int size) {
                return new Payments[size];
            }
        };

        public String getBtn() {
            return btn;
        }
    }

    /**
     * Delivery settings for the order. It holds standard and VIP delivery names and costs, the int
     * flags vipDelivery and deposite, and two description strings. Only deliveryTypeDesc, deposite
     * and vipDelivery have getters; the other fields are carried through JSON, the Parcel and
     * serialization.
     */
    public static class Delivery implements Serializable, Parcelable {

        private final static long serialVersionUID = -5893064157378197213L;

        @SerializedName("delivery_cost")
        @Expose
        private int deliveryCost;
        @SerializedName("standard_delivery_name")
        @Expose
        private String standardDeliveryName;
        @SerializedName("vip_delivery_name")
        @Expose
        private String vipDeliveryName;
        @SerializedName("vip_delivery")
        @Expose
        private int vipDelivery;
        @SerializedName("vip_delivery_cost")
        @Expose
        private int vipDeliveryCost;
        @SerializedName("deposite")
        @Expose
        private int deposite;
        @SerializedName("delivery_type_desc")
        @Expose
        private String deliveryTypeDesc;
        @SerializedName("delivery_precision")
        @Expose
        private String deliveryPrecision;

        public Delivery() {
        }

        /**
         * Reads the eight values in the order writeToParcel writes them, starting with
         * deliveryCost and ending with deliveryPrecision.
         */
        protected Delivery(Parcel in) {
            deliveryCost = (int) in.readValue(int.class.getClassLoader());
            standardDeliveryName = (String) in.readValue(String.class.getClassLoader());
            vipDeliveryName = (String) in.readValue(String.class.getClassLoader());
            vipDelivery = (int) in.readValue(int.class.getClassLoader());
            vipDeliveryCost = (int) in.readValue(int.class.getClassLoader());
            deposite = (int) in.readValue(int.class.getClassLoader());
            deliveryTypeDesc = (String) in.readValue(String.class.getClassLoader());
            deliveryPrecision = (String) in.readValue(String.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getDeliveryTypeDesc() {
            return deliveryTypeDesc;
        }

        public int getDeposite() {
            return deposite;
        }

        public int getVipDelivery() {
            return vipDelivery;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(deliveryCost);
            dest.writeValue(standardDeliveryName);
            dest.writeValue(vipDeliveryName);
            dest.writeValue(vipDelivery);
            dest.writeValue(vipDeliveryCost);
            dest.writeValue(deposite);
            dest.writeValue(deliveryTypeDesc);
            dest.writeValue(deliveryPrecision);
        }

        public static final Creator<Delivery> CREATOR = new Creator<Delivery>() {
            @Override
            public Delivery createFromParcel(Parcel in) {
                return new Delivery(in);
            }

            @Override
            public Delivery[] newArray(int size) {
                return new Delivery[size];
            }
        };
    }

    /**
     * One delivery option with a price. Like Payments, it carries an int isSelected that callers
     * change through setIsSelected on items of the live getDeliv list.
     */
    public static class Deliv implements Serializable, Parcelable {

        private final static long serialVersionUID = 7511851151839058954L;

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("desc")
        @Expose
        private String desc;
        @SerializedName("isSelected")
        @Expose
        private int isSelected;
        @SerializedName("price")
        @Expose
        private int price;
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("type")
        @Expose
        private String type;

        public Deliv() {
        }

        /**
         * Reads name, desc, isSelected, price, id and type, matching writeToParcel.
         */
        protected Deliv(Parcel in) {
            name = (String) in.readValue(String.class.getClassLoader());
            desc = (String) in.readValue(String.class.getClassLoader());
            isSelected = (int) in.readValue(int.class.getClassLoader());
            price = (int) in.readValue(int.class.getClassLoader());
            id = (int) in.readValue(int.class.getClassLoader());
            type = (String) in.readValue(String.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public String getType() {
            return type;
        }

        public int getIsSelected() {
            return isSelected;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(name);
            dest.writeValue(desc);
            dest.writeValue(isSelected);
            dest.writeValue(price);
            dest.writeValue(id);
            dest.writeValue(type);
        }

        /**
         * Stores the value as given; other Deliv entries in the list keep their own flags.
         */
        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }

        public static final Creator<Deliv> CREATOR = new Creator<Deliv>() {
            @Override
            public Deliv createFromParcel(Parcel in) {
                return new Deliv(in);
            }

            @Override
            public Deliv[] newArray(int size) {
                return new Deliv[size];
            }
        };
    }

    /**
     * An address entry with an id, text, an int isDefault flag and a count. It has no getters, so
     * its values are reached only through Gson, the Parcel and Java serialization.
     */
    public static class Address implements Serializable, Parcelable {

        private final static long serialVersionUID = -7616524665203486514L;

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("is_default")
        @Expose
        private int isDefault;
        @SerializedName("count")
        @Expose
        private int count;

        public Address() {
        }

        /**
         * Reads id, address, isDefault and count in the order writeToParcel writes them.
         */
        protected Address(Parcel in) {
            id = (int) in.readValue(int.class.getClassLoader());
            address = (String) in.readValue(String.class.getClassLoader());
            isDefault = (int) in.readValue(int.class.getClassLoader());
            count = (int) in.readValue(int.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(id);
            dest.writeValue(address);
            dest.writeValue(isDefault);
            dest.writeValue(count);
        }

        public static final Creator<Address> CREATOR = new Creator<Address>() {
            @Override
            public Address createFromParcel(Parcel in) {
                return new Address(in);
            }

            @Override
            public Address[] newArray(int size) {
                return new Address[size];
            }
        };
    }

}
