package app.qualebex.listeners

import com.elvera.mbanking.databinding.StepTwoBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment

/**
 * Listener for phone number field changes
 * Updates button state based on form validity
 */
class StepTwoPhoneFilled(
    private val fragment: StepTwoCCFragment,
    private val binding: StepTwoBinding
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        // Presence only; the phone number's format is not checked before enabling next.
        fragment.phoneValid = value.isNotEmpty()
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
