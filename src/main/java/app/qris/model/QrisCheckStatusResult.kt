/*
 * Holds the payload of a status-check response, sharing many fields with the inquiry result.
 */
package app.qris.model

/**
 * Without SerializedName, Gson's default naming needs JSON keys spelled like the properties, rRN
 * included; amounts default to 0.
 */
data class QrisCheckStatusResult(
    val amount: Int = 0,
    val sourceOfFundName: String = "",
    val tipAmount: Int = 0,
    val transactionDateTime: String = "",
    val mobileNumber: String = "",
    val terminalID: String = "",
    val cardNo: String = "",
    val customerName: String = "",
    val transactionID: String = "",
    val responseCode: String = "",
    val sourceOfFund: String = "",
    val rRN: String = "",
    val qrData: String = "",
    val statusId: String = "",
    val accountNo: String = "",
    val statusName: String = "",
    val c318: String = "",
    val acquirerID: String = "",
    val acquirerName: String = "",
    val customerPAN: String = ""
)
