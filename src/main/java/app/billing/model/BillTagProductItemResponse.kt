/*
 * Gson model for one product inside a bill product's products list, with every value a nullable
 * string defaulting to null.
 */
package app.billing.model

import com.google.gson.annotations.SerializedName

/**
 * This class mirrors BillProductItemResponse but has no nested list. It adds category, which is
 * read from the category_id key.
 */
data class BillTagProductItemResponse(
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

    @SerializedName("category_id")
    val category: String? = null,

    @SerializedName("tag")
    val tag: String? = null
)
