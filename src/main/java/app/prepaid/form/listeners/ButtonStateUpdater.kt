/*
 * Sets the receipt's button visibility from the activity's history flag and status code, and
 * ignores the list it receives.
 */
package app.prepaid.form.listeners

import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidReceiptActivity

import app.format.setVisible
import com.elvera.mbanking.databinding.PrepaidReceiptBinding

internal class ButtonStateUpdater(
    private val binding: PrepaidReceiptBinding,
    private val activity: PrepaidReceiptActivity
) : (List<Any>) -> Unit {
    override fun invoke(list: List<Any>) {
        // Shown only for history receipts whose status code is exactly "85".
        binding.btnCheckStatus.setVisible(activity.isFromHistory && activity.statusCode == "85")
        binding.btnOk.setVisible(!activity.isFromHistory)
        binding.imgBack.setVisible(activity.isFromHistory)
    }
}
