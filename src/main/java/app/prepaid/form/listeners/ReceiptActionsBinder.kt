/*
 * Wraps runWithViewsHidden for the receipt layout, passing it the activity's tools, the given
 * flag, and the share, OK, check-status and back views.
 */
package app.prepaid.form.listeners

import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidReceiptActivity

import app.format.runWithViewsHidden
import com.elvera.mbanking.databinding.PrepaidReceiptBinding

class ReceiptActionsBinder(
    private val binding: PrepaidReceiptBinding,
    private val activity: PrepaidReceiptActivity
) : (String) -> Unit {
    override fun invoke(flag: String) {
        binding.linearLayout.runWithViewsHidden(
            tools = activity.tools,
            flag = flag,
            view = arrayOf(binding.imgShare, binding.btnOk, binding.btnCheckStatus, binding.imgBack),
            onSuccess = ButtonStateUpdater(binding, activity)
        )
    }
}
