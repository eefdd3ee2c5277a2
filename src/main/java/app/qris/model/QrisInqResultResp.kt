/*
 * Holds an inquiry payload: the nested Qr fields plus amounts as Int, status codes and acquirer
 * details, all non-null in Kotlin terms.
 */
package app.qris.model

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so there is no no-argument constructor; Gson then allocates the
 * object without running one, and keys missing from the JSON leave these non-null fields null or
 * 0.
 */
data class QrisInqResultResp(
    @SerializedName("qr")
    var qr: Qr,
    @SerializedName("amount")
    var amount: Int,
    @SerializedName("tipAmount")
    var tipAmount: Int,
    @SerializedName("transactionDateTime")
    var transactionDateTime: String,
    @SerializedName("mobileNumber")
    var mobileNumber: String,
    @SerializedName("terminalID")
    var terminalID: String,
    @SerializedName("customerName")
    var customerName: String,
    @SerializedName("responseCode")
    var responseCode: String,
    @SerializedName("statusId")
    var statusId: String,
    @SerializedName("statusName")
    var statusName: String,
    @SerializedName("c318")
    var c318: String,
    @SerializedName("acquirerID")
    var acquirerID: String,
    @SerializedName("acquirerName")
    var acquirerName: String,
    @SerializedName("customerPAN")
    var customerPAN: String
)
