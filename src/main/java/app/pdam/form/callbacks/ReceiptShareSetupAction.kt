/*
 * Given a flag, calls runWithViewsHidden on the receipt layout with the share icon, OK button and
 * back image. It passes ReceiptButtonsVisibilityAction as the action, which sets OK and back from
 * isFromHistory instead of showing both.
 */
package app.pdam.form.callbacks

import app.format.runWithViewsHidden
import com.elvera.mbanking.databinding.ActivityPdamReceiptBinding
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamReceiptActivity

class ReceiptShareSetupAction(
    private val binding: ActivityPdamReceiptBinding,
    private val activity: PdamReceiptActivity
) : (String) -> Unit {
    override fun invoke(flag: String) {
        runWithViewsHidden(
            binding.linearLayout,
            activity.tools,
            flag,
            binding.imgShare,
            binding.btnOk,
            binding.imgBack,
            action = ReceiptButtonsVisibilityAction(binding, activity)
        )
    }
}
