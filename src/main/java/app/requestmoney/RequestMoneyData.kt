/*
 * Describes one money request entry as it arrives in JSON and carries it between Android
 * components as a Parcelable. It holds fourteen nullable strings and four nullable Ints. Each Int
 * is parcelled as a presence flag, followed by its value only when it is present. The constructor
 * must read the fields in exactly the order writeToParcel writes them.
 */
package app.requestmoney

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RequestMoneyData(
		@SerializedName("is_read")
		val isRead: Int? = null,
		@SerializedName("created_time")
		val createdTime: String? = null,
		@SerializedName("sourceacc")
		val sourceAcc: String? = null,
		@SerializedName("amount")
		val amount: String? = null,
		@SerializedName("destinationname")
		val destinationName: String? = null,
		@SerializedName("destinationacc")
		val destinationAcc: String? = null,
		@SerializedName("sourcename")
		val sourceName: String? = null,
		@SerializedName("created_date")
		val createdDate: String? = null,
		@SerializedName("type")
		val type: String? = null,
		@SerializedName("message")
		val message: String? = null,
		@SerializedName("status")
		val status: Int? = null,
		@SerializedName("updated_time")
		val updatedTime: String? = null,
		@SerializedName("updated_date")
		val updatedDate: String? = null,
		@SerializedName("ticket_id")
		val ticketId: String? = null,
		@SerializedName("new")
		val isNew: Int? = null,
		@SerializedName("id")
		val itemId: Int? = null
) : Parcelable {
	/**
	 * Reads back in write order: isRead, nine strings, status, three strings, isNew, then itemId.
	 * Each Int reads its flag first and reads a value only when the flag is nonzero.
	 */
	constructor(source: Parcel) : this(
			if (source.readInt() != 0) source.readInt() else null,
			source.readString(),
			source.readString(),
			source.readString(),
			source.readString(),
			source.readString(),
			source.readString(),
			source.readString(),
			source.readString(),
			source.readString(),
			if (source.readInt() != 0) source.readInt() else null,
			source.readString(),
			source.readString(),
			source.readString(),
			if (source.readInt() != 0) source.readInt() else null,
			if (source.readInt() != 0) source.readInt() else null
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// For example, isRead = 5 writes 1 then 5, while a null isRead writes just 0. The same
		// pattern repeats for status, isNew and itemId.
		if (isRead == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(isRead)
		}
		writeString(createdTime)
		writeString(sourceAcc)
		writeString(amount)
		writeString(destinationName)
		writeString(destinationAcc)
		writeString(sourceName)
		writeString(createdDate)
		writeString(type)
		writeString(message)
		if (status == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(status)
		}
		writeString(updatedTime)
		writeString(updatedDate)
		writeString(ticketId)
		if (isNew == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(isNew)
		}
		// itemId maps to the JSON key "id". It is written last, so it must also stay the last read
		// in the constructor.
		if (itemId == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(itemId)
		}
	}

	override fun toString(): String {
		// Prints itemId under the name id, matching its JSON key, and uses a label that differs
		// from the class name.
		return "RequestMoneyDataResponse(isRead=$isRead, createdTime=$createdTime, sourceAcc=$sourceAcc, amount=$amount, destinationName=$destinationName, destinationAcc=$destinationAcc, sourceName=$sourceName, createdDate=$createdDate, type=$type, message=$message, status=$status, updatedTime=$updatedTime, updatedDate=$updatedDate, ticketId=$ticketId, isNew=$isNew, id=$itemId)"
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RequestMoneyData> = RequestMoneyDataCreator()
	}

	class RequestMoneyDataCreator : Parcelable.Creator<RequestMoneyData> {
		override fun createFromParcel(source: Parcel): RequestMoneyData = RequestMoneyData(source)
		override fun newArray(size: Int): Array<RequestMoneyData?> = arrayOfNulls(size)
	}
}
