/*
 * A no-argument function object that plays the yellow checklist animation on the success screen.
 * It calls playAfterFadeOut with the transition layout and the raw animation resource.
 */
package app.pelvelin.ui

import com.elvera.mbanking.R
import app.format.playAfterFadeOut
import com.elvera.mbanking.databinding.ActivityBiFastSuccessBinding

class PelveLinChecklistAnimation(
    private val binding: ActivityBiFastSuccessBinding
) : () -> Unit {

    override fun invoke() {
        binding.lottieChecklistYellow.playAfterFadeOut(
            binding.llSuccessTransition,
            R.raw.checklist_yellow
        )
    }
}
