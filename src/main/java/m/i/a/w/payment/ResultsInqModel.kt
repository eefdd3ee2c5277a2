/*
 * Holds a payment inquiry result: the source and beneficiary accounts, the beneficiary's bank and
 * name, statement and due dates, amounts due, the fee and its type, a transaction number and a
 * session value.
 */
package m.i.a.w.payment

import com.google.gson.annotations.SerializedName

/**
 * All amounts and dates are strings, so callers must parse them before comparing or computing.
 */
data class ResultsInqModel(
    @SerializedName("363a")val sessionKey: String?="",
    @SerializedName("beneficiaryaccno")val beneficiaryAccNo: String?="",
    @SerializedName("beneficiarybank")val beneficiaryBank: String?="",
    @SerializedName("beneficiaryname")val beneficiaryName: String?="",
    @SerializedName("minimumpaymentdue")val minimumPaymentDue: String?="",
    @SerializedName("paymentduedate")val paymentDueDate: String?="",
    @SerializedName("sourceaccno")val sourceAccNo: String?="",
    @SerializedName("statementdate")val statementDate: String?="",
    @SerializedName("totalamountdue")val totalAmountDue: String?="",
    @SerializedName("trxno")val trxNo: String?="",
    @SerializedName("trxfee")val trxFee: String?="",
    @SerializedName("trxfeetype")val trxFeeType: String?=""
)
