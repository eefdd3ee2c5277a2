/*
 * Wraps the transfer repository's result stream for a request and method in PaymentOtherBankFlow.
 * Because invoke is an operator, callers call the use case like a function.
 */
package app.domain.usecase

import app.billing.model.ResultListResponse
import app.transfer.request.PaymentTransferOtherBankRequest
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow

import app.domain.repository.transfer.TransferRepository

class PaymentRepositoryUseCase(val repository: TransferRepository ) {
    /** The other-bank transfer of the chosen method, mapped by PaymentOtherBankFlow. */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(request: PaymentTransferOtherBankRequest, method: String) =
        PaymentOtherBankFlow(repository.getTransferResult(request, method) as Flow<UiState<out ResultListResponse>>)
}
