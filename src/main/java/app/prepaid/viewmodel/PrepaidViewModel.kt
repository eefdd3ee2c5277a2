/*
 * Turns requests emitted into four replaying channels into UiState flows by running the matching
 * prepaidWrapper transaction for each request, shared in viewModelScope through asSharedFlow.
 * Callers emit into a channel and collect the paired state flow. The providers list is read from
 * prepaidWrapper once, when the view model is constructed.
 */
package app.prepaid.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import m.i.a.y.b.c.prepaid.PrepaidWrapper
import app.model.AccountDetail
import app.payment.model.BillInquiryModel
import app.payment.model.BillPaymentModel
import app.ui.extensions.UiState
import app.util2.asSharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import payment.request.AddFavoriteRequest
import payment.request.BillInquiryRequest
import payment.request.BillPaymentRequest
import payment.request.CheckStatusRequest

class PrepaidViewModel(val prepaidWrapper: PrepaidWrapper) : ViewModel() {

    /**
     * With replay = 1, a collector that subscribes after an emit still receives the latest
     * request, and flatMapLatest cancels the previous execution when a new request arrives.
     */
    val billInquiryChannel = MutableSharedFlow<BillInquiryRequest>(replay = 1)
    val billInquiryState: SharedFlow<UiState<BillInquiryModel>> = billInquiryChannel
        .flatMapLatest { request -> prepaidWrapper.billInquiryTransaction.execute(request) }
        .asSharedFlow(viewModelScope)

    val billPaymentChannel = MutableSharedFlow<BillPaymentRequest>(replay = 1)
    val billPaymentState: SharedFlow<UiState<BillPaymentModel>> = billPaymentChannel
        .flatMapLatest { request -> prepaidWrapper.billPaymentTransaction.execute(request) }
        .asSharedFlow(viewModelScope)

    /**
     * This pair carries AddFavoriteRequest values to addFavoriteTransaction and yields
     * UiState<Unit>.
     */
    val purchaseChannel = MutableSharedFlow<AddFavoriteRequest>(replay = 1)
    val purchaseState: SharedFlow<UiState<Unit>> = purchaseChannel
        .flatMapLatest { request -> prepaidWrapper.addFavoriteTransaction.execute(request) }
        .asSharedFlow(viewModelScope)

    val checkStatusChannel = MutableSharedFlow<CheckStatusRequest>(replay = 1)
    val checkStatusState: SharedFlow<UiState<String>> = checkStatusChannel
        .flatMapLatest { request -> prepaidWrapper.checkStatusPurchases.execute(request) }
        .asSharedFlow(viewModelScope)

    val providers: List<AccountDetail> = prepaidWrapper.getSourceAccountList.parseAccounts()
}
