/*
 * Bundles the prepaid bill flow's use cases in one data class: source account list, product list,
 * inquiry, payment, adding a favorite and purchase status check.
 */
package m.i.a.y.b.c.prepaid

import app.domain.usecase.AddFavoriteTransaction
import app.domain.usecase.BillRepositoryHolder
import app.domain.usecase.BillRepositoryUseCase
import app.domain.usecase.BillUseCase
import app.domain.usecase.BillUseCase2
import app.domain.usecase.DebitAccountListParser

data class PrepaidWrapper(
    val getSourceAccountList: DebitAccountListParser,
    val getBillProductList: BillUseCase2,
    val billInquiryTransaction: BillUseCase,
    val billPaymentTransaction: BillRepositoryUseCase,
    val addFavoriteTransaction: AddFavoriteTransaction,
    val checkStatusPurchases: BillRepositoryHolder
)
