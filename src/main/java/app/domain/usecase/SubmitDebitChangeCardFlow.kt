/*
 * Turns a flow of card-data response states into states that hold a DebitChangeCardModel, and on
 * success also stores the session key through the use case's realmHelper. Collecting it collects
 * the upstream through a SubmitChangeCollector, which uses the SubmitDebitChangeCardUseCase only
 * for that store. The save is called before the model is emitted, so the store is written before
 * the success state reaches the collector.
 */
package app.domain.usecase

import app.debit.model.DebitChangeCardModel
import app.debitcard.model.DebitCardDataResponse
import app.ui.extensions.UiState
import app.util2.saveHelperValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitDebitChangeCardFlow(private val upstream: Flow<UiState<DebitCardDataResponse>>,private val submitUseCase: SubmitDebitChangeCardUseCase):
    Flow<UiState<DebitChangeCardModel>> {
    override suspend fun collect(collector: FlowCollector<UiState<DebitChangeCardModel>>) {
        // Each collect creates a fresh collector that shares the same use case, so every success
        // state writes to the same store again.
        upstream.collect(SubmitChangeCollector(collector,submitUseCase))
    }

    class SubmitChangeCollector(private val collector:FlowCollector<UiState<DebitChangeCardModel>>,private val submitUseCase: SubmitDebitChangeCardUseCase):FlowCollector<UiState<DebitCardDataResponse>>{
        override suspend fun emit(value: UiState<DebitCardDataResponse>) {
            when(value){
                is UiState.Error->{
                    collector.emit(UiState.Error(value.throwable,value.errorCode,value.requestType))
                }
                is UiState.Failed -> {
                    // Failure data is not carried over here; only the message, code and request
                    // type pass downstream.
                    collector.emit(UiState.Failed(value.failedMessage,value.failedCode,requestType = value.requestType))
                }
                is UiState.Loading -> {
                    collector.emit(UiState.Loading)
                }
                is UiState.Success ->{
                    // keep the session key of this request in the helper store
                    submitUseCase.realmHelper.saveHelperValue("363a",value.data.results?.sessionKey ?: "")
                    // When results is null, every model field is null except cardType, which falls
                    // back to an empty string just as the saved session key does; the four titles
                    // also need additionalData, which may itself be null.
                    val newModel = DebitChangeCardModel(
                        cardType = value.data.results?.cardType ?: "",
                        transactionDate = value.data.results?.transactionDate,
                        costCard = value.data.results?.costCard,
                        address = value.data.results?.address,
                        addressRt = value.data.results?.addressRt,
                        accountName = value.data.results?.accountName,
                        transactionTime = value.data.results?.transactionTime,
                        postalCode = value.data.results?.postalCode,
                        addressRw = value.data.results?.addressRw,
                        sessionKey = value.data.results?.sessionKey,
                        titleProvince = value.data.results?.additionalData?.titleProvince,
                        titleCity = value.data.results?.additionalData?.titleCity,
                        titleDistrict = value.data.results?.additionalData?.titleDistrict,
                        titleSubDistrict = value.data.results?.additionalData?.titleSubDistrict,
                        status = value.data.results?.status,
                        transactionId = value.data.results?.transactionId

                    )
                    collector.emit(UiState.Success(newModel))
                }
            }
        }

    }

}
