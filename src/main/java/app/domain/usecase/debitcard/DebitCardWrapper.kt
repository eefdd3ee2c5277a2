/*
 * Bundles fifteen debit-card use cases into one immutable value, so a consumer can take them all
 * through a single constructor parameter. It has no logic of its own, and callers reach each
 * operation through its property.
 */
package app.domain.usecase.debitcard

import app.domain.usecase.AreaLookupUseCase
import app.domain.usecase.DebitCardBlockUseCase
import app.domain.usecase.DebitCardCatalogUseCase
import app.domain.usecase.DebitCardDetailsUseCase
import app.domain.usecase.DebitCardLimitUseCase
import app.domain.usecase.DebitCardStatusUseCase
import app.domain.usecase.DebitCardUseCase
import app.domain.usecase.DebitCardUseCase2
import app.domain.usecase.DebitRepositoryHolder
import app.domain.usecase.DebitRepositoryUseCase
import app.domain.usecase.DebitRepositoryUseCase2
import app.domain.usecase.DebitUseCase
import app.domain.usecase.DebitUseCase2
import app.domain.usecase.SubmitDebitChangeCardUseCase
import app.domain.usecase.SubmitDebitRequestCardDeps

/**
 * As a data class, its equals, hashCode and toString come from all fifteen properties, and copy
 * can swap one use case, for example in a test, while keeping the other fourteen. Each property's
 * declared type, not its name, decides what must be supplied: for example, changeDebitCardPin
 * takes a DebitCardLimitUseCase and getDebitHoldBalance takes a DebitRepositoryHolder.
 */
data class DebitCardWrapper(
    val getDebitCardDetail: DebitCardUseCase2,
    val getDebitHoldBalance: DebitRepositoryHolder,
    val getDebitCardCVV: DebitCardUseCase,
    val blockUnblockDebitCard: DebitCardDetailsUseCase,
    val changeDebitCardPin: DebitCardLimitUseCase,
    val resetDebitCardPin: DebitCardCatalogUseCase,
    val getDebitCardRequestReason: DebitCardBlockUseCase,
    val getDebitCardProductList: DebitCardStatusUseCase,
    val getDebitCardAddressList: DebitUseCase,
    val createDebitAddress: DebitRepositoryUseCase,
    val deleteDebitAddress: DebitUseCase2,
    val getMasterDataLocation: AreaLookupUseCase,
    val submitDebitChangeCard: SubmitDebitChangeCardUseCase,
    val submitDebitRequestCard: SubmitDebitRequestCardDeps,
    val createDebitCardPin: DebitRepositoryUseCase2
)
