/*
 * Request body that executes a deposito break, sending the deposito number, the account number and
 * values under the keys c318 and 67ae.
 */
package app.deposito.model

import com.google.gson.annotations.SerializedName

data class DepositoBreakRequest constructor(
    @SerializedName("depositoNumber") val depositoNumber: String? = null,
    @SerializedName("c318") val c318: String? = null,
    @SerializedName("67ae") val jsonMember67ae: String? = null,
    @SerializedName("accountNumber") val accountNumber: String? = null
)
