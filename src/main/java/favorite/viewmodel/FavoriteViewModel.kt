package favorite.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.usecase.favorite.FavoriteWrapper
import app.transfer.request.TransferOtherBankInquiryRequest
import app.transfer.request.VaInquiryRequest
import app.ui.extensions.UiState
import app.util2.asSharedFlow
import favorite.query.GetAllFavoriteRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import payment.request.AddFavoriteRequest

/**
 * Favourites (AddFavoritActivity, ListFavoritActivity): the bank list, the inquiry that checks a
 * new favourite's account (other bank: simulation, virtual account: transfer), saving it (detail)
 * and listing the saved ones for a query. Each *Requests value starts its call; the matching
 * *Result flow carries the outcome, only the latest request's.
 */
class FavoriteViewModel(private val wrapper: FavoriteWrapper) : ViewModel() {

    fun getBankList() = wrapper.getBankListAndTransferMethod()

    /** The method the inquiry uses; set before posting to simulationRequests. */
    var transferMethod = ""

    val simulationRequests = MutableStateFlow<TransferOtherBankInquiryRequest?>(null)
    val simulationResult = simulationRequests.filterNotNull()
        .flatMapLatest { wrapper.inquiryTransferOtherBank(it, transferMethod) }
        .asSharedFlow(viewModelScope)

    val transferRequests = MutableStateFlow<VaInquiryRequest?>(null)
    val transferResult = transferRequests.filterNotNull()
        .flatMapLatest { wrapper.inquiryVA(it) }
        .asSharedFlow(viewModelScope)

    val detailRequests = MutableSharedFlow<AddFavoriteRequest>(replay = 1)
    val detailResult = detailRequests
        .flatMapLatest { wrapper.addFavoriteTransaction.addFavorite(it) }
        .asSharedFlow(viewModelScope)

    /** The favourite category to list ("ALL", "TRANSFER OFF US", ...); "" lists nothing. */
    val queryState = MutableStateFlow("")
    val query = queryState

    val accountRequests = MutableSharedFlow<GetAllFavoriteRequest>(replay = 1)
    val accountResult = accountRequests
        .flatMapLatest { wrapper.getListFavorite(it) }
        .asSharedFlow(viewModelScope)

    /** The favourites of the last successful list request. */
    val favoriteItems = accountResult.map { (it as? UiState.Success)?.data }
}
