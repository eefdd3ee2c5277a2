/*
 * Groups a list of BillerProductItem objects under one tag string, as nested inside
 * PackageProviderItem.
 */
package app.biller.model

import com.google.gson.annotations.SerializedName

data class PackageProducts(

        @SerializedName("tag")
        val tag: String? = "",

        @SerializedName("products")
        val products: List<BillerProductItem>? = emptyList()) {

    /**
     * The products list is printed through the list's own toString, which formats each element
     * with that element's toString.
     */
    override fun toString(): String {
        return StringBuilder("DataPackageProducts(provider_tag=").append(tag)
                .append(", provider_products=")
                .append(products)
                .append(')')
                .toString()
    }

}
