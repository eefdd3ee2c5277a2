/*
 * Maps the CVV response stream from getBalance into DebitCVVModel states. On success it first
 * saves the response's session key through the owning DebitCardUseCase's realmHelper, then emits.
 * Collecting it runs the upstream through DebitCardCvvMappedCollector, which gives one output per
 * input, in order. Failures get a RequestStatus chosen from their code, so the caller can tell a
 * wrong passcode or a blocked account from other failures.
 */
package app.domain.usecase

import app.debit.model.DebitCVVModel
import app.debitcard.model.DebitShowCVVResponseWrapper
import app.feature.listener.RequestStatus
import app.ui.extensions.UiState
import app.util2.mapToBranchInfo
import app.util2.saveHelperValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetDebitCardCvv(private val upstream: Flow<UiState<DebitShowCVVResponseWrapper?>>, private val debitCardUseCase: DebitCardUseCase) : Flow<UiState<DebitCVVModel?>> {
    override suspend fun collect(
        collector: FlowCollector<UiState<DebitCVVModel?>>
    ) {
        upstream.collect(DebitCardCvvMappedCollector(collector, debitCardUseCase))
    }

    class DebitCardCvvMappedCollector(private val downstream: FlowCollector<UiState<DebitCVVModel?>>, private val debitCardUseCase: DebitCardUseCase
    ) :
        FlowCollector<UiState<DebitShowCVVResponseWrapper?>> {
        override suspend fun emit(
            value: UiState<DebitShowCVVResponseWrapper?>
        ) {
            val output: UiState<DebitCVVModel?> = when (value) {
                is UiState.Loading -> UiState.Loading
                is UiState.Error -> UiState.Error(value.throwable, value.errorCode, value.requestType)
                is UiState.Failed -> {
                    // Only the exact codes M82 and M83 are recognised. For example, failedCode
                    // "M83" yields BLOCKED_ACCOUNT, and any other code yields NO_TYPE.
                    val requestStatus = when (value.failedCode) {
                        "M82" -> RequestStatus.WRONG_PASSCODE
                        "M83" -> RequestStatus.BLOCKED_ACCOUNT
                        else -> RequestStatus.NO_TYPE
                    }
                    UiState.Failed(
                        failedMessage = value.failedMessage,
                        failedCode = value.failedCode,
                        failedData = value.failedData?.mapToBranchInfo(),
                        requestType = requestStatus
                    )
                }

                is UiState.Success -> {
                    // The key is read through two nullable levels; if either level is missing, an
                    // empty value is stored.
                    val sessionAkKey = value.data?.data?.sessionKey ?: ""
                    // Store the session key from the response before passing the result on
                    debitCardUseCase.realmHelper.saveHelperValue("363a", sessionAkKey)
                    // The success payload is the whole response mapped by mapToBranchInfo,
                    // including when data is null.
                    UiState.Success(value.data.mapToBranchInfo())
                }
            }
            downstream.emit(output)
        }
    }
}
