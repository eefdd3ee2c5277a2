/*
 * Holds the product-list query, selecting by category slug and type; null fields are omitted by
 * default Gson.
 */
package payment.request

import com.google.gson.annotations.SerializedName

data class BillProductListRequest (
        @SerializedName("category_slug")
        val categorySlug: String? = null,
        @SerializedName("category_type")
        val categoryType: String? = null
)
