package app.zendevo.listeners

import bill.payment.model.BillPaymentMenuResponseModel

/** Predicate matching bill payment menu items whose flag is set. */
object IsActiveBillMenuPredicate : (BillPaymentMenuResponseModel) -> Boolean {
    override fun invoke(billMenuModel: BillPaymentMenuResponseModel): Boolean {
        // A null isNewMenu counts as false, so only an explicit true matches.
        return billMenuModel.isNewMenu == true
    }
}
