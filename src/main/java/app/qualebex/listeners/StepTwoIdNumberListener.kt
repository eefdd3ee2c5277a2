/*
 * Validates the step-two ID number length into officeFieldsValid, marks the field's background
 * when the entry is invalid and re-evaluates the Next button.
 */
package app.qualebex.listeners

import com.elvera.mbanking.databinding.StepTwoBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment

// Step 2 - Field validators
class StepTwoIdNumberListener(private val fragment: StepTwoCCFragment, private val binding: StepTwoBinding) : (String) -> Unit {
    override fun invoke(s: String) {
        fragment.officeFieldsValid = s.isNotEmpty() && (s.length == 15 || s.length == 16)
        // A 14-character entry is marked, while an empty one is invalid yet shown unmarked.
        if (!fragment.officeFieldsValid && s.isNotEmpty()) {
            binding.edtIdNumber.setBackground(true)
        } else {
            binding.edtIdNumber.setBackground(false)
        }
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
