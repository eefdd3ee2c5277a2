/*
 * Sets nameValid from whether the step-three name text is non-empty, then re-evaluates the Next
 * button through the fragment's isFormValid.
 */
package app.qualebex.listeners

import com.elvera.mbanking.databinding.FragmentStepThreeCcBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepThreeCCFragment

class StepThreeFieldListener(private val fragment: StepThreeCCFragment, private val binding: FragmentStepThreeCcBinding) : (String) -> Unit {
    override fun invoke(s: String) {
        fragment.nameValid = s.isNotEmpty()
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
