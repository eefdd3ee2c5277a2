/*
 * Holds the result of a transfer to another bank, with the source, beneficiary, amount, fee and
 * time, and lets it travel between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order, and the nested Creator reads them back in that same order, so the two
 * lists must always change together. Each nullable Boolean is stored as a presence int followed by
 * a 0/1 value. Strings go through writeString and readString, which keep null as null.
 */
package app.payment.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable and has a default, so an instance can be built with no arguments.
 * favorite defaults to false rather than null.
 */
data class PaymentTransferOtherBankModel (
    val success: Boolean? = null,
    val message: String? = null,
    val messageCode: String? = null,
    val sourcereff: String? = null,
    val sourcemsg: String? = null,
    val trxno: String? = null,
    val beneficiaryname: String? = null,
    val trxtime: String? = null,
    val sourceaccname: String? = null,
    val trxdate: String? = null,
    val beneficiarybank: String? = null,
    val sourceaccno: String? = null,
    val beneficiarybic: String? = null,
    val beneficiaryaccno: String? = null,
    val trxtype: String? = null,
    val trxamount: String? = null,
    val trxfee: String? = null,
    val favorite: Boolean? = false,
    val beneficiaryPhoneNo: String?  = null
): Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for it when it rebuilds the object from a Parcel.
         */
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag is written first: 0 means null, and 1 means one more int follows,
        // holding 1 for true or 0 for false. A stored true therefore takes two ints.
        if (this.success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.success!!) 1 else 0)
        }
        parcel.writeString(message)
        parcel.writeString(messageCode)
        parcel.writeString(sourcereff)
        parcel.writeString(sourcemsg)
        parcel.writeString(trxno)
        parcel.writeString(beneficiaryname)
        parcel.writeString(trxtime)
        parcel.writeString(sourceaccname)
        parcel.writeString(trxdate)
        parcel.writeString(beneficiarybank)
        parcel.writeString(sourceaccno)
        parcel.writeString(beneficiarybic)
        parcel.writeString(beneficiaryaccno)
        parcel.writeString(trxtype)
        parcel.writeString(trxamount)
        parcel.writeString(trxfee)
        // Uses the same two-int scheme as success, so a missing favorite comes back as null, not
        // as the false default.
        if (this.favorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (favorite == true) 1 else 0)
        }
        parcel.writeString(beneficiaryPhoneNo)
    }

    class Creator: Parcelable.Creator<PaymentTransferOtherBankModel> {
        /**
         * Arguments are read by position, in exactly the order writeToParcel wrote them. Each
         * Boolean expression reads the presence flag first and reads the value int only when that
         * flag is non-zero.
         */
        override fun createFromParcel(parcel: Parcel): PaymentTransferOtherBankModel {
            return PaymentTransferOtherBankModel(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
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
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        /**
         * Returns an all-null array of the requested size, which the framework then fills.
         */
        override fun newArray(size: Int): Array<PaymentTransferOtherBankModel?> {
            return arrayOfNulls(size)
        }
    }
}
