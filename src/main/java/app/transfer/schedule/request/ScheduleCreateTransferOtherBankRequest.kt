/*
 * Holds the fields of a scheduled transfer to another bank as a mutable Gson model. Each property
 * is written under the JSON key in its @SerializedName, and several of those keys are short opaque
 * strings. Every property is a nullable String that defaults to null, so the object can be built
 * empty and filled field by field before serialization. Its toString hides the transaction code
 * and the PIN.
 */
package app.transfer.schedule.request

import com.google.gson.annotations.SerializedName

/**
 * Amounts, fees and dates are kept as strings and passed through unchanged, so their format
 * depends on whoever sets them. toString prints "****" for a non-null trxCode or userPin and plain
 * null when one is unset, so log output shows only whether each was present.
 */
data class ScheduleCreateTransferOtherBankRequest(

    @SerializedName("sourcemsg")
    var sourceMessage: String? = null,

    @SerializedName("trxno")
    var trxNo: String? = null,

    @SerializedName("beneficiaryname")
    var beneficiaryName: String? = null,

    @SerializedName("everydate")
    var everyDate: String? = null,

    @SerializedName("6d24")
    var uuid: String? = null,

    @SerializedName("sourceaccname")
    var sourceAccountName: String? = null,

    @SerializedName("beneficiarybank")
    var beneficiaryBank: String? = null,

    @SerializedName("trxfeetype")
    var trxFeeType: String? = null,

    @SerializedName("sourceaccno")
    var sourceAccountNumber: String? = null,

    @SerializedName("beneficiarybic")
    var beneficiaryBic: String? = null,

    @SerializedName("enddate")
    var endDate: String? = null,

    @SerializedName("beneficiaryresident")
    var beneficiaryResident: String? = null,

    @SerializedName("beneficiarycitizen")
    var beneficiaryCitizen: String? = null,

    @SerializedName("beneficiaryaccno")
    var beneficiaryAccountNumber: String? = null,

    @SerializedName("trxtype")
    var trxType: String? = null,

    @SerializedName("c318")
    var trxCode: String? = null,

    @SerializedName("67ae")
    var userPin: String? = null,

    @SerializedName("trxamount")
    var trxAmount: String? = null,

    @SerializedName("trxfee")
    var trxFee: String? = null
) {
    // Labels mostly follow the serialized keys rather than the property names.
    override fun toString(): String =
        "ScheduleCreateTransferOtherBankRequest(sourcemsg=$sourceMessage, trxno=$trxNo, " +
            "beneficiaryname=$beneficiaryName, everydate=$everyDate, uuid=$uuid, " +
            "sourceaccname=$sourceAccountName, beneficiarybank=$beneficiaryBank, trxfeetype=$trxFeeType, " +
            "sourceaccno=$sourceAccountNumber, beneficiarybic=$beneficiaryBic, enddate=$endDate, " +
            "beneficiaryresident=$beneficiaryResident, beneficiarycitizen=$beneficiaryCitizen, " +
            "beneficiaryaccno=$beneficiaryAccountNumber, trxtype=$trxType, c318=${trxCode?.let { "****" }}, " +
            "userPin=${userPin?.let { "****" }}, " +
            "trxamount=$trxAmount, trxfee=$trxFee)"
}
