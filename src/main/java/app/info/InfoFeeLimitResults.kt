/*
 * Pairs the fee list with the limit list returned alongside it; either list may be null.
 */
package app.info

import com.google.gson.annotations.SerializedName

data class InfoFeeLimitResults(
        @SerializedName("infolimit")
        val infoLimit: List<InfoFeeLimitItem>? = null,

        @SerializedName("infofee")
        val infoFee: List<InfoFeeItem>? = null
)
