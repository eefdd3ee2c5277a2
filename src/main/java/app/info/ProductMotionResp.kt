/*
 * Holds one product list entry: its id and a title in default and En variants. Its id uses the
 * same productinfoid key that ProductInfoRequest sends.
 */
package app.info

import com.google.gson.annotations.SerializedName

data class ProductMotionResp(
        @SerializedName("productinfoid")
        val productInfoId: String? = "",
        @SerializedName("productinfotitle")
        val productInfoTitle: String? = "",
        @SerializedName("productinfotitleen")
        val productInfoTitleEn: String? = ""
)
