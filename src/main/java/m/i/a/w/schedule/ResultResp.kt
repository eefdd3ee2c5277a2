/*
 * Describes one scheduled transfer entry as Gson reads it from lowercase JSON keys.
 */
package m.i.a.w.schedule

import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their keys. For example, "everydate" fills schedEveryDate and
 * "beneficiaryaccno" fills beneficiaryAccNO. Amount and fee stay Strings, so callers must parse
 * them. Because every parameter has a default, a missing key keeps its empty string.
 */
data class ResultResp(
    @SerializedName("scheduleid")
    val scheduleid : String? = "",
    @SerializedName("beneficiaryaccno")
    val beneficiaryAccNO : String? = "",
    @SerializedName("beneficiarybankname")
    val beneficiaryBank : String? = "",
    @SerializedName("beneficiaryname")
    val beneficiaryName : String? = "",
    @SerializedName("sourceaccno")
    val sourceAccNo : String? = "",
    @SerializedName("trxamount")
    val trxAmount : String? = "",
    @SerializedName("trxtype")
    val trxType : String? = "",
    @SerializedName("everydate")
    val schedEveryDate : String? = "",
    @SerializedName("enddate")
    val schedEndDate : String? = "",
    @SerializedName("trxcategory")
    val trxcategory : String? = "",
    @SerializedName("trxfee")
    val trxFee : String? = "",
)
