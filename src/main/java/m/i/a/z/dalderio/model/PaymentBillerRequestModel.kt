/*
 * Holds the ten string values of a biller payment request. Gson writes each private property under
 * its @SerializedName key, so the JSON uses those keys, not the Kotlin names, and being a data
 * class gives the model value-based equality over all ten.
 */
package m.i.a.z.dalderio.model

import com.google.gson.annotations.SerializedName

data class PaymentBillerRequestModel(
    @SerializedName("c318") private val gcn: String,
    @SerializedName("67ae") private val pin: String,
    @SerializedName("6d24") private val uuid: String,
    @SerializedName("customerid") private val customerId: String,
    @SerializedName("customername") private val customerName: String,
    @SerializedName("productid") private val productId: String,
    @SerializedName("sourceaccno") private val sourceAccNo: String,
    @SerializedName("amount") private val amount: String,
    @SerializedName("transactionid") private val transactionId: String,
    @SerializedName("refno") private val refNo: String
)
