/*
 * Turns a flow of card-request response wrappers into a flow of DebitRequestCardModel. collect
 * passes the source a SubmitDebitRequestCardCollector that holds the downstream collector and the
 * deps holder. On Success, the collector stores the session key through deps.realmHelper and then
 * emits the model. Other states are rebuilt with their requestType kept.
 */
package app.domain.usecase

import app.debit.model.DebitRequestCardModel
import app.debitcard.model.DebitRequestCardResponseWrapper
import app.ui.extensions.UiState
import app.util2.saveHelperValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitDebitRequestCardFlow(
    val source: Flow<UiState<DebitRequestCardResponseWrapper>>,
    val deps: SubmitDebitRequestCardDeps
) : Flow<UiState<DebitRequestCardModel>> {

    override suspend fun collect(collector: FlowCollector<UiState<DebitRequestCardModel>>) {
        source.collect(SubmitDebitRequestCardCollector(collector, deps))
    }

    class SubmitDebitRequestCardCollector(
        val collector: FlowCollector<UiState<DebitRequestCardModel>>,
        val deps: SubmitDebitRequestCardDeps
    ) : FlowCollector<UiState<DebitRequestCardResponseWrapper>> {

        override suspend fun emit(value: UiState<DebitRequestCardResponseWrapper>) {
            val mapped: UiState<DebitRequestCardModel> = when (value) {
                UiState.Loading -> UiState.Loading
                is UiState.Error -> UiState.Error(value.throwable, value.errorCode, value.requestType)
                is UiState.Failed -> UiState.Failed(value.failedMessage, value.failedCode, requestType = value.requestType)
                is UiState.Success -> {
                    val resp = value.data.results
                    // The session key is saved before the Success is emitted, so downstream code
                    // already sees it stored. If results or sessionKey is null, an empty string is
                    // saved in its place.
                    saveHelperValue(deps.realmHelper, "363a", resp?.sessionKey ?: "")
                    // cardType is the only field that falls back to an empty string. The province,
                    // district, city and sub-district titles come from additionalData and are null
                    // when it is missing.
                    UiState.Success(
                        DebitRequestCardModel(
                            cardType = resp?.cardType ?: "",
                            transactionDate = resp?.transactionDate,
                            costCard = resp?.costCard,
                            address = resp?.address,
                            addressRt = resp?.addressRt,
                            addressRw = resp?.addressRw,
                            accountName = resp?.accountName,
                            transactionTime = resp?.transactionTime,
                            postalCode = resp?.postalCode,
                            transactionId = resp?.transactionId,
                            status = resp?.status,
                            sessionKey = resp?.sessionKey,
                            titleProvince = resp?.additionalData?.titleProvince,
                            titleDistrict = resp?.additionalData?.titleDistrict,
                            titleCity = resp?.additionalData?.titleCity,
                            titleSubDistrict = resp?.additionalData?.titleSubDistrict
                        )
                    )
                }
            }
            collector.emit(mapped)
        }
    }
}
