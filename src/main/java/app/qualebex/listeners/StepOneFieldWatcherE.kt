/*
 * Receives a string, sets subDistrictValid to whether it is non-empty, and only then sets Next's
 * enabled state from the fragment's isFormValid result.
 */
package app.qualebex.listeners

import com.elvera.mbanking.databinding.FragmentStepOneCcBinding as StepOneBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepOneCCFragment

class StepOneFieldWatcherE(
    private val fragment: StepOneCCFragment,
    private val binding: StepOneBinding
) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.subDistrictValid = value.isNotEmpty()
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
