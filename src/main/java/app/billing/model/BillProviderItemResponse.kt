/*
 * Gson model for one bill provider: its id, slug and banner texts, plus the products it offers,
 * all nullable.
 */
package app.billing.model

import com.google.gson.annotations.SerializedName

/**
 * providerProducts is the only var, so callers can replace the product list after parsing. Every
 * other field is read-only.
 */
data class BillProviderItemResponse(

    @SerializedName("provider_id")
    val providerId: String? = null,

    @SerializedName("provider_slug")
    val providerSlug: String? = null,

    @SerializedName("banner_title")
    val bannerTitle: String? = null,

    @SerializedName("banner_desc")
    val bannerDescription: String? = null,

    @SerializedName("provider_products")
    var providerProducts: List<BillProductItemResponse>? = null


)
