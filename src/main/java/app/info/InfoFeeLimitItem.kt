/*
 * Describes one transaction limit: a per-transaction minimum and maximum, a daily maximum, and En
 * and Id descriptions.
 */
package app.info

import com.google.gson.annotations.SerializedName

/**
 * Every amount is a String, so callers must parse it before comparing values.
 */
data class InfoFeeLimitItem(
        @SerializedName("limitdescen")
        val limitDescEn: String? = null,

        @SerializedName("limitdescid")
        val limitDescId: String? = null,

        @SerializedName("limitmintrx")
        val limitMinTrx: String? = null,

        @SerializedName("limitmaxdaily")
        val limitMaxDaily: String? = null,

        @SerializedName("limitid")
        val limitId: String? = null,

        @SerializedName("limitmaxtrx")
        val limitMaxTrx: String? = null
)
