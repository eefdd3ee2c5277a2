/*
 * Pairs an Int id and an Int image with a text label, and flattens them into a Parcel as two Ints
 * followed by a string.
 */
package requestmoney.source

import android.os.Parcel
import android.os.Parcelable

data class SourceType(
  val id: Int,
  val image: Int,
  val text: String
) : Parcelable {
  companion object CREATOR :
    Parcelable.Creator<SourceType> {
    override fun createFromParcel(parcel: Parcel): SourceType {
      return SourceType(
        parcel.readInt(), parcel.readInt(), parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<SourceType?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(id)
    out.writeInt(image)
    out.writeString(text)
  }
}
