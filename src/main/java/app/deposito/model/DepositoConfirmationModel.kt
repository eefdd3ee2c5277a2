/*
 * Holds the details returned after a deposito placement is confirmed: amount, tenor, type,
 * interest rate, due and created dates, account and deposito numbers, and an rrn.
 */
package app.deposito.model

import com.google.gson.annotations.SerializedName

data class DepositoConfirmationModel constructor(
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("tenor") val tenor: String? = null,
    @SerializedName("maturity_name_en") val maturityNameEn: String? = null,
    @SerializedName("depo_type_name") val depoTypeName: String? = null,
    @SerializedName("due_date") val dueDate: String? = null,
    @SerializedName("interest_rate") val interestRate: String? = null,
    @SerializedName("account_number") val accountNumber: String? = null,
    @SerializedName("maturity_name_id") val maturityNameId: String? = null,
    @SerializedName("created_date") val createdDate: String? = null,
    @SerializedName("tenor_type") val tenorType: String? = null,
    @SerializedName("deposito_number") val depositoNumber: String? = null,
    @SerializedName("rrn") val rrn: String? = null
)
