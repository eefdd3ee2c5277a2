package app.biller.model

import com.google.gson.annotations.SerializedName

/**
 * Provider with its products. provider_products defaults to empty, but an explicit JSON null
 * leaves it null.
 */
data class BillerProviderItem(
        @SerializedName("provider_id")
        val provider_id: String? = "",
        @SerializedName("provider_slug")
        val provider_slug: String? = "",
        @SerializedName("banner_title")
        val banner_title: String? = "",
        @SerializedName("banner_desc")
        val banner_desc: String? = "",
        @SerializedName("provider_products")
        val provider_products: List<BillerProductItem>? = emptyList()
)
