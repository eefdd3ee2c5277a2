/*
 * Describes one fee with its id, an amount kept as text, and En and Id description variants.
 */
package app.info

import com.google.gson.annotations.SerializedName

data class InfoFeeItem(

        @SerializedName("feeamount")
        val feeAmount: String? = null,

        @SerializedName("feedescen")
        val feeDescEn: String? = null,

        @SerializedName("feedescid")
        val feeDescId: String? = null,

        @SerializedName("feeid")
        val feeId: String? = null
)
