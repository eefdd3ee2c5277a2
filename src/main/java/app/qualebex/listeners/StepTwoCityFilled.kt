package app.qualebex.listeners

import com.elvera.mbanking.databinding.StepTwoBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment

/**
 * Listener for city field changes
 * Updates button state based on form validity
 */
class StepTwoCityFilled(
    private val fragment: StepTwoCCFragment,
    private val binding: StepTwoBinding
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        // Clearing the city flips the flag back, and the button follows on the same call.
        fragment.cityValid = value.isNotEmpty()
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
