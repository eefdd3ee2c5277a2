/*
 * Carries the result of a deposito break inquiry: principal, penalty, settle amount, interest and
 * withdrawable interest. Every field stays a nullable string, exactly as the JSON sends it.
 */
package app.deposito.model

import com.google.gson.annotations.SerializedName

data class DepositoBreakInquiryModel constructor(
    @SerializedName("account_number") val accountNumber: String? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("penalty") val penalty: String? = null,
    @SerializedName("settle_amount") val settleAmount: String? = null,
    @SerializedName("interest_amount") val interestAmount: String? = null,
    @SerializedName("withdrawable_interest") val withdrawableInterest: String? = null,
    @SerializedName("deposito_number") val depositoNumber: String? = null
)
