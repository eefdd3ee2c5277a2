/*
 * Screen callbacks for showing an installment history response or a loading error.
 */
package app.installment.history

import app.installment.InstallmentHistoryResponse

interface InstallmentHistoryView {
    fun showInstallmentList(installmentHistoryResponse: InstallmentHistoryResponse)
    fun showLoadingError()
}
