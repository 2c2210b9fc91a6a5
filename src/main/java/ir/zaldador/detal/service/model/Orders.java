/*
 * Models the user orders reply: a message plus a Data payload that holds two lists of order
 * records, processing and done, filled by Gson from the JSON keys named in each SerializedName.
 * Every class can be Java-serialized or written to an Android Parcel. On the Parcel path, each
 * writeToParcel writes its fields in a fixed order, and the matching Parcel constructor reads them
 * back in that same order. Nested objects pass through writeValue/readValue, and lists pass
 * through writeList/readList, which rebuild each element through its own CREATOR.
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
 * This class model all response of user orders
 *
 */
public class Orders implements Serializable, Parcelable {
	/**
	 * msg is parceled and serialized, but this class has no getter for it, so callers can read
	 * only the payload, through getData.
	 */
	@Expose @SerializedName("msg") private String msg;
	@Expose @SerializedName("data") private Data data;
	private static final long serialVersionUID = 1070575052958699283L;

	/**
	 * Reads msg and then data, the same order writeToParcel uses; swapping either side makes the
	 * casts throw ClassCastException. A null written by writeValue comes back as null, so an
	 * Orders with no data survives the round trip.
	 */
	protected Orders(Parcel in) {
		msg = (String) in.readValue(String.class.getClassLoader());
		// The Data class loader lets readValue find Data's CREATOR by the class name stored in the
		// parcel.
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

	public Orders() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android finds this static field by name when it rebuilds an Orders from a Parcel; newArray
	 * lets the framework build typed arrays of Orders.
	 */
	@SuppressWarnings("unused")
	public static final Parcelable.Creator<Orders> CREATOR = new Parcelable.Creator<Orders>() {
		@Override
		public Orders createFromParcel(Parcel in) {
			return new Orders(in);
		}

		@Override
		public Orders[] newArray(int size) {
			return new Orders[size];
		}
	};

	public static class Data implements Serializable, Parcelable {
		/**
		 * Both lists start empty, so a reply that lacks either key yields an empty list, not null,
		 * because Gson runs the no-arg constructor and its field initializers. The same lists are
		 * also the targets that readList fills in the Parcel constructor.
		 */
		@Expose @SerializedName("processing_orders")private List<ProcessingOrder> processingOrders = new ArrayList<>();
		@Expose @SerializedName("done_orders") private List<DoneOrder> doneOrders = new ArrayList<>();
		private static final long serialVersionUID = 2491598325796839258L;

		/**
		 * readList appends into the existing lists, so this relies on the field initializers,
		 * which Java runs before this body. The read order (processing, then done) must match
		 * writeToParcel.
		 */
		protected Data(Parcel in) {
			in.readList(processingOrders, ProcessingOrder.class.getClassLoader());
			in.readList(doneOrders, DoneOrder.class.getClassLoader());
		}

		/**
		 * Returns the live list, so any change a caller makes also changes this Data.
		 */
		public List<DoneOrder> getDoneOrders() {
			return doneOrders;
		}

		public List<ProcessingOrder> getProcessingOrders() {
			return processingOrders;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// writeList stores the size and then each element through writeValue, so each order is
			// written by its own writeToParcel.
			dest.writeList(processingOrders);
			dest.writeList(doneOrders);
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
	 * Its fields are boxed types, so each may be null, both from JSON and after a Parcel round
	 * trip.
	 */
	public static class DoneOrder implements Serializable, Parcelable {
		@Expose @SerializedName("id") private Long id;
		@Expose @SerializedName("status") private String status;
		@Expose @SerializedName("date_created") private Integer dateCreated;
		@Expose @SerializedName("store_names") private String storeNames;
		@Expose @SerializedName("status_color") private String statusColor;
		/**
		 * dateCreated and date are parsed and parceled, but this class has no getter for either.
		 */
		@Expose @SerializedName("date_") private String date;
		private static final long serialVersionUID = 4548345571504411018L;

		/**
		 * Six values, in the exact order writeToParcel writes them; a field added on one side must
		 * be added at the same position on the other.
		 */
		protected DoneOrder(Parcel in) {
			id = (Long) in.readValue(Long.class.getClassLoader());
			status = (String) in.readValue(String.class.getClassLoader());
			dateCreated = (Integer) in.readValue(Integer.class.getClassLoader());
			storeNames = (String) in.readValue(String.class.getClassLoader());
			statusColor = (String) in.readValue(String.class.getClassLoader());
			date = (String) in.readValue(String.class.getClassLoader());
		}

		public Long getId() {
			return id;
		}

		public String getStatus() {
			return status;
		}

		public String getStatusColor() {
			return statusColor;
		}

		public String getStoreNames() {
			return storeNames;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeValue(id);
			dest.writeValue(status);
			dest.writeValue(dateCreated);
			dest.writeValue(storeNames);
			dest.writeValue(statusColor);
			dest.writeValue(date);
		}

		public DoneOrder() {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@SuppressWarnings("unused")
		public static final Parcelable.Creator<DoneOrder> CREATOR = new Parcelable.Creator<DoneOrder>() {
			@Override
			public DoneOrder createFromParcel(Parcel in) {
				return new DoneOrder(in);
			}

			@Override
			public DoneOrder[] newArray(int size) {
				return new DoneOrder[size];
			}
		};
	}

	/**
	 * Same layout as DoneOrder without the two date fields, so its parcel holds four values: id,
	 * status, storeNames, statusColor.
	 */
	public static class ProcessingOrder implements Serializable, Parcelable {
		@Expose @SerializedName("id") private Long id;
		@Expose @SerializedName("status") private String status;
		@Expose @SerializedName("store_names") private String storeNames;
		@Expose @SerializedName("status_color") private String statusColor;
		private static final long serialVersionUID = -2693833682904456944L;

		/**
		 * Reads the four values in the same order writeToParcel writes them.
		 */
		protected ProcessingOrder(Parcel in) {
			id = (Long) in.readValue(Long.class.getClassLoader());
			status = (String) in.readValue(String.class.getClassLoader());
			storeNames = (String) in.readValue(String.class.getClassLoader());
			statusColor = (String) in.readValue(String.class.getClassLoader());
		}

		public Long getId() {
			return id;
		}

		public String getStatus() {
			return status;
		}

		public String getStatusColor() {
			return statusColor;
		}

		public String getStoreNames() {
			return storeNames;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeValue(id);
			dest.writeValue(status);
			dest.writeValue(storeNames);
			dest.writeValue(statusColor);
		}

		public ProcessingOrder() {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@SuppressWarnings("unused")
		public static final Parcelable.Creator<ProcessingOrder> CREATOR = new Parcelable.Creator<ProcessingOrder>() {
			@Override
			public ProcessingOrder createFromParcel(Parcel in) {
				return new ProcessingOrder(in);
			}

			@Override
			public ProcessingOrder[] newArray(int size) {
				return new ProcessingOrder[size];
			}
		};
	}
}
