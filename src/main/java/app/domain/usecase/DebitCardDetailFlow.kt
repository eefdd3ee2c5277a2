/*
 * Maps debit card detail response states into card model states. Both failure kinds are tagged
 * with the same detail-inquiry status. On success, the session key is first stored through the
 * realm helper of the DebitCardUseCase2 passed in, and then the card model is emitted.
 */
package app.domain.usecase

import app.debit.model.DebitCardModel
import app.debitcard.model.DebitCardDetailResponse
import app.feature.listener.RequestStatus
import app.ui.extensions.UiState
import app.util2.saveHelperValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DebitCardDetailFlow(
    private val upstream: Flow<UiState<out DebitCardDetailResponse>>,
    private val params:  DebitCardUseCase2 ): Flow<UiState<out DebitCardModel>> {
    override suspend fun collect(collector: FlowCollector<UiState<out DebitCardModel>>) {
        upstream.collect { value: UiState<out DebitCardDetailResponse> ->
            val model = when (value) {
                is UiState.Failed -> {
                   UiState.Failed(value.failedMessage,value.failedCode,
                       requestType = RequestStatus.DCM_FAILED_INQUIRY_DETAIL_CARD)
                }
                is UiState.Error -> {
                    UiState.Error(
                        value.throwable, value.errorCode , RequestStatus.DCM_FAILED_INQUIRY_DETAIL_CARD)
                }
                UiState.Loading -> {
                    UiState.Loading
                }
                is UiState.Success -> {
                    // The store runs on every success value of every collection. A missing results
                    // object or session key stores an empty string.
                    val m = value.data
                    // Store the session key through the realm helper before mapping the card
                    saveHelperValue(params.realmHelper, "363a", m.results?.sessionKey.orEmpty())
                    // Status, number and type fall back to empty strings when results is null,
                    // while cardName is passed on as it is, possibly null.
                    UiState.Success(
                            DebitCardModel(m.results?.cardStatus.orEmpty(),
                                m.results?.cardNumber.orEmpty(), m.results?.cardType.orEmpty(),
                                m.results?.cardName))
                }
            }
            collector.emit(model)
        }
    }

}
