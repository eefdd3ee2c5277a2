/*
 * Holds the outcome of an executed deposito break: amount, interest, penalty, settle amount and
 * disbursed date, all as nullable strings.
 */
package app.deposito.model

import com.google.gson.annotations.SerializedName

data class DepositoBreakModel constructor(
    @SerializedName("account_number") val accountNumber: String? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("interest_amount") val interestAmount: String? = null,
    @SerializedName("disbursed_date") val disbursedDate: String? = null,
    @SerializedName("penalty") val penalty: String? = null,
    @SerializedName("settle_amount") val settleAmount: String? = null,
    @SerializedName("deposito_number") val depositoNumber: String? = null
)
