/*
 * Response listener that also receives an eligible plan list response to display.
 */
package app.installment.ui

import app.feature.listener.ResponseListener
import app.installment.InstallmentEligiblePlanListResponse

interface InstallmentDetailView : ResponseListener {
    fun showInstallmentDetail(response: InstallmentEligiblePlanListResponse)
}
