package app.domain.usecase

import app.billing.model.ProductListResponse
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow

import app.domain.repository.transfer.TransferRepository

/**
 * Holds a private TransferRepository; invoke runs its call.
 */
class BankListUseCase(private val repository: TransferRepository) {
    /** The banks with their transfer methods (URL.TRANSFER_LIMITS), mapped by BankListFlow. */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke() = BankListFlow(repository.getTransferLimits() as Flow<UiState<ProductListResponse>>)
}
