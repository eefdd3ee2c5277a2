/*
 * Adapts a virtual-account inquiry flow into a flow of inquiry-model states.
 */
package app.domain.usecase

import app.billing.model.VirtualAccountInquiryResponse
import app.payment.model.VAInquiryModel
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VaInquiryFlow(
    private val upstream: Flow<UiState<VirtualAccountInquiryResponse>>
) : Flow<UiState<VAInquiryModel>> {
    override suspend fun collect(collector: FlowCollector<UiState<VAInquiryModel>>) {
        // Each collect routes upstream states through a new converter.
        upstream.collect(VaInquiryFlowCollector(collector))
    }
}
