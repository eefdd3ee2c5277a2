/*
 * Describes one payment method entry from JSON: its name, fee, transaction and daily limits,
 * cutoff window and availability. All of these are kept as raw strings, except the availability
 * flag.
 */
package app.billing.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use. An
 * absent key then keeps its default, such as false for isAvailable.
 */
data class MethodItemResponse (
        @field:SerializedName("additional_info") val additionalInfo: AdditionalInfoMethodResponse? = null,
        @field:SerializedName("limitdescen") val limitdescen: String? = null,
        @field:SerializedName("limit_max_trx") val limitMaxTrx: String? = null,
        @field:SerializedName("limitdescid") val limitdescid: String? = null,
        @field:SerializedName("limit_daily") val limitDaily: String? = null,
        @field:SerializedName("fee") val fee: String? = null,
        @field:SerializedName("name") val name: String? = null,
        @field:SerializedName("limit_min_trx") val limitMinTrx: String? = null,
        @field:SerializedName("cutoff_start") val cutoffStart: String? = null,
        @field:SerializedName("cutoff_end") val cutoffEnd: String? = null,
        @field:SerializedName("is_available") val isAvailable: Boolean? = false
)
