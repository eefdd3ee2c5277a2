/*
 * Stores a received account detail as the activity's form state, marks the account valid, then
 * refreshes the next button.
 */
package app.pdam.form.callbacks

import app.model.AccountDetail
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamFormActivity

class ApplyFormDataCopyLambda(private val activity: PdamFormActivity) : (AccountDetail) -> Unit {
    override fun invoke(data: AccountDetail) {
        activity.formState = data
        activity.accountValid = true
        activity.updateNextButton()
    }
}
