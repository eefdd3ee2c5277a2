package app.pelvelin.ui

import com.elvera.mbanking.R
import app.format.playAfterFadeOut
import com.elvera.mbanking.databinding.PelveLinChecklistBinding

class PelveLinChecklistAnimation(
    private val binding: PelveLinChecklistBinding
) : () -> Unit {

    override fun invoke() {
        // Hands the yellow checklist animation, its view and the transition layout to
        // playAfterFadeOut.
        playAfterFadeOut(
            binding.lottieChecklistYellow,
            binding.llSuccessTransition,
            R.raw.checklist_yellow
        )
    }
}
