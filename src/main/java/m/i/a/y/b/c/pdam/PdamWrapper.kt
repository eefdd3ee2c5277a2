/*
 * Bundles the use cases the PDAM bill flow uses: source accounts, product list, bill inquiry, bill
 * payment, adding a favorite and checking purchase status. It also adds one alias property that
 * returns the source account use case under a second name.
 */
package m.i.a.y.b.c.pdam

import app.domain.usecase.AddFavoriteTransaction
import app.domain.usecase.BillRepositoryHolder
import app.domain.usecase.BillRepositoryUseCase
import app.domain.usecase.BillUseCase
import app.domain.usecase.BillUseCase2
import app.domain.usecase.DebitAccountListParser

data class PdamWrapper(
    val getSourceAccountList: DebitAccountListParser,
    val getBillProductList: BillUseCase2,
    val billInquiryTransaction: BillUseCase,
    val billPaymentTransaction: BillRepositoryUseCase,
    val addFavoriteTransaction: AddFavoriteTransaction,
    val checkStatusPurchases: BillRepositoryHolder
) {
    /** [getSourceAccountList] under the name the PDAM view model reads. */
    val sourceAccountList get() = getSourceAccountList
}
