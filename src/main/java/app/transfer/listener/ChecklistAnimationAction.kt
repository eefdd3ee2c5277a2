/*
 * Runs as a no-argument action that gives the success screen's checklist Lottie view, its
 * transition layout and the checklist_yellow raw resource to playAfterFadeOut.
 */
package app.transfer.listener

import app.format.playAfterFadeOut
import app.ui.binding.TransferSuccessBinding
import com.elvera.mbanking.R

class ChecklistAnimationAction(
    private val binding: TransferSuccessBinding,
) : () -> Unit {
    override fun invoke() {
        binding.checklistLottie.playAfterFadeOut(binding.successTransitionLayout, R.raw.checklist_yellow)
    }
}
