/*
 * Builds the request body that selects postpaid products by category slug and category type.
 */
package app.cyvizo.model

import com.google.gson.annotations.SerializedName

data class RequestPostpaidProduct(
    @SerializedName("category_slug")
    var categorySlug: String? = "",

    @SerializedName("category_type")
    var categoryType: String? = ""
)
