/*
 * Sets rtValid from whether the step-one rt text is non-empty, then re-evaluates the Next button
 * through the fragment's isFormValid on each change.
 */
package app.qualebex.listeners

import com.elvera.mbanking.databinding.FragmentStepOneCcBinding as StepOneBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepOneCCFragment

class StepOneNinthFieldListener(private val fragment: StepOneCCFragment, private val binding: StepOneBinding) : (String) -> Unit {
    override fun invoke(s: String) {
        fragment.rtValid = s.isNotEmpty()
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
