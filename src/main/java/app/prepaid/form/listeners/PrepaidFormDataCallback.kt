/*
 * Records the account chosen in the source-account picker as the prepaid form's selected source
 * account.
 */
package app.prepaid.form.listeners

import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidFormActivity
import app.model.AccountDetail

class PrepaidFormDataCallback(private val activity: PrepaidFormActivity) : (AccountDetail) -> Unit {
    override fun invoke(data: AccountDetail) {
        activity.selectedSourceAccount = data
    }
}
