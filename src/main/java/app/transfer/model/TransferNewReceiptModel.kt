/*
 * Holds the values shown on a transfer receipt (status, date and time, both accounts, amount, fee,
 * method, transaction id and message) and passes them between Android components as a Parcelable.
 * Two helpers, selectField and localize, work only on the strings passed to them and never read
 * the model's own properties. selectField picks one side of a pipe-separated value, and localize
 * picks one line of a two-line message based on the app language.
 */
package app.transfer.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.elvera.mbanking.R
import app.util.AppUtils

/**
 * The defaults are empty strings, but the Parcel constructor passes through whatever readString
 * returns, which can include null.
 */
data class TransferNewReceiptModel(
    var status: String? = "",
    var trxDate: String? = "",
    var trxTime: String? = "",
    var beneAccountName: String? = "",
    var beneBankName: String? = "",
    var beneAccountNumber: String? = "",
    var transferAmount: String? = "",
    var sourceAccountName: String? = "",
    var sourceAccountNumber: String? = "",
    var adminFee: String? = "",
    var transferMethod: String? = "",
    var transactionId: String? = "",
    var messageInfo: String? = ""
) : Parcelable {
    /**
     * The read order matches the write order in writeToParcel field for field.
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
        parcel.readString()
    ) {

    }

    /**
     * Splits data on "|" and picks a part based on flag. For "A|B", flag "t" gives "A" and any
     * other flag gives "B". When no second part exists, including null data, flag "t" gives the
     * failed string resource and any other flag returns data unchanged.
     */
    fun selectField(context: Context, data: String?, flag: String) : String? {
        try {
            // Trailing empty parts are dropped, so "A|" leaves only ["A"]. That counts as having
            // no second part and falls through to the else branch.
            val field = data?.split("\\|".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()

            return if (field != null && field.size > 1){
                if (flag == "t"){
                    field[0]
                } else {
                    field[1]
                }
            } else {
                if (flag == "t") {
                    context.getString(R.string.failed)
                } else {
                    data
                }
            }
        } catch (e: Exception) {
            TODO("Not yet implemented")
        }
    }

    /**
     * Splits message on newlines and drops trailing empty lines. If two or more lines remain,
     * language "en" picks the second line and any other language picks the first, so "X\nY" gives
     * "Y" for en and "X" otherwise. A single line, or "X\n", returns message unchanged.
     */
    fun localize(context: Context?, message: String) : String {
        try {
            val splitField = message.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val localeLang = AppUtils.getLanguage(context)

            return if (splitField.size > 1){
                if (localeLang == "en"){
                    splitField[1]
                } else {
                    splitField[0]
                }
            } else {
                message
            }
        } catch (e: Exception) {
            TODO("Not yet implemented")
        }
    }

    /**
     * The field order must stay in step with the Parcel constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(trxDate)
        parcel.writeString(trxTime)
        parcel.writeString(beneAccountName)
        parcel.writeString(beneBankName)
        parcel.writeString(beneAccountNumber)
        parcel.writeString(transferAmount)
        parcel.writeString(sourceAccountName)
        parcel.writeString(sourceAccountNumber)
        parcel.writeString(adminFee)
        parcel.writeString(transferMethod)
        parcel.writeString(transactionId)
        parcel.writeString(messageInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android calls createFromParcel to rebuild the receipt. newArray returns an array of null
     * slots.
     */
    companion object CREATOR : Parcelable.Creator<TransferNewReceiptModel> {
        override fun createFromParcel(parcel: Parcel): TransferNewReceiptModel {
            return TransferNewReceiptModel(parcel)
        }

        override fun newArray(size: Int): Array<TransferNewReceiptModel?> {
            return arrayOfNulls(size)
        }
    }
}
