package app.qualebex.listeners

import com.elvera.mbanking.databinding.FragmentStepOneCcBinding as StepOneBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepOneCCFragment

/**
 * Listener for home phone field changes
 * Updates button state based on form validity
 */
class StepOneHomePhoneFilled(
    private val fragment: StepOneCCFragment,
    private val binding: StepOneBinding
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        // Home phone counts as valid once non-empty; its digits and length are not checked here.
        fragment.homePhoneValid = value.isNotEmpty()
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
