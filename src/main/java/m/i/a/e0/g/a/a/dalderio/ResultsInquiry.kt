/*
 * Models an inquiry result payload: Gson maps amounts, fee, identifiers and a period list from
 * their keys, and a nested DetailProductsInquiryResponse from the detailproducts key.
 */
package m.i.a.e0.g.a.a.dalderio

import com.google.gson.annotations.SerializedName

data class ResultsInquiry(
    @SerializedName("amount")
    val amount: String? = "",
    @SerializedName("fee")
    val fee: String? = "",
    @SerializedName("totalamount")
    val totalAmount: String? = "",
    @SerializedName("period")
    val period: List<String>? = listOf(),
    @SerializedName("productid")
    val productId: String? = "",
    @SerializedName("customerid")
    val customerId: String? = "",
    @SerializedName("customername")
    val customerName: String? = "",
    @SerializedName("transactionid")
    val transactionId: String? = "",
    @SerializedName("refno")
    val refNo: String? = "",
    @SerializedName("detailproducts")
    val detailProducts: DetailProductsInquiryResponse? = DetailProductsInquiryResponse()
)
