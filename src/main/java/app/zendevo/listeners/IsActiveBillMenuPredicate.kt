package app.zendevo.listeners

import bill.payment.model.BillPaymentMenu

/** Predicate matching bill payment menu items whose flag is set. */
object IsActiveBillMenuPredicate : (BillPaymentMenu) -> Boolean {
    override fun invoke(billMenuModel: BillPaymentMenu): Boolean {
        // A null isNewMenu counts as false, so only an explicit true matches.
        return billMenuModel.isNewMenu == true
    }
}
