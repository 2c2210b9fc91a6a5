/*
 * Models the search reply: a message plus a Data payload holding a list of stores and a count.
 * Each store carries its categories and foods, and each food carries its additionals, all filled
 * by Gson from the keys named in SerializedName. Every class can be Java-serialized or written to
 * a Parcel. Each writeToParcel and its matching Parcel constructor must list the fields in the
 * same order, and nested lists are rebuilt element by element through each type's CREATOR.
 * Primitive fields travel as boxed values and are unboxed on read.
 */
package ir.zaldador.detal.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class models all response of search
 *
 */
public class Search implements Serializable, Parcelable {

	/**
	 * msg is kept and parceled, but this class has no getter for it.
	 */
	@Expose @SerializedName("msg") private String msg;
	@Expose @SerializedName("data") private Data data;
	private static final long serialVersionUID = 4833150448067250567L;

	/**
	 * Reads msg and then data, in writeToParcel's order; the Data class loader lets readValue find
	 * Data's CREATOR.
	 */
	protected Search(Parcel in) {
		msg = (String) in.readValue(String.class.getClassLoader());
		data = (Data) in.readValue(Data.class.getClassLoader());
	}

	public Data getData() {
		return data;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(msg);
		dest.writeValue(data);
	}

	public Search() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@SuppressWarnings("unused")
	public static final Parcelable.Creator<Search> CREATOR = new Parcelable.Creator<Search>() {
		@Override
		public Search createFromParcel(Parcel in) {
			return new Search(in);
		}

		@Override
		public Search[] newArray(int size) {
			return new Search[size];
		}
	};

	public static class Data implements Serializable, Parcelable {
		/**
		 * Starts null and Gson fills it only when the key is present, so getStores can return null
		 * for a Gson-built Data; only the Parcel constructor always sets a list.
		 */
		@Expose @SerializedName("stores") private List<Store> stores = null;
		/**
		 * A primitive, so it reads 0 when the key is missing; this class has no getter for it.
		 */
		@Expose @SerializedName("count") private long count;
		private static final long serialVersionUID = 130688779691838158L;

		/**
		 * A fresh list is made because readList adds into the list it is given and cannot take
		 * null.
		 */
		protected Data(Parcel in) {
			stores = new ArrayList<>();
			in.readList(stores, Store.class.getClassLoader());
			// writeValue boxed count as a Long, so it is cast to Long and unboxed.
			// long.class.getClassLoader() is null, since primitive types have no loader, and that
			// is enough for a framework type like Long.
			count = (Long) in.readValue(long.class.getClassLoader());
		}

		public List<Store> getStores() {
			return stores;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// A null stores list is written as size -1, which readList treats as no elements, so
			// after a round trip it becomes an empty list instead of null.
			dest.writeList(stores);
			dest.writeValue(count);
		}

