/*
 * Invoked with no arguments, it plays the checklist_yellow raw animation in the status Lottie view
 * through playAfterFadeOut, passing the transition layout.
 */
package app.pdam.form.callbacks

import app.format.playAfterFadeOut
import app.ui.binding.PrepaidPaymentStatusBinding
import com.elvera.mbanking.R

class PlayStatusAnimationAction(private val binding: PrepaidPaymentStatusBinding) : () -> Unit {
    override fun invoke() {
        binding.lottieStatus.playAfterFadeOut(
            binding.layoutStatusTransition,
            R.raw.checklist_yellow
        )
    }
}
