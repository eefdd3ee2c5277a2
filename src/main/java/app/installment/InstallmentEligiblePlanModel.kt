/*
 * Holds one installment plan option as read from JSON by Gson, with every value kept as a nullable
 * string.
 */
package app.installment

import com.google.gson.annotations.SerializedName

/**
 * Keys missing from the JSON keep the empty-string default, and the JSON key installment_plan
 * fills the property named plan.
 */
data class InstallmentEligiblePlanModel(
    @SerializedName("month")
    val month: String? = "",
    @SerializedName("rate")
    val rate: String? = "",
    @SerializedName("billing_amount_monthly")
    val billingAmountMonthly: String? = "",
    @SerializedName("installment_plan")
    val plan: String? = "",
    @SerializedName("program")
    val program: String? = "",
    @SerializedName("product")
    val product: String? = "",
    @SerializedName("scheme")
    val scheme: String? = ""
)
