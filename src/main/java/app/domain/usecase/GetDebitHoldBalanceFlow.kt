/*
 * Turns a flow of hold-balance response wrappers into a flow of DebitHoldBalanceModel. collect
 * passes a GetDebitHoldBalanceCollector to the source. For each upstream state, the collector
 * builds the mapped state and emits it downstream before it returns. This keeps the downstream
 * order the same as the upstream order, and nothing is emitted until the flow is collected.
 */
package app.domain.usecase

import app.debit.model.DebitHoldBalanceModel
import app.debitcard.model.DebitHoldBalanceResponseWrapper
import app.feature.listener.RequestStatus
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetDebitHoldBalanceFlow(
    val source: Flow<UiState<DebitHoldBalanceResponseWrapper>>
) : Flow<UiState<DebitHoldBalanceModel>> {

    override suspend fun collect(collector: FlowCollector<UiState<DebitHoldBalanceModel>>) {
        source.collect(GetDebitHoldBalanceCollector(collector))
    }

    class GetDebitHoldBalanceCollector(
        val collector: FlowCollector<UiState<DebitHoldBalanceModel>>
    ) : FlowCollector<UiState<DebitHoldBalanceResponseWrapper>> {

        override suspend fun emit(value: UiState<DebitHoldBalanceResponseWrapper>) {
            val mapped: UiState<DebitHoldBalanceModel> = when (value) {
                UiState.Loading -> UiState.Loading
                is UiState.Failed -> UiState.Failed(
                    value.failedMessage,
                    value.failedCode,
                    requestType = RequestStatus.DCM_FAILED_HOLD_BALANCE
                )
                is UiState.Error -> UiState.Error(
                    value.throwable,
                    value.errorCode,
                    RequestStatus.DCM_FAILED_HOLD_BALANCE
                )
                is UiState.Success -> {
                    // When results is null, the result is still Success, but all three balances in
                    // the model are null. Nothing is replaced with a default value.
                    val resp = value.data.results
                    UiState.Success(
                        DebitHoldBalanceModel(
                            availableBalance = resp?.availBalance,
                            totalBalance = resp?.totalBalance,
                            holdBalance = resp?.totalHoldBalance
                        )
                    )
                }
            }
            collector.emit(mapped)
        }
    }
}
