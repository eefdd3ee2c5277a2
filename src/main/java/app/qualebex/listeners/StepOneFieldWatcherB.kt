/*
 * Receives a string, sets provinceValid to whether it is non-empty, and only then sets Next's
 * enabled state from the fragment's isFormValid result.
 */
package app.qualebex.listeners

import com.elvera.mbanking.databinding.FragmentStepOneCcBinding as StepOneBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepOneCCFragment

class StepOneFieldWatcherB(
    private val fragment: StepOneCCFragment,
    private val binding: StepOneBinding
) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.provinceValid = value.isNotEmpty()
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
