/*
 * Declares the request-money actions a screen can start. Each takes the request object, identifier
 * or account string its repository call needs, and two further calls end the subscriptions.
 */
package app.money.request.callbacks

import requestmoney.request.CancelRequestMoneyRequest
import requestmoney.request.CreateRequestMoneyRequest
import requestmoney.request.PaymentRequestMoneyRequest
import requestmoney.request.RequestMoneyRequest

interface RequestMoneyPresenter {
    fun loadSourceAccount(sourceAccount: String)
    fun cancelRequestMoney(cancelRequestMoneyRequest: CancelRequestMoneyRequest)
    fun clear()
    fun loadRequestMoneyDetail(id: Int)
    fun loadFavorites(favoriteType: String)
    fun dispose()
    fun loadPackageData()
    fun createRequestMoney(createRequestMoneyRequest: CreateRequestMoneyRequest)
    fun paymentRequestMoney(paymentRequestMoneyRequest: PaymentRequestMoneyRequest)
    fun loadGcnDetail(gcn: String)
    fun cancelRequestMoneyFromList(cancelRequestMoneyRequest: CancelRequestMoneyRequest)
    fun loadBeneficiary(beneficiaryAccount: String)
    /**
     * from chooses which indicator is shown first; the implementation matches only "From Intent"
     * and "From Filter Status" exactly.
     */
    fun requestMoney(requestMoneyRequest: RequestMoneyRequest, from: String)
}
