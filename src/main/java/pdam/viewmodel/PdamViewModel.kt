/*
 * Holds the PDAM bill screen's state: requests pushed into three shared flows are each mapped by
 * flatMapLatest to the matching inquiry, payment or add-favorite call, and the results are exposed
 * through asSharedFlow in viewModelScope.
 */
package pdam.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.usecase.BillInquiryFlow
import app.domain.usecase.BillPaymentFlow
import m.i.a.y.b.c.pdam.PdamWrapper
import app.model.AccountDetail
import app.util2.asSharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import payment.request.AddFavoriteRequest
import payment.request.BillInquiryRequest
import payment.request.BillPaymentRequest
import payment.request.BillProductListRequest

class PdamViewModel(
    val wrapper: PdamWrapper
) : ViewModel() {
    /**
     * Taken from the wrapper once, when the view model is created.
     */
    val items: List<AccountDetail> = wrapper.sourceAccountList.getAccounts()
    /**
     * replay = 1 keeps the latest request, so a collector that starts later still receives it and
     * runs the call.
     */
    val billInquiryFlow = MutableSharedFlow<BillInquiryRequest>(replay = 1)
    val billPaymentFlow = MutableSharedFlow<BillPaymentRequest>(replay = 1)
    val accountFlow = MutableSharedFlow<AddFavoriteRequest>(replay = 1)

    /**
     * flatMapLatest stops collecting the previous request's flow once a newer request arrives, so
     * only the latest request's result reaches inquiryState.
     */
    val inquiryState = billInquiryFlow.flatMapLatest {
        BillInquiryFlow(wrapper.billInquiryTransaction.billRepository.billInquiry(it))
    }.asSharedFlow(viewModelScope)

    val paymentState = billPaymentFlow
        .flatMapLatest {
            BillPaymentFlow(wrapper.billPaymentTransaction.billRepository.billPayment(it))
        }
        .asSharedFlow(viewModelScope)

    val accountState = accountFlow.flatMapLatest {
        wrapper.addFavoriteTransaction.execute(it)
    }.asSharedFlow(viewModelScope)

    /** [accountState], the saving of a favourite, as the payment status screen reads it. */
    val favoriteState get() = accountState

    /** The areas (providers) of [request]'s category, each with its PDAMs, for [providerSlug]. */
    fun getBillProductList(request: BillProductListRequest, providerSlug: String) =
        wrapper.getBillProductList.execute(request, providerSlug)
}
