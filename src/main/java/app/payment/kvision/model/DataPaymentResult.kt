/*
 * Payment result read by Gson. Because detailproducts is typed Any?, it holds whatever Gson builds
 * from that JSON value, such as a map or a list.
 */
package app.payment.kvision.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

data class DataPaymentResult(
    @SerializedName("transactionid") var transactionId: String = "",
    @SerializedName("date") var date: String = "",
    @SerializedName("time") var time: String = "",
    @SerializedName("customerid") var customerId: String = "",
    @SerializedName("nominaltransfer") var nominalTransfer: String = "",
    @SerializedName("administration") var administrationFee: String = "",
    @SerializedName("producttitle") var productTitle: String = "",
    @SerializedName("detailproducts") var detailProducts: Any? = null,
    @SerializedName("favorite") val isFavorite: Boolean? = false,
    @SerializedName("category_type") val categoryType: String? = ""
)
