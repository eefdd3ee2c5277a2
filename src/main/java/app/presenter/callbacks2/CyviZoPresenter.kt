/*
 * Operations a view drives: loading accounts, four request calls that each take a request model,
 * and dispose, which ends outstanding work.
 */
package app.presenter.callbacks2

import app.cyvizo.model.RequestCyviZoInquiry
import app.cyvizo.model.RequestPaymentCyviZo
import app.cyvizo.model.RequestPostpaidProduct

interface CyviZoPresenter {
    fun loadAccounts()

    fun requestBillDetail(model: RequestPostpaidProduct)
    fun requestInstallmentDetail(model: RequestCyviZoInquiry)
    fun requestTransactionDetail(model: RequestPostpaidProduct)
    fun requestPaymentStatus(model: RequestPaymentCyviZo)

    fun dispose()
}
