/*
 * Carries a debit card request's details (card type, cost, transaction date, time and id, address
 * with region titles, status, session key) as sixteen strings, and implements Parcelable so it can
 * travel between Android components. writeToParcel and CREATOR.createFromParcel share one field
 * order, the constructor's.
 */
package app.debit.model

import android.os.Parcel
import android.os.Parcelable

data class DebitRequestCardModel(
    val cardType: String,
    val transactionDate: String?,
    val costCard: String?,
    val address: String?,
    val addressRt: String?,
    val addressRw: String?,
    val accountName: String?,
    val transactionTime: String?,
    val postalCode: String?,
    val transactionId: String?,
    val status: String?,
    val sessionKey: String?,
    val titleProvince: String?,
    val titleDistrict: String?,
    val titleCity: String?,
    val titleSubDistrict: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DebitRequestCardModel> {
        /**
         * Each readString consumes the next value that writeToParcel wrote, so read k fills
         * constructor parameter k. cardType uses !! and fails with an exception if a null was
         * written for it.
         */
        override fun createFromParcel(parcel: Parcel): DebitRequestCardModel {
            return DebitRequestCardModel(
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

        override fun newArray(size: Int): Array<DebitRequestCardModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order differs from DebitChangeCardModel (addressRw right after addressRt,
        // transactionId before status), so a parcel written by one class cannot be read back as
        // the other.
        parcel.writeString(cardType)
        parcel.writeString(transactionDate)
        parcel.writeString(costCard)
        parcel.writeString(address)
        parcel.writeString(addressRt)
        parcel.writeString(addressRw)
        parcel.writeString(accountName)
        parcel.writeString(transactionTime)
        parcel.writeString(postalCode)
        parcel.writeString(transactionId)
        parcel.writeString(status)
        parcel.writeString(sessionKey)
        parcel.writeString(titleProvince)
        parcel.writeString(titleDistrict)
        parcel.writeString(titleCity)
        parcel.writeString(titleSubDistrict)
    }

    /**
     * Returns zero because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
