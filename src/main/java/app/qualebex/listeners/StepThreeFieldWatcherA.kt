/*
 * Receives a string, sets numberValid to whether it is non-empty, and only then sets step three's
 * Next enabled state from the fragment's isFormValid result.
 */
package app.qualebex.listeners

import com.elvera.mbanking.databinding.FragmentStepThreeCcBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepThreeCCFragment

class StepThreeFieldWatcherA(
    private val fragment: StepThreeCCFragment,
    private val binding: FragmentStepThreeCcBinding
) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.numberValid = value.isNotEmpty()
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
