/*
 * Stores the picked source account on the form and, once the source field has text, clears its
 * info message, removing the warning the empty-field check puts there.
 */
package app.prepaid.form.listeners

import com.elvera.mbanking.R
import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidFormActivity
import com.elvera.mbanking.databinding.ActivityPrepaidFormBinding
import app.model.AccountDetail

class PrepaidFormDataUpdater(
        private val activity: PrepaidFormActivity,
        private val binding : ActivityPrepaidFormBinding
) : (AccountDetail) -> Unit {
    override fun invoke(data: AccountDetail) {
        activity.selectedSourceAccount = data
        if (activity.binding.edtSourceAcc.text.isNotEmpty()) binding
                .edtSourceAcc
                .setInfoMessage(null, R.color.colorTextError)
    }
}
