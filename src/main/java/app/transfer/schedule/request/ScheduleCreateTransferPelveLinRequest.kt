/*
 * Immutable Gson model for a scheduled transfer request that shares most JSON keys with the
 * other-bank request. It has no resident or citizen fields and adds a nested detail object under
 * the "detail" key. Every constructor argument must be passed, because none has a default.
 */
package app.transfer.schedule.request

import com.google.gson.annotations.SerializedName

/**
 * Only detail is declared non-nullable. toString prints "****" for a non-null trxCode or userPin.
 * It prints detail through that class's generated toString, under the label
 * scheduleTransferPelveLinRequestDetail rather than its "detail" key.
 */
data class ScheduleCreateTransferPelveLinRequest(
    @SerializedName("sourcemsg") val sourceMessage: String?,
    @SerializedName("trxno") val trxNo: String?,
    @SerializedName("beneficiaryname") val beneficiaryName: String?,
    @SerializedName("everydate") val everyDate: String?,
    @SerializedName("6d24") val uuid: String?,
    @SerializedName("sourceaccname") val sourceAccountName: String?,
    @SerializedName("beneficiarybank") val beneficiaryBank: String?,
    @SerializedName("trxfeetype") val trxFeeType: String?,
    @SerializedName("sourceaccno") val sourceAccountNumber: String?,
    @SerializedName("beneficiarybic") val beneficiaryBic: String?,
    @SerializedName("enddate") val endDate: String?,
    @SerializedName("beneficiaryaccno") val beneficiaryAccountNumber: String?,
    @SerializedName("trxtype") val trxType: String?,
    @SerializedName("c318") val trxCode: String?,
    @SerializedName("67ae") val userPin: String?,
    @SerializedName("trxamount") val trxAmount: String?,
    @SerializedName("trxfee") val trxFee: String?,
    @SerializedName("detail") val detail: ScheduleTransferPelveLinRequestDetail
) {
    // Labels mostly follow the serialized keys rather than the property names.
    override fun toString(): String =
        "ScheduleCreateTransferPelveLinRequest(sourcemsg=$sourceMessage, trxno=$trxNo, " +
            "beneficiaryname=$beneficiaryName, everydate=$everyDate, uuid=$uuid, " +
            "sourceaccname=$sourceAccountName, beneficiarybank=$beneficiaryBank, trxfeetype=$trxFeeType, " +
            "sourceaccno=$sourceAccountNumber, beneficiarybic=$beneficiaryBic, enddate=$endDate, " +
            "beneficiaryaccno=$beneficiaryAccountNumber, trxtype=$trxType, c318=${trxCode?.let { "****" }}, " +
            "userPin=${userPin?.let { "****" }}, " +
            "trxamount=$trxAmount, trxfee=$trxFee, scheduleTransferPelveLinRequestDetail=$detail)"
}
