/*
 * Records the chosen account and its product name on the activity, without updating the views or
 * submit state as SourceAccountCallback does.
 */
package app.deposit.click

import app.model.AccountDetail
import com.elvera.mbanking.view.deposito.DepositoFormInputActivity

/**
 * Stores the source account chosen by the user.
 */
class SourceAccountSelectionHandler(
    private val activity: DepositoFormInputActivity
) : (AccountDetail) -> Unit {

    override fun invoke(item: AccountDetail) {
        activity.run {
            selectedSourceModel =
                item
            accProdName = item.accProdName
        }
    }
}
