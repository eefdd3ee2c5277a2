/*
 * Holds one money request record with every field optional, and flattens it into an Android Parcel
 * and back. Nullable Int fields travel as a presence flag followed by the value, and strings go
 * through writeString. createFromParcel must read in exactly the order writeToParcel writes.
 */
package requestmoney.data

import android.os.Parcel
import android.os.Parcelable

data class RequestMoneyData(
  val isRead: Int? = null,
  val createdTime: String? = null,
  val sourceAcc: String? = null,
  val amount: String? = null,
  val destinationName: String? = null,
  val destinationAcc: String? = null,
  val sourceName: String? = null,
  val createdDate: String? = null,
  val type: String? = null,
  val message: String? = null,
  val status: Int? = null,
  val updatedTime: String? = null,
  val updatedDate: String? = null,
  val ticketId: String? = null,
  val isNew: Int? = null,
  val id: Int? = null
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<RequestMoneyData> {
    /**
     * Kotlin evaluates constructor arguments left to right, so each read lines up with the
     * matching write; reordering either side shifts every later field.
     */
    override fun createFromParcel(parcel: Parcel) : RequestMoneyData {
      return RequestMoneyData(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<RequestMoneyData?> {
      return arrayOfNulls(size)
    }

  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * A null Int field costs one Int (0) in the parcel; a present one costs two, the flag 1 and then
   * the value.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    if (isRead == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(isRead)
    }

    out.writeString(createdTime)
    out.writeString(sourceAcc)
    out.writeString(amount)
    out.writeString(destinationName)
    out.writeString(destinationAcc)
    out.writeString(sourceName)
    out.writeString(createdDate)
    out.writeString(type)
    out.writeString(message)

    if (status == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(status)
    }

    out.writeString(updatedTime)
    out.writeString(updatedDate)
    out.writeString(ticketId)

    if (isNew == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(isNew)
    }

    if (id == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(id)
    }
  }

}
