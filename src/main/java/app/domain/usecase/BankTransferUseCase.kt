package app.domain.usecase

import app.billing.model.TransferOtherBankInquiryResponse
import app.transfer.request.TransferOtherBankInquiryRequest
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow

import app.domain.repository.transfer.TransferRepository

/**
 * Holds a private TransferRepository; invoke runs its call.
 */
class BankTransferUseCase(val repository: TransferRepository) {
    /** The other-bank inquiry of the chosen method, mapped by TransferOtherBankFlow. */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(request: TransferOtherBankInquiryRequest, method: String) =
        TransferOtherBankFlow(repository.getPelveLinStatus(request, method) as Flow<UiState<TransferOtherBankInquiryResponse>>)
}
