/*
 * Gson body carrying account purpose, cash source and yearly gross income as required strings,
 * plus an optional OTP session and a mutable, nullable uuid.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class KpFinanceModel(
        @SerializedName("d54b") val otpSession: String? = null,
        @SerializedName("account_purpose") val accountPurpose: String,
        @SerializedName("6d24") var uuid: String?,
        @SerializedName("cash_source") val cashSource: String,
        @SerializedName("yearly_gross_income") val yearlyGrossIncome: String
)
