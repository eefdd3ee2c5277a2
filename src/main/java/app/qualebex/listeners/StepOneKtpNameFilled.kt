package app.qualebex.listeners

import com.elvera.mbanking.databinding.FragmentStepOneCcBinding as StepOneBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepOneCCFragment

/**
 * Listener for KTP name field changes
 * Updates button state based on form validity
 */
class StepOneKtpNameFilled(
    private val fragment: StepOneCCFragment,
    private val binding: StepOneBinding
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        // Any non-empty KTP name is valid; the button recomputes from all step one flags.
        fragment.ktpNameValid = value.isNotEmpty()
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
