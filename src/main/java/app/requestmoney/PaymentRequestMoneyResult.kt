/*
 * Holds the details of one money transfer result, filled from JSON through Gson's serialized names
 * and passed between Android components as a Parcelable. Most fields are nullable strings, and
 * isFavorite is a nullable Boolean. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. The two must always change together, or
 * every later field shifts. CREATOR hands that constructor to the platform when it rebuilds the
 * object.
 */
package app.requestmoney

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentRequestMoneyResult(
        @SerializedName("363a")
        val sessionKey: String? = null,
        @SerializedName("sourceacc")
        val sourceAcc: String? = null,
        @SerializedName("amount")
        val amount: String? = null,
        @SerializedName("beneficiaryname")
        val beneficiaryName: String? = null,
        @SerializedName("beneficiaryacc")
        val beneficiaryAcc: String? = null,
        @SerializedName("transaction_date")
        val transactionDate: String? = null,
        @SerializedName("transaction_time")
        val transactionTime: String? = null,
        @SerializedName("sourcename")
        val sourceName: String? = null,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("transaction_no")
        val transactionNo: String? = null,
        @SerializedName("beneficiarybic")
        val beneficiaryBic: String? = null,
        @SerializedName("beneficiarybank")
        val beneficiaryBank: String? = null,
        @SerializedName("favorite")
        val isFavorite: Boolean? = null,
        @SerializedName("beneficiarybankname")
        val beneficiaryBankName: String? = null
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel wrote them. readString gives back null for a
     * string that was written as null, so the nullable string fields survive the round trip.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            // presence flag, then the value
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(sessionKey)
        writeString(sourceAcc)
        writeString(amount)
        writeString(beneficiaryName)
        writeString(beneficiaryAcc)
        writeString(transactionDate)
        writeString(transactionTime)
        writeString(sourceName)
        writeString(message)
        writeString(transactionNo)
        writeString(beneficiaryBic)
        writeString(beneficiaryBank)
        // isFavorite takes one or two ints. false writes 1 then 0 and reads back as false. null
        // writes only 0, so the constructor reads no second int and returns null.
        if (isFavorite == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isFavorite) 1 else 0)
        }
        writeString(beneficiaryBankName)
    }

    /**
     * Replaces the data class toString with a fixed label that differs from the class name,
     * followed by every field in declaration order.
     */
    override fun toString(): String {
        return "PaymentRequestMoneyResultResponse(sessionKey=$sessionKey, sourceAcc=$sourceAcc, amount=$amount, beneficiaryName=$beneficiaryName, beneficiaryAcc=$beneficiaryAcc, transactionDate=$transactionDate, transactionTime=$transactionTime, sourceName=$sourceName, message=$message, transactionNo=$transactionNo, beneficiaryBic=$beneficiaryBic, beneficiaryBank=$beneficiaryBank, isFavorite=$isFavorite, beneficiaryBankName=$beneficiaryBankName)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentRequestMoneyResult> = PaymentRequestMoneyResultCreator()
    }

    class PaymentRequestMoneyResultCreator : Parcelable.Creator<PaymentRequestMoneyResult> {
        override fun createFromParcel(source: Parcel): PaymentRequestMoneyResult = PaymentRequestMoneyResult(source)
        /**
         * Gives a null-filled array of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<PaymentRequestMoneyResult?> = arrayOfNulls(size)
    }
}
