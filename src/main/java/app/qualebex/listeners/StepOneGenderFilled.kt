package app.qualebex.listeners

import com.elvera.mbanking.databinding.FragmentStepOneCcBinding as StepOneBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepOneCCFragment

/**
 * Listener for gender field changes
 * Updates button state based on form validity
 */
class StepOneGenderFilled(
    private val fragment: StepOneCCFragment,
    private val binding: StepOneBinding
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        // Any non-empty gender text is valid; the button reflects all step one fields.
        fragment.genderValid = value.isNotEmpty()
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
