/*
 * Request body that confirms a new deposito, carrying the amount, tenor and maturity ids, npwp,
 * account and phone details, and an optional referral code.
 */
package app.deposito.model

import com.google.gson.annotations.SerializedName

data class DepositoConfirmationRequest constructor(
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("tenorId") val tenorId: String? = null,
    @SerializedName("maturityId") val maturityId: String? = null,
    @SerializedName("npwp") val npwp: String? = null,
    @SerializedName("c318") val gcn: String? = null,
    @SerializedName("67ae") val pin: String? = null,
    @SerializedName("accountNumber") val accountNumber: String? = null,
    @SerializedName("isOfferCC") val isOfferCC: Int=0,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("accountType") val accountType: String? = null,
    @SerializedName("referralCode") val referralCode: String? = null
)
