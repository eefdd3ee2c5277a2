package app.qualebex.listeners

import com.elvera.mbanking.databinding.FragmentStepOneCcBinding as StepOneBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepOneCCFragment

/**
 * Listener for birth date field changes
 * Updates button state based on form validity
 */
class StepOneBirthDateFilled(
    private val fragment: StepOneCCFragment,
    private val binding: StepOneBinding
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        // Only non-emptiness is checked, not whether the text is a real date.
        fragment.birthDateValid = value.isNotEmpty()
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
