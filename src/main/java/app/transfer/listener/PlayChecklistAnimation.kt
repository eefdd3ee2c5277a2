/*
 * Function object that plays the checklist Lottie animation via playAfterFadeOut with the success
 * transition layout.
 */
package app.transfer.listener

import app.format.playAfterFadeOut
import app.ui.binding.TransferSuccessBinding
import com.elvera.mbanking.R

class PlayChecklistAnimation(
    private val binding: TransferSuccessBinding
) : () -> Unit {
    override fun invoke() {
        binding.checklistLottie.playAfterFadeOut(binding.successTransitionLayout, R.raw.checklist_yellow)
    }
}
