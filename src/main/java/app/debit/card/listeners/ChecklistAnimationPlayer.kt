/*
 * Plays the yellow checklist animation through setAnimationAfterGone, with llSuccessTransition as
 * the view argument, when invoked as a no-argument callback.
 */
package app.debit.card.listeners

import app.format.setAnimationAfterGone
import com.elvera.mbanking.databinding.DebitChecklistBinding
import com.elvera.mbanking.R

/**
 * `lottieChecklistYellow.setAnimationAfterGone(llSuccessTransition,
 *  R.raw.checklist_yellow)`.
 */
class ChecklistAnimationPlayer(
    private val binding: DebitChecklistBinding,
) : () -> Unit {
    override fun invoke() {
        binding.lottieChecklistYellow.setAnimationAfterGone(
            binding.llSuccessTransition,
            R.raw.checklist_yellow,
        )
    }
}
