/*
 * Turns inputs from the debit card screens into result streams. Each input flow feeds a
 * flatMapLatest pipeline that calls one use case on DebitCardWrapper and is shared in
 * viewModelScope, so a newer input cancels the call still running for the older one. The input
 * flows replay their latest value, so a pipeline that starts collecting later still gets the last
 * request. holdBalanceRequests is the one input fanned out to three pipelines, each keeping only
 * requests of its own DetailType.
 */
package app.debit.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.debit.request.DebitBlockUnblockRequest
import app.debit.request.DebitChangeCardRequest
import app.debit.request.DebitChangePinRequest
import app.debit.request.DebitCreateAddressRequest
import app.debit.request.DebitCreatePinRequest
import app.debit.request.DebitRequestCardRequest
import app.debit.request.DebitResetPinRequest
import app.domain.usecase.AreaLookupUseCase
import app.domain.usecase.debitcard.DebitCardWrapper
import app.model.GeneralOptionModel
import app.ui.extensions.asUiStatePair
import app.util2.asSharedFlow
import app.util2.asStateFlow
import app.util2.timeoutFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip

class DebitCardViewModel(
    val debitCardWrapper: DebitCardWrapper,
) : ViewModel() {

    /**
     * A single emission reaches cardLimits, cardModelState and cardWithHoldState, but each of them
     * filters by DetailType, so only one of them calls a use case.
     */
    val holdBalanceRequests = MutableSharedFlow<Pair<String, DetailType>>(replay = 1)
    val accountPasscodes = MutableSharedFlow<Pair<String, String>>(replay = 1)
    val cardRequests = MutableSharedFlow<DebitBlockUnblockRequest>(replay = 1)
    val cardDetailRequests = MutableSharedFlow<DebitChangePinRequest>(replay = 1)
    val cardLimitRequests = MutableSharedFlow<DebitResetPinRequest>(replay = 1)
    val languageCodes = MutableSharedFlow<String>(replay = 1)
    val holdBalanceToggles = MutableSharedFlow<Boolean>(replay = 1)
    val addressRequests = MutableSharedFlow<DebitCreateAddressRequest>(replay = 1)
    val provinceIds = MutableSharedFlow<Int>(replay = 1)
    val locationRequests = MutableSharedFlow<Pair<String, AreaLookupUseCase.AreaLevel>>(replay = 1)
    /**
     * These four states start as an empty pair; the filters below use the empty first string to
     * tell that initial value apart from a real selection.
     */
    val accountDetailState = MutableStateFlow(Pair("", GeneralOptionModel("", "")))
    val cardDetailState = MutableStateFlow(Pair("", GeneralOptionModel("", "")))
    val holdBalanceState = MutableStateFlow(Pair("", GeneralOptionModel("", "")))
    val detailWithHoldState = MutableStateFlow(Pair("", GeneralOptionModel("", "")))
    val debitChangeRequests = MutableSharedFlow<DebitChangeCardRequest>(replay = 1)
    val transactionRequests = MutableSharedFlow<DebitRequestCardRequest>(replay = 1)
    val cardActivityRequests = MutableSharedFlow<DebitCreatePinRequest>(replay = 1)

    // The selections below skip the empty initial value.
    val accountDetails: SharedFlow<Pair<String, GeneralOptionModel>> =
        accountDetailState
            .filter { it.first.isNotEmpty() }
            .asSharedFlow(viewModelScope)

    val cardDetails: SharedFlow<Pair<String, GeneralOptionModel>> =
        cardDetailState
            .filter { it.first.isNotEmpty() }
            .asSharedFlow(viewModelScope)

    val holdBalanceDetails: SharedFlow<Pair<String, GeneralOptionModel>> =
        holdBalanceState
            .filter { it.first.isNotEmpty() }
            .asSharedFlow(viewModelScope)

    val detailWithHoldDetails: SharedFlow<Pair<String, GeneralOptionModel>> =
        detailWithHoldState
            .filter { it.first.isNotEmpty() }
            .asSharedFlow(viewModelScope)

    /**
     * Only HOLD_BALANCE requests pass; the account number in the pair's first slot is handed to
     * getBillers, and the stream goes through timeoutFlow with 300L before being shared.
     */
    val cardLimits = timeoutFlow(holdBalanceRequests
        .filter { it.second == DetailType.HOLD_BALANCE }
        .flatMapLatest {
            debitCardWrapper.getDebitHoldBalance.getBillers(it.first) }, 300L)
        .asSharedFlow(viewModelScope)

    /**
     * Only DEBIT_CARD_DETAIL requests pass and call getBankList for the account number.
     */
    val cardModelState = timeoutFlow(holdBalanceRequests
        .filter { it.second == DetailType.DEBIT_CARD_DETAIL }
        .flatMapLatest {
            debitCardWrapper.getDebitCardDetail.getBankList(it.first)
        }, 300L).asSharedFlow(viewModelScope)


    /**
     * zip pairs the two use case streams by position, so the nth card detail is combined with the
     * nth hold balance. The zipped stream ends as soon as either stream ends, and asUiStatePair
     * then converts each pair.
     */
    val cardWithHoldState = timeoutFlow(holdBalanceRequests
        .filter { it.second == DetailType.DEBIT_CARD_DETAIL_WITH_HOLD_BALANCE }
        .flatMapLatest {
            debitCardWrapper.getDebitCardDetail.getBankList(it.first)
                .zip(debitCardWrapper.getDebitHoldBalance.getBillers(it.first)) { cardDetail, holdBalance ->
                    Pair(cardDetail, holdBalance)
                }
                .asUiStatePair()
        }, 300L).asSharedFlow(viewModelScope)

    /**
     * The two strings in the accountPasscodes pair are passed to getDebitCardCVV in the same
     * order.
     */
    val cvvState = timeoutFlow(accountPasscodes.flatMapLatest {
        debitCardWrapper.getDebitCardCVV.getDebitCardCVV(it.first, it.second)
    }, 300L).asSharedFlow(viewModelScope)
    /**
     * isLoading below gives this flag to observers as a read-only StateFlow.
     */
    val loadingFlow =MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingFlow.asStateFlow()

    val blockState = cardRequests.flatMapLatest {
        debitCardWrapper.blockUnblockDebitCard.getCardInfo(it)
    }.asSharedFlow(viewModelScope)

    val changePinState = cardDetailRequests.flatMapLatest {
        debitCardWrapper.changeDebitCardPin.getTransaction(it)
    }.asSharedFlow(viewModelScope)

    val resetPinState = cardLimitRequests.flatMapLatest {
        debitCardWrapper.resetDebitCardPin.getTransferHistory(it)
    }.asSharedFlow(viewModelScope)

    /**
     * requestReasonsState and productListState both read languageCodes, so emitting one code
     * refreshes both lists.
     */
    val requestReasonsState = languageCodes.flatMapLatest {
        debitCardWrapper.getDebitCardRequestReason.getStatement(it)
    }.asStateFlow(viewModelScope)

    val productListState = languageCodes.flatMapLatest {
        debitCardWrapper.getDebitCardProductList.getUserProfile(it)
    }.asStateFlow(viewModelScope)

    /**
     * getAllAccounts takes no argument, so the toggle only starts the fetch and labels the result.
     * Emitting true makes every state of that fetch come out as (state, true).
     */
    val addressListState =
        holdBalanceToggles.flatMapLatest { toggle ->
            debitCardWrapper.getDebitCardAddressList.getAllAccounts()
                .map { state -> Pair(state, toggle) }
        }.asSharedFlow(viewModelScope)

    val addressCreateState = addressRequests.flatMapLatest {
        debitCardWrapper.createDebitAddress.getBillers(it)
    }.asSharedFlow(viewModelScope)

    val transactionState = provinceIds.flatMapLatest {
        debitCardWrapper.deleteDebitAddress.getTransaction(it)
    }.asSharedFlow(viewModelScope)

    /**
     * The area level travels with each result, so emitting ("12", level) yields (state, level) for
     * every state of that lookup, and a collector can tell which level a result belongs to.
     */
    val locationState =
        locationRequests.flatMapLatest { params ->
            debitCardWrapper.getMasterDataLocation.getBillDetail(params.first, params.second)
                .map { state -> Pair(state, params.second) }
        }.asSharedFlow(viewModelScope)

    val changeCardState = debitChangeRequests.flatMapLatest {
        debitCardWrapper.submitDebitChangeCard.getTransferFee(it)
    }.asSharedFlow(viewModelScope)

    val requestCardState = transactionRequests.flatMapLatest { request ->
        debitCardWrapper.submitDebitRequestCard.getPaymentStatus(request)
    }.asSharedFlow(viewModelScope)

    val createPinState = cardActivityRequests.flatMapLatest { request ->
        debitCardWrapper.createDebitCardPin.getStatement(request)
    }.asSharedFlow(viewModelScope)

    /**
     * The type chooses which one of the three detail pipelines runs for this account number; the
     * Boolean returned by tryEmit is not checked.
     */
    fun requestDetail(accountNumber: String, type: DetailType) {
        holdBalanceRequests.tryEmit(Pair(accountNumber, type))
    }

    fun changeCard(debitChangeRequestModel: DebitChangeCardRequest) {
        debitChangeRequests.tryEmit(debitChangeRequestModel)
    }

    /**
     * The id and level are packed into one pair, and a newer request cancels the lookup still
     * running for the previous one.
     */
    fun requestLocation(locationId: String, locationType: AreaLookupUseCase.AreaLevel) {
        locationRequests.tryEmit(Pair(locationId, locationType))
    }

    // Selects which detail request an account number triggers.
    enum class DetailType {
        /**
         * Requests of this type drive cardLimits.
         */
        HOLD_BALANCE,
        /**
         * Requests of this type drive cardModelState.
         */
        DEBIT_CARD_DETAIL,
        /**
         * Requests of this type drive cardWithHoldState, which fetches the card detail and the
         * hold balance together.
         */
        DEBIT_CARD_DETAIL_WITH_HOLD_BALANCE
    }

}
