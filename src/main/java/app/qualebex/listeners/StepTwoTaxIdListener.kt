/*
 * Validates the step-two npwp entry, which is valid only at 15 or 16 characters. It marks the
 * field's background when the entry is non-empty but another length, then re-evaluates the Next
 * button.
 */
package app.qualebex.listeners

import com.elvera.mbanking.databinding.StepTwoBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment

class StepTwoTaxIdListener(private val fragment: StepTwoCCFragment, private val binding: StepTwoBinding) : (String) -> Unit {
    override fun invoke(s: String) {
        fragment.npwpValid = s.isNotEmpty() && (s.length == 15 || s.length == 16)
        if (!fragment.npwpValid && s.isNotEmpty()) {
            binding.edtNpwp.setBackground(true)
        } else {
            binding.edtNpwp.setBackground(false)
        }
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
