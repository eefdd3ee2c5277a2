/*
 * Request body for a break inquiry, carrying the deposito number and a c318 value.
 */
package app.deposito.model

import com.google.gson.annotations.SerializedName

data class DepositoBreakInquiryRequest constructor(
        @SerializedName("depositoNumber") val depositoNumber: String? = null,
        @SerializedName("c318") val c318: String? = null
)
