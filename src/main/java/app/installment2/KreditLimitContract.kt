/*
 * Declares one operation that takes an eligible plan request.
 */
package app.installment2

import app.installment.InstallmentEligiblePlanRequest

interface KreditLimitContract {
    fun checkKreditLimit(request: InstallmentEligiblePlanRequest)
}
