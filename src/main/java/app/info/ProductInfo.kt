/*
 * Holds one product's content text in a default and an En variant, plus its productinfoid.
 */
package app.info

import com.google.gson.annotations.SerializedName

class ProductInfo {
    @SerializedName("productinfoid")
    private val productInfoId: String = ""

    @SerializedName("productcontent")
    val productContent: String = ""

    @SerializedName("productcontenten")
    val productContentEn: String = ""
}
