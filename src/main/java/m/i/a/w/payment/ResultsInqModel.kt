package m.i.a.w.payment

import com.google.gson.annotations.SerializedName

/**
 * Amounts, dates and fee are all kept as strings, with no numeric or date parsing here. The short
 * key for sessionKey is matched as written. Absent keys read as "" because every property has a
 * default.
 */
data class ResultsInqModel(
    @SerializedName("363a")val sessionKey: String?="",
    @SerializedName("beneficiaryaccno")val beneficiaryaccno: String?="",
    @SerializedName("beneficiarybank")val beneficiarybank: String?="",
    @SerializedName("beneficiaryname")val beneficiaryname: String?="",
    @SerializedName("minimumpaymentdue")val minimumpaymentdue: String?="",
    @SerializedName("paymentduedate")val paymentduedate: String?="",
    @SerializedName("sourceaccno")val sourceaccno: String?="",
    @SerializedName("statementdate")val statementdate: String?="",
    @SerializedName("totalamountdue")val totalamountdue: String?="",
    @SerializedName("trxno")val trxno: String?="",
    @SerializedName("trxfee")val trxFee: String?="",
    @SerializedName("trxfeetype")val trxFeeType: String?=""
)
