/*
 * Carries the details of a transfer awaiting confirmation (source account, beneficiary, amounts,
 * fee, method, description and reference) so they can be passed between Android components as a
 * Parcelable. Every field is a nullable String, so any amount or number is kept exactly as text.
 * The Parcel constructor and writeToParcel handle the same seventeen fields in the same order, and
 * the CREATOR companion is what Android calls to rebuild an instance from a Parcel.
 */
package app.transfer.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to null, so a caller can build the model empty and fill fields one at a
 * time through the var setters.
 */
data class TransferConfirmationModel(
    var sourceAccountName: String? = null,
    var sourceAccountNumber: String? = null,
    var sourceAccProdName: String? = null,
    var beneAccountName: String? = null,
    var beneAccountNumber: String? = null,
    var beneBankName: String? = null,
    var beneBankCode: String? = null,
    var beneBankBIC: String? = null,
    var benePhoneNumber: String? = null,
    var amount: String? = null,
    var fee: String? = null,
    var feeType: String? = null,
    var method: String? = null,
    var totalAmount: String? = null,
    var desc: String? = null,
    var reffNo: String? = null,
    var purposeForPelveLin: String? = null
) : Parcelable {
    /**
     * Reads the strings back in the same order as writeToParcel wrote them. Shifting either list
     * by one field would put each value into its neighbour's property without any error.
     */
    constructor(parcel: Parcel) : this(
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order here is the wire format. Any added or reordered field must change the Parcel
     * constructor in the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceAccountName)
        parcel.writeString(sourceAccountNumber)
        parcel.writeString(sourceAccProdName)
        parcel.writeString(beneAccountName)
        parcel.writeString(beneAccountNumber)
        parcel.writeString(beneBankName)
        parcel.writeString(beneBankCode)
        parcel.writeString(beneBankBIC)
        parcel.writeString(benePhoneNumber)
        parcel.writeString(amount)
        parcel.writeString(fee)
        parcel.writeString(feeType)
        parcel.writeString(method)
        parcel.writeString(totalAmount)
        parcel.writeString(desc)
        parcel.writeString(reffNo)
        parcel.writeString(purposeForPelveLin)
    }

    /**
     * Returning 0 declares that the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR to satisfy the Parcelable contract. newArray returns an
     * array of nulls that the framework fills in later.
     */
    companion object CREATOR : Parcelable.Creator<TransferConfirmationModel> {
        override fun createFromParcel(parcel: Parcel): TransferConfirmationModel {
            return TransferConfirmationModel(parcel)
        }

        override fun newArray(size: Int): Array<TransferConfirmationModel?> {
            return arrayOfNulls(size)
        }
    }
}
