/*
 * Rollover request body carrying the deposit number, the chosen maturityId and a PIN, each
 * nullable and defaulting to null.
 */
package app.deposito.model

import com.google.gson.annotations.SerializedName

data class DepositoRolloverRequest (
    @field:SerializedName("depositoNumber") val depositoNumber: String? = null,
    @field:SerializedName("maturityId") val maturityId: String? = null,
    @field:SerializedName("67ae") val pin: String? = null
)
