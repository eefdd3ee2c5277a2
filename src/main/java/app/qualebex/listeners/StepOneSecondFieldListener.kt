/*
 * Sets educationValid from whether the step-one education text is non-empty, then re-evaluates the
 * Next button through the fragment's isFormValid.
 */
package app.qualebex.listeners

import com.elvera.mbanking.databinding.FragmentStepOneCcBinding as StepOneBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepOneCCFragment

class StepOneSecondFieldListener(private val fragment: StepOneCCFragment, private val binding: StepOneBinding) : (String) -> Unit {
    override fun invoke(s: String) {
        fragment.educationValid = s.isNotEmpty()
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
