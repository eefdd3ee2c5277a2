package app.domain.usecase.favorite

import app.domain.usecase.AddFavoriteTransaction
import app.domain.usecase.BankListUseCase
import app.domain.usecase.BankTransferUseCase
import app.domain.usecase.RepositoryHolder
import app.domain.usecase.RepositoryUseCase

/**
 * Data class over the five favourite use cases. Equality and hashCode depend on all five.
 */
data class FavoriteWrapper(
    val getBankListAndTransferMethod: BankListUseCase,
    val inquiryVA: RepositoryHolder,
    val inquiryTransferOtherBank: BankTransferUseCase,
    val addFavoriteTransaction: AddFavoriteTransaction,
    val getListFavorite: RepositoryUseCase
)
