/*
 * Holds the fields of a debit card request receipt (status, transaction date, time and id, card
 * type, cost, and address down to postal code) as fourteen strings, and implements Parcelable.
 * writeToParcel and createFromParcel use the same positional order.
 */
package app.debit.model

import android.os.Parcel
import android.os.Parcelable

data class DebitRequestReceiptModel(
    val status: String?,
    val trxDate: String?,
    val trxTime: String?,
    val cardType: String,
    val costCard: String?,
    val address: String?,
    val rt: String?,
    val rw: String?,
    val province: String?,
    val city: String?,
    val district: String?,
    val subDistrict: String?,
    val postalCode: String?,
    val trxId: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DebitRequestReceiptModel> {
        /**
         * cardType is the fourth value written, so only the fourth read carries !!. A null there
         * throws, while every other position may come back null.
         */
        override fun createFromParcel(parcel: Parcel): DebitRequestReceiptModel {
            return DebitRequestReceiptModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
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
                parcel.readString()
            )
        }

        /**
         * Used by the framework to size arrays of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<DebitRequestReceiptModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(trxDate)
        parcel.writeString(trxTime)
        parcel.writeString(cardType)
        parcel.writeString(costCard)
        parcel.writeString(address)
        parcel.writeString(rt)
        parcel.writeString(rw)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(subDistrict)
        parcel.writeString(postalCode)
        parcel.writeString(trxId)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
