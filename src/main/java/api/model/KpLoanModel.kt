/*
 * Loan request body for Gson serialization, where otpSession and uuid use short JSON keys. Only
 * uuid is a var, so it alone can be set after construction.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class KpLoanModel(

        @SerializedName("d54b") val otpSession: String?,

        @SerializedName("tenor") val tenor: Int,

        @SerializedName("product_id") val productId: String,

        @SerializedName("6d24") var uuid: String?,

        @SerializedName("loan_amount") val loanAmount: Int,

        @SerializedName("tenor_unit") val tenorUnit: String?,

        @SerializedName("loan_purpose") val loanPurpose: String
)
