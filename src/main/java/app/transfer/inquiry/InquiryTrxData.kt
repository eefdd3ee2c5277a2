/*
 * Holds the data of one transfer. Only the first four fields have explicit JSON keys, and the rest
 * go under their Kotlin field names, such as trxamount. A field not given to the constructor keeps
 * its default, e.g. trxFee "0".
 */
package app.transfer.inquiry

import com.google.gson.annotations.SerializedName

data class InquiryTrxData(
    @SerializedName("sourceaccno")
    var sourceAccount: String? = "",
    @SerializedName("beneficiaryaccno")
    var beneficaryAcc: String? = "",
    @SerializedName("beneficiarybank")
    var beneficaryBank: String? = "",
    @field:SerializedName("6d24")
    var uuid: String? = "",
    var sourceaccname: String = "",
    var trxamount: String = "",
    var trxFee: String = "0",
    var trxFeeCode: String = "811",
    var trxdesc: String = "",
    var beneBankName: String = "",
    var beneBankCode: String = "485",
    var beneBICCode: String = "",
    var sourceBankName: String = "",
    var accountType: String = ""
) {
    // The fields under the names the transfer method screen sets them by.
    var sourceAccName: String
        get() = sourceaccname
        set(value) {
            sourceaccname = value
        }
    /**
     * trxAmount has no field of its own and reads and writes trxamount, so both names always hold
     * the same value and Gson writes only trxamount.
     */
    var trxAmount: String
        get() = trxamount
        set(value) {
            trxamount = value
        }
    var trxDesc: String
        get() = trxdesc
        set(value) {
            trxdesc = value
        }
    var beneBicCode: String
        get() = beneBICCode
        set(value) {
            beneBICCode = value
        }
}
