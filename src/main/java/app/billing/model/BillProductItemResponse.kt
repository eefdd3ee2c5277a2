/*
 * Gson model for one bill product, holding its values as nullable strings plus a nested list of
 * tag products read from the products key.
 */
package app.billing.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor, and JSON keys that are
 * absent stay null. The JSON description key maps to desc.
 */
data class BillProductItemResponse(
    @SerializedName("fee")
    val fee: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("price")
    val price: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val desc: String? = null,

    @SerializedName("logo")
    val logo: String? = null,

    @SerializedName("tag")
    val tag: String? = null,

    @SerializedName("products")
    val listProducts : List<BillTagProductItemResponse>?= null
)
