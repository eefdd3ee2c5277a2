/*
 * Turns a flow of PIN-change response states into a flow of states whose success value is only the
 * response's message string. Collecting this flow collects the upstream through a
 * ChangePinCollector. That collector re-emits each state downstream in the order it arrives, so
 * nothing runs until a caller collects.
 */
package app.domain.usecase

import app.debitcard.model.DebitEmptyResponse
import app.feature.listener.RequestStatus
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeDebitCardPinFlow(private val upstream: Flow<UiState<DebitEmptyResponse>>):Flow<UiState<String?>> {
    override suspend fun collect(collector: FlowCollector<UiState<String?>>) {
        upstream.collect(ChangePinCollector(collector))
    }

    class ChangePinCollector(private val collector:FlowCollector<UiState<String?>>):FlowCollector<UiState<DebitEmptyResponse>>{
        override suspend fun emit(value: UiState<DebitEmptyResponse>) {
            when(value){
                is UiState.Error->{
                    collector.emit(UiState.Error(value.throwable,value.errorCode,value.requestType))
                }
                is UiState.Failed -> {
                    // The failed code picks the request type: "M82" gives WRONG_PASSCODE, "M83"
                    // gives BLOCKED_ACCOUNT, and any other code, such as "M10", gives NO_TYPE; the
                    // upstream requestType and failedData are dropped.
                    collector.emit(UiState.Failed(value.failedMessage,value.failedCode,
                        requestType = when(value.failedCode){
                            "M82" -> RequestStatus.WRONG_PASSCODE
                            "M83" -> RequestStatus.BLOCKED_ACCOUNT
                            else -> RequestStatus.NO_TYPE
                        }
                    ))
                }
                is UiState.Loading -> {
                    collector.emit(UiState.Loading)
                }
                is UiState.Success ->{
                    val result = value.data.message
                    collector.emit(UiState.Success(result))
                }
            }
        }

    }

}
