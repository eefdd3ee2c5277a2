package app.domain.usecase

import app.billing.model.VirtualAccountInquiryResponse
import app.transfer.request.VaInquiryRequest
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow
import app.domain.repository.transfer.TransferRepository

/**
 * Holds one TransferRepository (private); invoke runs the virtual-account inquiry.
 */
class RepositoryHolder(val repository: TransferRepository) {
    /** The virtual-account inquiry, mapped by VaInquiryFlow. */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(request: VaInquiryRequest) =
        VaInquiryFlow(repository.getBillInquiryResult(request) as Flow<UiState<VirtualAccountInquiryResponse>>)
}
