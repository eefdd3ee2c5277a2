/*
 * Carries the card and transaction values sent when asking for eligible installment plans.
 */
package app.installment

data class InstallmentEligiblePlanRequest(
    val cardNumber: String,
    val mcc: String,
    val authorizationNumber: String,
    val billingAmount: String,
    val transactionDate: String
)
