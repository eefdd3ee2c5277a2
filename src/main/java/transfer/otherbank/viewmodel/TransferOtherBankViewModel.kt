/*
 * Runs the steps of a transfer to another bank as request streams. Each request pushed into one of
 * the shared flows goes to the matching dependency call, and its results are exposed as a shared
 * flow tied to viewModelScope. The form state (type, selected bank and method, prefill JSON) sits
 * in state flows that the screen sets. The other-bank inquiry and payment calls also read the
 * mutable method field, so it must be set before those requests are emitted.
 */
package transfer.otherbank.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import m.i.a.y.b.c.transferotherbank.TransferOtherBankWrapper
import app.payment.model.BankItemAndMethodItem
import app.transfer.request.PelveLinInquiryRequest
import app.transfer.request.PaymentPelveLinTransferRequest
import app.transfer.request.PaymentTransferOtherBankRequest
import app.transfer.request.TransferOtherBankInquiryRequest
import app.transfer.schedule.request.ScheduleCreateTransferPelveLinRequest
import app.transfer.schedule.request.ScheduleCreateTransferOtherBankRequest
import app.util2.asSharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest

class TransferOtherBankViewModel(
    private val dependencies: TransferOtherBankWrapper
) : ViewModel() {
    
    /**
     * With a replay of one, the last language code is kept and delivered again to a collector that
     * subscribes later; flatMapLatest drops the purpose lookup for an older code once a new one
     * arrives.
     */
    private val languageCodeEvents = MutableSharedFlow<String>(replay = 1)

    val languageResults = languageCodeEvents
        .flatMapLatest { languageCode ->
            dependencies.getListPurposePelveLin(languageCode)
        }
        .asSharedFlow(viewModelScope)

    /**
     * An empty string means no transfer type has been chosen yet, and validationFlow relies on
     * this.
     */
    private val typeState = MutableStateFlow("")
    val typeFlow = typeState.asStateFlow()

    /** The bank list with transfer methods, for the bank sheet. */
    fun getBankList() = dependencies.getBankListAndTransferMethod()

    /** Asks for the transfer purposes in [code] (languageResults). */
    fun setLanguageCode(code: String) {
        languageCodeEvents.tryEmit(code)
    }

    /** A favourite (JSON) to prefill the form from (accountFlow). */
    fun setAccountState(account: String) {
        accountState.value = account
    }

    /** A history entry (JSON) to prefill the form from (bankCodeFlow). */
    fun setBankCodeState(history: String) {
        bankCodeState.value = history
    }

    fun setType(type: String) {
        typeState.value = type
    }

    val banks = dependencies.getSourceAccountList.parseAccounts()

    private val bankCodeState = MutableStateFlow("")
    val bankCodeFlow = bankCodeState.asStateFlow()

    private val accountState = MutableStateFlow("")
    val accountFlow = accountState.asStateFlow()

    private val dataState = MutableStateFlow(BankItemAndMethodItem())
    val dataFlow = dataState.asStateFlow()

    fun setData(data: BankItemAndMethodItem) {
        dataState.value = data
    }

    val requestEvents = MutableSharedFlow<PelveLinInquiryRequest>(replay = 1)

    /**
     * Each emitted request starts a new inquiry and cancels the one still running, so collectors
     * only get results for the latest request.
     */
    val requestResults = requestEvents
        .flatMapLatest { request ->
            dependencies.inquiryPelveLin(request)
        }
        .asSharedFlow(viewModelScope)

    val transferEvents = MutableSharedFlow<TransferOtherBankInquiryRequest>(replay = 1)

    /**
     * Read when flatMapLatest takes up a transfer or payment request, not when the request is
     * emitted; changing it afterwards does not affect a call already started.
     */
    var method = ""
    val transferResults = transferEvents
        .flatMapLatest { request ->
            dependencies.inquiryTransferOtherBank(request, method)
        }
        .asSharedFlow(viewModelScope)

    /**
     * The filter checks the current type as each value passes, so values set while the type is
     * still empty are dropped, not held until a type is set.
     */
    val validationState = MutableStateFlow("")
    // Passes values on only once a transfer type has been set
    val validationFlow = validationState
        .filter { typeState.value.isNotEmpty() }
        .asSharedFlow(viewModelScope)

    val accountEvents = MutableSharedFlow<PaymentTransferOtherBankRequest>(replay = 1)

    val accountResults = accountEvents
        .flatMapLatest { request ->
            dependencies.paymentTransferOtherBank(request, method)
        }
        .asSharedFlow(viewModelScope)

    val confirmEvents = MutableSharedFlow<PaymentPelveLinTransferRequest>(replay = 1)

    val confirmResults = confirmEvents
        .flatMapLatest { request ->
            dependencies.paymentPelveLinTransfer(request)
        }
        .asSharedFlow(viewModelScope)

    /**
     * The other-bank and PelveLin schedule requests each go to their own create call, and a newer
     * request replaces one still in progress.
     */
    val statusEvents = MutableSharedFlow<ScheduleCreateTransferOtherBankRequest>(replay = 1)

    val statusResults = statusEvents
        .flatMapLatest { request ->
            dependencies.createScheduleTransferOtherBank(request)
        }
        .asSharedFlow(viewModelScope)

    val detailEvents = MutableSharedFlow<ScheduleCreateTransferPelveLinRequest>(replay = 1)

    val detailResults = detailEvents
        .flatMapLatest { request ->
            dependencies.createScheduleTransferPelveLin(request)
        }
        .asSharedFlow(viewModelScope)

}
