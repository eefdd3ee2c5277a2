/*
 * Describes one biller provider, with its banner text and its list of products.
 */
package app.biller.model

import com.google.gson.annotations.SerializedName

/**
 * providerProducts defaults to an empty list, but an explicit JSON null still leaves it null.
 */
data class BillerProviderItem(
        @SerializedName("provider_id")
        val providerId: String? = "",
        @SerializedName("provider_slug")
        val providerSlug: String? = "",
        @SerializedName("banner_title")
        val bannerTitle: String? = "",
        @SerializedName("banner_desc")
        val bannerDesc: String? = "",
        @SerializedName("provider_products")
        val providerProducts: List<BillerProductItem>? = emptyList()
)
