/*
 * Saves the account detail to the form state and flags the account valid before updateNextButton
 * runs, so that call sees both.
 */
package app.pdam.form.callbacks

import app.model.AccountDetail
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamFormActivity

class ApplyFormDataLambda(private val activity: PdamFormActivity) : (AccountDetail) -> Unit {
    override fun invoke(data: AccountDetail) {
        activity.formState = data
        activity.accountValid = true
        activity.updateNextButton()
    }
}
