/*
 * Callback for a filled virtual number: it shows the number in the second input and locks it with
 * setInactive(true).
 */
package app.zendevo.listeners

import com.elvera.mbanking.view.zendevo.BillVirtualAccountActivity
import app.ui.binding.FormToolbarBinding

class VirtualNumberFilledAction(
    private val binding: FormToolbarBinding,
    private val activity: BillVirtualAccountActivity
) : (String) -> Unit {
    override fun invoke(filledNumber: String) {
        binding.inputSecond.apply {
            setInactive(true)
            setText(filledNumber)
        }
        // Runs after setText, so the recomputed next-button state sees the newly set number.
        activity.updateNextButtonState()
    }
}
