/*
 * Bundles gcn, uuid and a product info id into a request body; each field defaults to an empty
 * string.
 */
package app.info

import com.google.gson.annotations.SerializedName

class ProductInfoRequest(

        @SerializedName("c318")
        private val gcn: String? = "",
        @SerializedName("6d24")
        private val uuid: String? = "",
        @SerializedName("productinfoid")
        private val productInfo: String? = ""
)
