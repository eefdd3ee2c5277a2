/*
 * Describes one purchasable biller product, with price and fee kept as strings.
 */
package app.biller.model

import com.google.gson.annotations.SerializedName

/**
 * BillerProviderItem lists these under its "provider_products" key.
 */
data class BillerProductItem(
    @SerializedName("fee")
    val fee: String? = "",
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("price")
    val price: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("description")
    val desc: String? = "",
    @SerializedName("logo")
    val logo: String? = ""
)
