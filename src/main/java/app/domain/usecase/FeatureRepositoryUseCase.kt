package app.domain.usecase

import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow

import app.domain.repository.transfer.TransferRepository

/**
 * Only exposes the transfer repository; it adds no logic of its own.
 */
class FeatureRepositoryUseCase(val repository: TransferRepository) {
    /** The transfer purposes in [languageCode] (lookup codes), mapped by PurposeListFlow. */
    operator fun invoke(languageCode: String) = PurposeListFlow(repository.getTransferCodes(languageCode))
}
