package app.qualebex.listeners

import com.elvera.mbanking.databinding.FragmentStepOneCcBinding as StepOneBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepOneCCFragment

/**
 * Listener for birth place field changes
 * Updates button state based on form validity
 */
class StepOneBirthPlaceFilled(
    private val fragment: StepOneCCFragment,
    private val binding: StepOneBinding
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        // Birth place is valid once non-empty; the button state is recomputed on every change.
        fragment.birthPlaceValid = value.isNotEmpty()
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
