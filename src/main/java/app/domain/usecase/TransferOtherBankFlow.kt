/*
 * Wraps an other-bank inquiry flow so collectors get states holding the inquiry model, not the raw
 * response.
 */
package app.domain.usecase

import app.billing.model.TransferOtherBankInquiryResponse
import app.payment.model.TransferOtherBankInquiryModel
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransferOtherBankFlow(
    private val upstream: Flow<UiState<TransferOtherBankInquiryResponse>>
) : Flow<UiState<TransferOtherBankInquiryModel>> {
    override suspend fun collect(collector: FlowCollector<UiState<TransferOtherBankInquiryModel>>) {
        // Every collect wraps the downstream collector in a new converter.
        upstream.collect(TransferOtherBankFlowCollector(collector))
    }
}
