/*
 * Ignores its list argument and sets the receipt controls from isFromHistory: when opened from
 * history only the back image shows, otherwise only the OK button.
 */
package app.pdam.form.callbacks

import app.format.setVisible
import com.elvera.mbanking.databinding.ActivityPdamReceiptBinding
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamReceiptActivity

class ReceiptButtonsVisibilityAction(
    private val binding: ActivityPdamReceiptBinding,
    private val activity: PdamReceiptActivity
) : (List<Any?>) -> Unit {
    override fun invoke(it: List<Any?>) {
        binding.btnOk.setVisible(!activity.isFromHistory)
        binding.imgBack.setVisible(activity.isFromHistory)
    }
}
