/*
 * Describes the body of a bill payment request for Gson: credentials, customer and product
 * identifiers, amount, billed periods and a nested product detail, each defaulting to an empty
 * value.
 */
package dalderio.pay.model

import com.google.gson.annotations.SerializedName

/**
 * Unset fields are written as empty strings or an empty list rather than dropped, because Gson
 * omits only nulls.
 */
data class DalderioPayRequest(
    @SerializedName("c318") val gcn: String? = "",
    @SerializedName("67ae") val pin: String? = "",
    @SerializedName("6d24") val uuid: String? = "",
    @SerializedName("amount") val amount: String? = "",
    @SerializedName("customerid") val customerid: String? = "",
    @SerializedName("customername") val customername: String? = "",
    @SerializedName("detailproducts") val detailproducts: DetailProductsPayRequest? = DetailProductsPayRequest(),
    @SerializedName("period") val period: List<String>? = listOf(),
    @SerializedName("productid") val productid: String? = "",
    @SerializedName("refno") val refno: String? = "",
    @SerializedName("sourceaccno") val sourceaccno: String? = "",
    @SerializedName("transactionid") val transactionid: String? = ""
)
