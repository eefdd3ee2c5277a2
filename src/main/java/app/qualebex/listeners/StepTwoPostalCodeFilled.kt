package app.qualebex.listeners

import com.elvera.mbanking.databinding.StepTwoBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment

/**
 * Listener for postal code field changes
 * Updates button state based on form validity
 */
class StepTwoPostalCodeFilled(
    private val fragment: StepTwoCCFragment,
    private val binding: StepTwoBinding
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        // Presence only; this flag lives on the step two fragment, separate from step one's.
        fragment.postalCodeValid = value.isNotEmpty()
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
