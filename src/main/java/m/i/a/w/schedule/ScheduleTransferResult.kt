package m.i.a.w.schedule

import com.google.gson.annotations.SerializedName

/**
 * One scheduled transfer as the detail screen (MelmeRenDetailActivity) reads it from its extra: a row of
 * the schedule list (ResultResp, same wire names) handed over as JSON.
 */
data class ScheduleTransferResult(
    @SerializedName("scheduleid") val scheduleId: String? = null,
    @SerializedName("beneficiaryaccno") val beneficiaryAccNo: String? = null,
    @SerializedName("beneficiarybankname") val beneficiaryBank: String? = null,
    @SerializedName("beneficiaryname") val beneficiaryName: String? = null,
    @SerializedName("sourceaccno") val sourceAccNo: String? = null,
    @SerializedName("trxamount") val trxAmount: String? = null,
    @SerializedName("trxtype") val trxType: String? = null,
    @SerializedName("everydate") val everyDate: String? = null,
    @SerializedName("enddate") val endDate: String? = null,
    @SerializedName("trxcategory") val trxCategory: String? = null,
    @SerializedName("trxfee") val trxFee: String? = null
)
