/*
 * Carries the details of a debit card change (card type, cost, transaction date and time, address
 * with region titles, status, session key) as sixteen strings, and lets Android pass it between
 * components as a Parcelable. writeToParcel flattens the fields in constructor order, and
 * CREATOR.createFromParcel rebuilds them by reading in that same order, so the two sequences must
 * stay in step.
 */
package app.debit.model

import android.os.Parcel
import android.os.Parcelable

data class DebitChangeCardModel(
    val cardType: String,
    val transactionDate: String?,
    val costCard: String?,
    val address: String?,
    val addressRt: String?,
    val accountName: String?,
    val transactionTime: String?,
    val postalCode: String?,
    val addressRw: String?,
    val sessionKey: String?,
    val titleProvince: String?,
    val titleCity: String?,
    val titleDistrict: String?,
    val titleSubDistrict: String?,
    val status: String?,
    val transactionId: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DebitChangeCardModel> {
        /**
         * Reads by position: the first string becomes cardType, and the !! throws if a null was
         * written there. Any added, removed or reordered field must change this list and
         * writeToParcel together.
         */
        override fun createFromParcel(parcel: Parcel): DebitChangeCardModel {
            return DebitChangeCardModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DebitChangeCardModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order mirrors the constructor; in this class addressRw comes after postalCode,
        // unlike the request card model.
        parcel.writeString(cardType)
        parcel.writeString(transactionDate)
        parcel.writeString(costCard)
        parcel.writeString(address)
        parcel.writeString(addressRt)
        parcel.writeString(accountName)
        parcel.writeString(transactionTime)
        parcel.writeString(postalCode)
        parcel.writeString(addressRw)
        parcel.writeString(sessionKey)
        parcel.writeString(titleProvince)
        parcel.writeString(titleCity)
        parcel.writeString(titleDistrict)
        parcel.writeString(titleSubDistrict)
        parcel.writeString(status)
        parcel.writeString(transactionId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
