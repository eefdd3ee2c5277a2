/*
 * Sets subDistrictValid from whether the step-two sub-district text is non-empty, then
 * re-evaluates the Next button through isFormValid.
 */
package app.qualebex.listeners

import com.elvera.mbanking.databinding.StepTwoBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment

class StepTwoSixthFieldListener(private val fragment: StepTwoCCFragment, private val binding: StepTwoBinding) : (String) -> Unit {
    override fun invoke(s: String) {
        fragment.subDistrictValid = s.isNotEmpty()
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