		public Data() {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@SuppressWarnings("unused")
		public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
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
	 * A store record with 17 parceled values plus the imageLoaded flag. Its categories and foods
	 * are nested lists of the types below.
	 */
	public static class Store implements Serializable, Parcelable {
		@Expose @SerializedName("id") private long id;
		@Expose @SerializedName("name") private String name;
		/**
		 * The JSON key is spelled as written here; renaming the key breaks parsing, while the
		 * field name itself can change freely.
		 */
		@Expose @SerializedName("max_prepre_time") private long maxPrepreTime;
		@Expose @SerializedName("description") private String description;
		@Expose @SerializedName("min_order") private long minOrder;
		@Expose @SerializedName("address") private String address;
		@Expose @SerializedName("open") private String open;
		@Expose @SerializedName("close") private String close;
		@Expose @SerializedName("temp_close") private long tempClose;
		@Expose @SerializedName("img") private String img;
		/**
		 * A float, so the parcel stores it as a Float, and the constructor casts it back to Float.
		 */
		@Expose @SerializedName("rate") private float rate;
		@Expose @SerializedName("rate_state") private String rateState;
		@Expose @SerializedName("erate") private String erate;
		/**
		 * categories and foods start null; only Gson, when the key is present, or the Parcel
		 * constructor sets them.
		 */
		@Expose @SerializedName("categories") private List<Category> categories = null;
		@Expose @SerializedName("activity") private long activity;
		@Expose @SerializedName("activity_desc") private String activityDesc;
		@Expose @SerializedName("foods") private List<Food> foods = null;
		/**
		 * Gson can set this from an "imageLoaded" key and setImageLoaded changes it, but neither
		 * writeToParcel nor the Parcel constructor handles it, so a Store rebuilt from a Parcel
		 * always has false.
		 */
		@Expose @SerializedName("imageLoaded") private boolean imageLoaded;
		private static final long serialVersionUID = 5510299630105364445L;

		/**
		 * Reads 17 values in writeToParcel's order: id, name, maxPrepreTime, description,
		 * minOrder, address, open, close, tempClose, img, rate, rateState, erate, categories,
		 * activity, activityDesc, foods. Each primitive is cast to its box type and unboxed, which
		 * works because writeValue never writes null for a primitive.
		 */
		protected Store(Parcel in) {
			id = (Long) in.readValue(long.class.getClassLoader());
			name = (String) in.readValue(String.class.getClassLoader());
			maxPrepreTime = (Long) in.readValue(long.class.getClassLoader());
			description = (String) in.readValue(String.class.getClassLoader());
			minOrder = (Long) in.readValue(long.class.getClassLoader());
			address = (String) in.readValue(String.class.getClassLoader());
			open = (String) in.readValue(String.class.getClassLoader());
			close = (String) in.readValue(String.class.getClassLoader());
			tempClose = (Long) in.readValue(long.class.getClassLoader());
			img = (String) in.readValue(String.class.getClassLoader());
			rate = (Float) in.readValue(float.class.getClassLoader());
			rateState = (String) in.readValue(String.class.getClassLoader());
			erate = (String) in.readValue(String.class.getClassLoader());
			// A fresh list is needed for readList, which rebuilds each Category through
			// Category.CREATOR.
			categories = new ArrayList<>();
			in.readList(categories, Category.class.getClassLoader());
			activity = (Long) in.readValue(long.class.getClassLoader());
			activityDesc = (String) in.readValue(String.class.getClassLoader());
			// Same pattern as categories; each Food comes back through Food.CREATOR, along with
			// its own additionals.
			foods = new ArrayList<>();
			in.readList(foods, Food.class.getClassLoader());
		}

		public long getActivity() {
			return activity;
		}

		public String getActivityDesc() {
			return activityDesc;
		}

		public String getAddress() {
			return address;
		}

		public String getDescription() {
			return description;
		}

		public String getErate() {
			return erate;
		}

		/**
		 * Returns the live list, which may be null for a Gson-built Store whose JSON had no
		 * "foods" key.
		 */
		public List<Food> getFoods() {
			return foods;
		}

		public long getId() {
			return id;
		}

		public String getImg() {
			return img;
		}

		public long getMaxPrepreTime() {
			return maxPrepreTime;
		}

		public long getMinOrder() {
			return minOrder;
		}

		public String getName() {
			return name;
		}

		public float getRate() {
			return rate;
		}

		public String getRateState() {
			return rateState;
		}

		public boolean isImageLoaded() {
			return imageLoaded;
		}

		/**
		 * The write order must stay in step with the Parcel constructor; a new field goes into
		 * both, at the same position.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeValue(id);
			dest.writeValue(name);
			dest.writeValue(maxPrepreTime);
			dest.writeValue(description);
			dest.writeValue(minOrder);
			dest.writeValue(address);
			dest.writeValue(open);
			dest.writeValue(close);
			dest.writeValue(tempClose);
			dest.writeValue(img);
			dest.writeValue(rate);
			dest.writeValue(rateState);
			dest.writeValue(erate);
			// writeList stores the size and then writes each Category through writeValue, which
			// calls its writeToParcel.
			dest.writeList(categories);
			dest.writeValue(activity);
			dest.writeValue(activityDesc);
			dest.writeList(foods);
		}

		@SuppressWarnings("unused")
		public static final Parcelable.Creator<Store> CREATOR = new Parcelable.Creator<Store>() {
			@Override
			public Store createFromParcel(Parcel in) {
				return new Store(in);
			}

			@Override
			public Store[] newArray(int size) {
				return new Store[size];
			}
		};

		public void setImageLoaded(boolean imageLoaded) {
			this.imageLoaded = imageLoaded;
		}

		public Store() {
		}

		@Override
		public int describeContents() {
			return 0;
		}
	}

	/**
	 * A category record with seven parceled values. This class has no getters, so its fields are
	 * reached only through serialization or parceling.
	 */
	public static class Category implements Serializable, Parcelable {
		@Expose @SerializedName("id") private long id;
		@Expose @SerializedName("store_id") private long storeId;
		@Expose @SerializedName("slug") private String slug;
		@Expose @SerializedName("name") private String name;
		@Expose @SerializedName("orderby") private long orderby;
		@Expose @SerializedName("comment_block") private long commentBlock;
		@Expose @SerializedName("status") private long status;
		private static final long serialVersionUID = 6220758931308459959L;

		/**
		 * Reads the seven values in writeToParcel's order, unboxing each Long into its primitive
		 * field.
		 */
		protected Category(Parcel in) {
			id = (Long) in.readValue(long.class.getClassLoader());
			storeId = (Long) in.readValue(long.class.getClassLoader());
			slug = (String) in.readValue(String.class.getClassLoader());
			name = (String) in.readValue(String.class.getClassLoader());
			orderby = (Long) in.readValue(long.class.getClassLoader());
			commentBlock = (Long) in.readValue(long.class.getClassLoader());
			status = (Long) in.readValue(long.class.getClassLoader());
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeValue(id);
			dest.writeValue(storeId);
			dest.writeValue(slug);
			dest.writeValue(name);
			dest.writeValue(orderby);
			dest.writeValue(commentBlock);
			dest.writeValue(status);
		}

		public Category() {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@SuppressWarnings("unused")
		public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
			@Override
			public Category createFromParcel(Parcel in) {
				return new Category(in);
			}

			@Override
			public Category[] newArray(int size) {
				return new Category[size];
			}
		};
	}

	/**
	 * An extra option attached to a Food, parceled as id and then name.
	 */
	public static class Additional implements Serializable, Parcelable {

		@Expose @SerializedName("id") private long id;
		@Expose @SerializedName("name") private String name;
		private static final long serialVersionUID = 4396374877439434183L;

		/**
		 * Reads id and then name, matching writeToParcel.
		 */
		protected Additional(Parcel in) {
			id = (Long) in.readValue(long.class.getClassLoader());
			name = (String) in.readValue(String.class.getClassLoader());
		}

		public Additional() {
		}

		@SuppressWarnings("unused")
		public static final Parcelable.Creator<Additional> CREATOR = new Parcelable.Creator<Additional>() {
			@Override
			public Additional createFromParcel(Parcel in) {
				return new Additional(in);
			}

			@Override
			public Additional[] newArray(int size) {
				return new Additional[size];
			}
		};

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeValue(id);
			dest.writeValue(name);
		}

		@Override
		public int describeContents() {
			return 0;
		}
	}

	/**
	 * A food record with 21 parceled values, including its additionals and two per-user flags.
	 */
	public static class Food implements Serializable, Parcelable {
		@Expose @SerializedName("id") private long id;
		@Expose @SerializedName("store_id") private long storeId;
		@Expose @SerializedName("cat_id") private long catId;
		@Expose @SerializedName("name") private String name;
		@Expose @SerializedName("description") private String description;
		@Expose @SerializedName("price") private long price;
		@Expose @SerializedName("price_off") private long priceOff;
		@Expose @SerializedName("tags") private String tags;
		@Expose @SerializedName("status") private long status;
		@Expose @SerializedName("has_img") private long hasImg;
		@Expose @SerializedName("daily_ranout") private long dailyRanout;
		@Expose @SerializedName("date_created") private long dateCreated;
		@Expose @SerializedName("comment_block") private long commentBlock;
		@Expose @SerializedName("img") private String img;
		@Expose @SerializedName("store_name") private String storeName;
		/**
		 * Stays null unless Gson finds the key or the Parcel constructor builds it.
		 */
		@Expose @SerializedName("additionals") private List<Additional> additionals = null;
		@Expose @SerializedName("rate") private float rate;
		@Expose @SerializedName("rate_state") private String rateState;
		@Expose @SerializedName("vote") private long vote;
		@Expose @SerializedName("purchased_before") private boolean purchasedBefore;
		@Expose @SerializedName("commented_before") private boolean commentedBefore;
		private static final long serialVersionUID = 4187004276809982831L;

		/**
		 * Reads 21 values in writeToParcel's order. The booleans were boxed to Boolean by
		 * writeValue and are cast back, so a field added on one side only shifts every later cast
		 * and throws ClassCastException.
		 */
		protected Food(Parcel in) {
			id = (Long) in.readValue(long.class.getClassLoader());
			storeId = (Long) in.readValue(long.class.getClassLoader());
			catId = (Long) in.readValue(long.class.getClassLoader());
			name = (String) in.readValue(String.class.getClassLoader());
			description = (String) in.readValue(String.class.getClassLoader());
			price = (Long) in.readValue(long.class.getClassLoader());
			priceOff = (Long) in.readValue(long.class.getClassLoader());
			tags = (String) in.readValue(String.class.getClassLoader());
			status = (Long) in.readValue(long.class.getClassLoader());
			hasImg = (Long) in.readValue(long.class.getClassLoader());
			dailyRanout = (Long) in.readValue(long.class.getClassLoader());
			dateCreated = (Long) in.readValue(long.class.getClassLoader());
			commentBlock = (Long) in.readValue(long.class.getClassLoader());
			img = (String) in.readValue(String.class.getClassLoader());
			storeName = (String) in.readValue(String.class.getClassLoader());
			// A fresh list for readList; each Additional is rebuilt through Additional.CREATOR.
			additionals = new ArrayList<>();
			in.readList(additionals, Additional.class.getClassLoader());
			rate = (Float) in.readValue(float.class.getClassLoader());
			rateState = (String) in.readValue(String.class.getClassLoader());
			vote = (Long) in.readValue(long.class.getClassLoader());
			// boolean.class.getClassLoader() is null, since primitive types have no loader, which
			// is enough to read back a Boolean.
			purchasedBefore = (Boolean) in.readValue(boolean.class.getClassLoader());
			commentedBefore = (Boolean) in.readValue(boolean.class.getClassLoader());
		}

		public long getCommentBlock() {
			return commentBlock;
		}

		public long getDailyRanout() {
			return dailyRanout;
		}

		public String getDescription() {
			return description;
		}

		public long getHasImg() {
			return hasImg;
		}

		public long getId() {
			return id;
		}

		public String getImg() {
			return img;
		}

		public String getName() {
			return name;
		}

		public long getPrice() {
			return price;
		}

		public long getPriceOff() {
			return priceOff;
		}

		public float getRate() {
			return rate;
		}

		public long getStoreId() {
			return storeId;
		}

		public String getStoreName() {
			return storeName;
		}

		public long getVote() {
			return vote;
		}

		public boolean isCommentedBefore() {
			return commentedBefore;
		}

		public boolean isPurchasedBefore() {
			return purchasedBefore;
		}

		/**
		 * The order must match the Parcel constructor field for field; additionals is the only
		 * list and sits between storeName and rate.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeValue(id);
			dest.writeValue(storeId);
			dest.writeValue(catId);
			dest.writeValue(name);
			dest.writeValue(description);
			dest.writeValue(price);
			dest.writeValue(priceOff);
			dest.writeValue(tags);
			dest.writeValue(status);
			dest.writeValue(hasImg);
			dest.writeValue(dailyRanout);
			dest.writeValue(dateCreated);
			dest.writeValue(commentBlock);
			dest.writeValue(img);
			dest.writeValue(storeName);
			dest.writeList(additionals);
			dest.writeValue(rate);
			dest.writeValue(rateState);
			dest.writeValue(vote);
			dest.writeValue(purchasedBefore);
			dest.writeValue(commentedBefore);
		}

		public Food() {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@SuppressWarnings("unused")
		public static final Parcelable.Creator<Food> CREATOR = new Parcelable.Creator<Food>() {
			@Override
			public Food createFromParcel(Parcel in) {
				return new Food(in);
			}

			@Override
			public Food[] newArray(int size) {
				return new Food[size];
			}
		};
	}
}
