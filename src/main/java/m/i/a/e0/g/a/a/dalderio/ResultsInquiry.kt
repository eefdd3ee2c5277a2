package m.i.a.e0.g.a.a.dalderio

import com.google.gson.annotations.SerializedName

/**
 * When "detailproducts" or "period" is absent, the defaults give an empty object and an empty
 * list; an explicit JSON null leaves them null.
 */
data class ResultsInquiry(
    @SerializedName("amount")
    val amount: String? = "",
    @SerializedName("fee")
    val fee: String? = "",
    @SerializedName("totalamount")
    val totalamount: String? = "",
    @SerializedName("period")
    val period: List<String>? = listOf(),
    @SerializedName("productid")
    val productid: String? = "",
    @SerializedName("customerid")
    val customerid: String? = "",
    @SerializedName("customername")
    val customername: String? = "",
    @SerializedName("transactionid")
    val transactionid: String? = "",
    @SerializedName("refno")
    val refno: String? = "",
    @SerializedName("detailproducts")
    val detailproducts: DetailProductsInquiryResponse? = DetailProductsInquiryResponse()
)
