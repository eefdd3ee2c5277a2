/*
 * Gson model for the result of a purchase status check. It carries the transaction, source
 * account, beneficiary and amount details as nullable strings.
 */
package app.billing.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys are lowercase run-together words that map to readable names. For example,
 * trxamount becomes amount and billerid becomes billId. Amounts, fees and dates stay strings, so
 * callers must parse them. statusCode is the only var, which lets it be changed after parsing.
 */
data class CheckStatusPurchasesResultResponse(

    @SerializedName("refno")
    val refNo: String? = null,

    @SerializedName("sourcemsg")
    val sourceMessage: String? = null,

    @SerializedName("trxno")
    val transactionNumber: String? = null,

    @SerializedName("beneficiaryname")
    val beneficiaryName: String? = null,

    @SerializedName("productid")
    val productId: String? = null,

    @SerializedName("statuscd")
    var statusCode: String? = null,

    @SerializedName("trxdate")
    val transactionDate: String? = null,

    @SerializedName("beneficiarybank")
    val beneficiaryBank: String? = null,

    @SerializedName("sourceaccno")
    val sourceAccountNumber: String? = null,

    @SerializedName("expireddate")
    val expiredDate: String? = null,

    @SerializedName("beneficiaryaccno")
    val beneficiaryAccountNumber: String? = null,

    @SerializedName("trxtype")
    val transactionType: String? = null,

    @SerializedName("trxamount")
    val amount: String? = null,

    @SerializedName("trxfee")
    val fee: String? = null,

    @SerializedName("billerid")
    val billId: String? = null,

    @SerializedName("customerno")
    val customerNumber: String? = null

)
