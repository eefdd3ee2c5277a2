/*
 * Callable that plays the yellow checklist animation on the status Lottie view through
 * playAfterFadeOut, with the status transition layout passed along.
 */
package app.prepaid.form.listeners

import app.format.playAfterFadeOut
import app.ui.binding.PrepaidPaymentStatusBinding
import com.elvera.mbanking.R

class StatusAnimationStarter(
    private val binding: PrepaidPaymentStatusBinding
) : () -> Unit {
    override fun invoke() {
        binding.lottieStatus.playAfterFadeOut(
            binding.layoutStatusTransition,
            R.raw.checklist_yellow
        )
    }
}
