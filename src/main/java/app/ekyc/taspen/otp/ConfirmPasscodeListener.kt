/*
 * Compares the confirmation passcode with the new-passcode field on each change and stores the
 * result in the owner's confirmPasscodeMatches flag. It then shows or clears the mismatch error
 * and lets the owner recompute its next button.
 */
package app.ekyc.taspen.otp

import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentCreatePasscodeNewBinding

class ConfirmPasscodeListener(
    private val binding: FragmentCreatePasscodeNewBinding,
    private val owner: CreatePasscodeFragment
) : (String) -> Unit {
    override fun invoke(input: String) {
        if (binding.etPasscodeNew.text == input) {
            owner.confirmPasscodeMatches = true
            binding.etPasscodeConfirm.showFieldError(null)
        } else {
            owner.confirmPasscodeMatches = false
            binding.etPasscodeConfirm.showFieldError(owner.getString(R.string.passcode_does_not_match), setCursorAtEnd = true)
        }
        CreatePasscodeFragment.updateNextButtonState(owner)
    }
}
