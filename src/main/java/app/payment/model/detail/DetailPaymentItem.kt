/*
 * Parcelable pair of title and data strings, one row of payment detail; GeneralUIConfirmationModel
 * writes and reads these inline inside its own parcel.
 */
package app.payment.model.detail

import android.os.Parcel
import android.os.Parcelable

data class DetailPaymentItem(var title : String? = null,
                             var data: String? = null): Parcelable{
    companion object{
        @JvmField
        val CREATOR :Parcelable.Creator<DetailPaymentItem> = DetailPaymentItemCreator()
    }

    class DetailPaymentItemCreator : Parcelable.Creator<DetailPaymentItem> {
        override fun createFromParcel(parcel: Parcel): DetailPaymentItem {
            return DetailPaymentItem(parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<DetailPaymentItem?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes exactly two strings, which the creator reads in the same order; null values come back
     * as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(data)
    }
}
