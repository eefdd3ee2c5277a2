/*
 * Records whether the step-one marital status text is non-empty, then re-evaluates the Next button
 * with the fragment's isFormValid, so the flag is set before the check runs.
 */
package app.qualebex.listeners

import com.elvera.mbanking.databinding.FragmentStepOneCcBinding as StepOneBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepOneCCFragment

// Step 1 - Field validators
class StepOneFirstFieldListener(private val fragment: StepOneCCFragment, private val binding: StepOneBinding) : (String) -> Unit {
    override fun invoke(s: String) {
        fragment.maritalStatusValid = s.isNotEmpty()
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
