/*
 * Declares the callbacks a biller payment screen implements, on top of the shared response
 * listener. Through them it shows billers, products, account categories, inquiry and payment
 * results, and a loading state.
 */
package app.cyvizo.flow

import app.feature.listener.ResponseListener
import app.cyvizo.model.InquiryResult
import app.cyvizo.model.PaymentResultResponse
import app.model.AccountDetail
import app.biller.model.BillerProviderItem
import app.biller.model.ProviderItem

interface CyviZoView : ResponseListener {

    fun showBillers(billers: List<ProviderItem>)

    fun showProductList(products: List<BillerProviderItem>)

    fun setLoading(isLoading: Boolean)

    fun showInquiryResult(result: InquiryResult)

    fun showPaymentResult(response: PaymentResultResponse)

    fun showCategories(list: List<AccountDetail>)
}
