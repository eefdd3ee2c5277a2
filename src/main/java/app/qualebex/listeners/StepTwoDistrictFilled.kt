package app.qualebex.listeners

import com.elvera.mbanking.databinding.StepTwoBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment

/**
 * Listener for district field changes
 * Updates button state based on form validity
 */
class StepTwoDistrictFilled(
    private val fragment: StepTwoCCFragment,
    private val binding: StepTwoBinding
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        // The flag is set before the form check so the button sees this field's new state.
        fragment.districtValid = value.isNotEmpty()
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
