package dalderio.pay.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses. Keys absent
 * from the JSON keep these defaults, while an explicit JSON null sets the field to null.
 */
data class ResultsPay(
    @field:SerializedName("status_transaksi") var statusTrans: String? = "",
    @field:SerializedName("transactionid") var transactionid: String? = "",
    @field:SerializedName("date") var date: String? = "",
    @field:SerializedName("time") var time: String? = "",
    @field:SerializedName("customerid") var customerid: String? = "",
    @field:SerializedName("nominaltransfer") var nominaltransfer: String? = "",
    @field:SerializedName("administration") var administration: String? = "",
    @field:SerializedName("producttitle") var producttitle: String? = "",
    @field:SerializedName("detailproducts") var detailproducts: DetailProductsPayResponse? = DetailProductsPayResponse(),
    @field:SerializedName("favorite") val isFavorite: Boolean? = false,
    @field:SerializedName("category_type") val categoryType: String? = ""
)
