/*
 * Receipt of a K-Vision transaction as mapped from JSON: a success flag and status code, then
 * date, time, customer, amounts, product title and transaction id. Gson fills absent keys from the
 * defaults, which leaves success false.
 */
package app.payment.kvision.model

import com.google.gson.annotations.SerializedName

data class DataReceiptKVision(
    @SerializedName("success") var success: Boolean = false,
    @SerializedName("statuscd") var statusCd: String = "",
    @SerializedName("date") var date: String = "",
    @SerializedName("time") var time: String = "",
    @SerializedName("customerid") var customerId: String = "",
    @SerializedName("customername") var customerName: String = "",
    @SerializedName("nominaltransfer") var nominalTransfer: String = "",
    @SerializedName("administration") var administrationFee: String = "",
    @SerializedName("producttitle") var productTitle: String = "",
    @SerializedName("transactionid") var transactionId: String = ""
)
