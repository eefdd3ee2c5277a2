package app.qualebex.listeners

import com.elvera.mbanking.databinding.StepTwoBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment

/**
 * Listener for province field changes
 * Updates button state based on form validity
 */
class StepTwoProvinceFilled(
    private val fragment: StepTwoCCFragment,
    private val binding: StepTwoBinding
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        // Re-checked on each change, so clearing the province disables the next button again.
        fragment.provinceValid = value.isNotEmpty()
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
