/*
 * Declares sending one installment request built from a gcn string, an optional card number, a
 * plan model and a selected card transaction.
 */
package app.installment2

import app.installment.InstallmentEligiblePlanModel
import app.model.CardTransaction

interface MiniStatementContract {
        fun sendMiniStatement(gcnNumber: String,
                              cardNumber: String?,
                              installmentPlanModel: InstallmentEligiblePlanModel,
                              selectedModel: CardTransaction)
}
