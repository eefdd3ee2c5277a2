/*
 * Receives a string, marks cityValid true only when it is non-empty, then sets Next enabled from
 * isFormValid, which already sees the new flag.
 */
package app.qualebex.listeners

import com.elvera.mbanking.databinding.FragmentStepOneCcBinding as StepOneBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepOneCCFragment

class StepOneFieldWatcherC(
    private val fragment: StepOneCCFragment,
    private val binding: StepOneBinding
) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.cityValid = value.isNotEmpty()
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
