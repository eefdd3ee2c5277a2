/*
 * Request body for a K-Vision payment, with each value sent under the JSON key named in its
 * SerializedName. Every property has a default, so Gson can build an instance with no arguments
 * and keeps the defaults for absent keys.
 */
package app.payment.kvision.model

import com.google.gson.annotations.SerializedName

data class DataPaymentRequest(
    @SerializedName("67ae") var pin: String = "",
    @SerializedName("6d24") var uuid: String = "",
    @SerializedName("c318") var gcn: String = "",
    @SerializedName("productid") var productId: String = "",
    @SerializedName("sourceaccno") var sourceAccNo: String = "",
    @SerializedName("amount") var amount: String = "",
    @SerializedName("customerid") var customerId: String = "",
    @SerializedName("customername") var customerName: String = "",
    @SerializedName("transactionid") var transactionId: String = "",
    @SerializedName("refno") var refNo: String = "",
    @SerializedName("period") var period: List<String>? = emptyList()
)
