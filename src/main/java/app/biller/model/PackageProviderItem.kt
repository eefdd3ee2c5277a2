/*
 * Describes one provider and its product groups. Gson fills it from keys such as provider_id and
 * banner_title. Its providerProducts list nests PackageProducts, which in turn nest
 * BillerProductItem, giving a provider → tag group → product tree that ProviderItemList returns as
 * a list.
 */
package app.biller.model

import com.google.gson.annotations.SerializedName

/**
 * The list defaults to empty when the key is absent, but a JSON null still leaves it null, so
 * callers must handle both cases.
 */
data class PackageProviderItem(

        @SerializedName("provider_id")
        val providerId: String? = "",

        @SerializedName("provider_slug")
        val providerSlug: String? = "",

        @SerializedName("banner_title")
        val bannerTitle: String? = "",

        @SerializedName("banner_desc")
        val bannerDesc: String? = "",

        @SerializedName("provider_products")
        val providerProducts: List<PackageProducts>? = emptyList()) {

    /**
     * The nested groups print recursively, with each level using its own toString.
     */
    override fun toString(): String {
        return StringBuilder("DataPackageProviderItem(provider_id=").append(providerId)
                .append(", provider_slug=")
                .append(providerSlug)
                .append(", banner_title=")
                .append(bannerTitle)
                .append(", banner_desc=")
                .append(bannerDesc)
                .append(", products=")
                .append(providerProducts)
                .append(')')
                .toString()
    }

}
