/*
 * Turns request values into UI state streams for other-bank and VA transfer inquiries, adding a
 * favorite and listing favorites. Each request flow keeps its last value, and transformLatest
 * cancels a call still running when a newer request arrives, so only the newest request's states
 * come out. Each result is shared in viewModelScope through asSharedFlow. The queryState flow
 * holds a search text that starts empty and is exposed read-only as query.
 */
package com.elvera.mbanking.mvvm.presentation.favorite.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.asSharedFlow
import favorite.query.GetAllFavoriteRequest
import payment.request.AddFavoriteRequest
import app.transfer.request.TransferOtherBankInquiryRequest
import app.transfer.request.VaInquiryRequest
import app.payment.model.FavoriteTransferItem
import app.payment.model.TransferOtherBankInquiryModel
import app.payment.model.VAInquiryModel
import app.domain.usecase.FavoriteListFlow
import app.domain.usecase.TransferOtherBankFlow
import app.domain.usecase.VaInquiryFlow
import app.domain.usecase.favorite.FavoriteWrapper
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class FavoritViewModel(val wrapper: FavoriteWrapper) : ViewModel(){

    /**
     * Read only when an other-bank inquiry starts, so changing it affects later requests and not
     * one already running.
     */
    var transferMethod = "TRANSFER REALTIME"

    /**
     * With replay = 1 the last request stays cached even without a collector, so a request emitted
     * before the result flow starts collecting is still handled.
     */
    val simulationRequests = MutableSharedFlow<TransferOtherBankInquiryRequest>(replay = 1)
    val simulationResult: SharedFlow<UiState<TransferOtherBankInquiryModel>> = simulationRequests.transformLatest { request ->
        emitAll(TransferOtherBankFlow(wrapper.inquiryTransferOtherBank.repository.inquire(
            request, transferMethod
        )))
    }.asSharedFlow(viewModelScope)


    val transferRequests = MutableSharedFlow<VaInquiryRequest>(replay = 1)
    val transferResult: SharedFlow<UiState<VAInquiryModel>> = transferRequests.transformLatest { request ->
        emitAll(VaInquiryFlow(wrapper.inquiryVA.repository.inquireVa(
            request
        )))
    }.asSharedFlow(viewModelScope)


    val detailRequests = MutableSharedFlow<AddFavoriteRequest>(replay = 1)
    /**
     * Unlike the other three, the use case's flow is passed on directly with no wrapping flow type
     * around it.
     */
    val detailResult : SharedFlow<UiState<Unit>> = detailRequests.transformLatest {request ->
        emitAll(wrapper.addFavoriteTransaction.execute(
            request
        ))
    }.asSharedFlow(viewModelScope)


    val accountRequests = MutableSharedFlow<GetAllFavoriteRequest>(replay = 1)
    val accountResult : SharedFlow<UiState<List<FavoriteTransferItem>>> = accountRequests.transformLatest { request ->
        emitAll(FavoriteListFlow(wrapper.getListFavorite.repository.fetchList(
            request
        )))
    }.asSharedFlow(viewModelScope)


    val queryState = MutableStateFlow("")
    val query: StateFlow<String> = queryState.asStateFlow()
}
