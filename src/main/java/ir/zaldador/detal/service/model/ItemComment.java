/*
 * Models a JSON comments response that Gson fills through the @SerializedName keys: a message plus
 * a Data payload holding the comment list, image URLs or names as strings, a Stars breakdown and
 * the count, offset and total values. All three classes can be stored with Java serialization or
 * sent as an Android Parcel. Parcel values carry no field names, so each writeToParcel and its
 * matching Parcel constructor must keep the same field order. Data nests inside ItemComment and
 * Stars inside Data, and writeValue and readValue rebuild these nested Parcelables through their
 * own CREATOR fields.
 */
package ir.zaldador.detal.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemComment implements Serializable, Parcelable
{

    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Android finds this static field by the name CREATOR to rebuild instances from a Parcel;
     * newArray only allocates an array whose slots are all null.
     */
    public final static Parcelable.Creator<ItemComment> CREATOR = new Creator<ItemComment>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ItemComment createFromParcel(Parcel in) {
            return new ItemComment(in);
        }

        public ItemComment[] newArray(int size) {
            return (new ItemComment[size]);
        }

    }
            ;
    /**
     * Changing this constant makes objects serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private final static long serialVersionUID = 7991500891992071732L;

    /**
     * Reads msg and then data, the order writeToParcel writes them; a null written on the other
     * side comes back as null here.
     */
    protected ItemComment(Parcel in) {
        this.msg = ((String) in.readValue((String.class.getClassLoader())));
        this.data = ((Data) in.readValue((Data.class.getClassLoader())));
    }

    /**
     * Gson builds instances through this no-argument constructor, and fields missing from the JSON
     * stay null.
     */
    public ItemComment() {
    }

    public Data getData() {
        return data;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(msg);
        dest.writeValue(data);
    }


    public static class Data implements Serializable, Parcelable
    {

        @SerializedName("count")
        @Expose
        private Integer count;
        @SerializedName("offset")
        @Expose
        private Long offset;

        @SerializedName("images")
        @Expose
        private List<String> images = new ArrayList<String>();

        @SerializedName("stars")
        @Expose
        private Stars stars;
        @SerializedName("comments")
        @Expose
        private List<Comment> comments = new ArrayList<Comment>();
        @SerializedName("total")
        @Expose
        private Integer total;
        public final static Parcelable.Creator<Data> CREATOR = new Creator<Data>() {


            @SuppressWarnings({
                    "unchecked"
            })
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            public Data[] newArray(int size) {
                return (new Data[size]);
            }

        }
                ;
        private final static long serialVersionUID = 213989204576653944L;

        /**
         * Reads must follow the exact order of writeToParcel (comments, images, stars, count,
         * offset, total). Reordering either side shifts every later field.
         */
        protected Data(Parcel in) {
            // readList appends into the list already created by the field initializer, which runs
            // before this constructor body; without that initializer the call would have no list
            // to fill.
            in.readList(comments, Comment.class.getClassLoader());
            in.readList(images, String.class.getClassLoader());
            this.stars = ((Stars) in.readValue((Stars.class.getClassLoader())));
            this.count = ((Integer) in.readValue((Integer.class.getClassLoader())));
            this.offset = ((Long) in.readValue((Long.class.getClassLoader())));
            this.total = ((Integer) in.readValue((Integer.class.getClassLoader())));
        }

        public Data() {
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it also change this object.
         */
        public List<Comment> getComments() {
            return comments;
        }

        public Integer getCount() {
            return count;
        }

        public Integer getTotal() {
            return total;
        }

        public Stars getStars() {
            return stars;
        }

        public int describeContents() {
            return  0;
        }

        /**
         * The flags argument is ignored; every field is written unconditionally.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeList(comments);
            dest.writeList(images);
            dest.writeValue(stars);
            dest.writeValue(count);
            dest.writeValue(offset);
            dest.writeValue(total);
        }

    }

    public static class Stars implements Serializable, Parcelable{

        /**
         * The JSON keys "1" to "5" map to star1 to star5; they are Integer rather than int, so a
         * missing key stays null instead of becoming 0.
         */
        @SerializedName("1")
        @Expose
        private Integer star1;
        @SerializedName("2")
        @Expose
        private Integer star2;
        @SerializedName("3")
        @Expose
        private Integer star3;
        @SerializedName("4")
        @Expose
        private Integer star4;
        @SerializedName("5")
        @Expose
        private Integer star5;
        public final static Parcelable.Creator<Stars> CREATOR = new Creator<Stars>() {


            @SuppressWarnings({
                    "unchecked"
            })
            public Stars createFromParcel(Parcel in) {
                return new Stars(in);
            }

            public Stars[] newArray(int size) {
                return (new Stars[size]);
            }

        }
                ;
        private final static long serialVersionUID = 2878528583132631541L;

        /**
         * Reads the five counts in order from star1 to star5, the same order writeToParcel uses,
         * so reordering either side swaps the counts.
         */
        protected Stars(Parcel in) {
            this.star1 = ((Integer) in.readValue((Integer.class.getClassLoader())));
            this.star2 = ((Integer) in.readValue((Integer.class.getClassLoader())));
            this.star3 = ((Integer) in.readValue((Integer.class.getClassLoader())));
            this.star4 = ((Integer) in.readValue((Integer.class.getClassLoader())));
            this.star5 = ((Integer) in.readValue((Integer.class.getClassLoader())));
        }

        public Stars() {
        }

        public Integer getStar1() {
            return star1;
        }

        public Integer getStar2() {
            return star2;
        }

        public Integer getStar3() {
            return star3;
        }

        public Integer getStar4() {
            return star4;
        }

        public Integer getStar5() {
            return star5;
        }

        public int describeContents() {
            return  0;
        }

        /**
         * writeValue records a null Integer as a null marker, so the Parcel constructor reads it
         * back as null rather than 0.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(star1);
            dest.writeValue(star2);
            dest.writeValue(star3);
            dest.writeValue(star4);
            dest.writeValue(star5);
        }

    }

}
