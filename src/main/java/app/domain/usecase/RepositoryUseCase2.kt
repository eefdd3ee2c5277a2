/*
 * Sends a PelveLin inquiry through the transfer repository and wraps the resulting flow in
 * InquiryPelveLinFlow.
 */
package app.domain.usecase

import app.billing.model.BankListTransferResponse
import app.transfer.request.PelveLinInquiryRequest
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow

import app.domain.repository.transfer.TransferRepository

class RepositoryUseCase2 (
    val repository: TransferRepository,
) {
    /** The BI-FAST inquiry, mapped by InquiryPelveLinFlow. */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(request: PelveLinInquiryRequest) =
        InquiryPelveLinFlow(repository.getPaymentPelveLin(request) as Flow<UiState<BankListTransferResponse>>)
}
