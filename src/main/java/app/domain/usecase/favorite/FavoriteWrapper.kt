package app.domain.usecase.favorite

import app.domain.usecase.AddFavoriteTransaction
import app.domain.usecase.BankListUseCase
import app.domain.usecase.BankTransferUseCase
import app.domain.usecase.RepositoryHolder
import app.domain.usecase.RepositoryUseCase

/**
 * Data class over five private dependencies. Equality and hashCode depend on all five.
 */
data class FavoriteWrapper(
    private val getBankListAndTransferMethod: BankListUseCase,
    private val inquiryVA: RepositoryHolder,
    private val inquiryTransferOtherBank: BankTransferUseCase,
    private val addFavoriteTransaction: AddFavoriteTransaction,
    private val getListFavorite: RepositoryUseCase
)
