/*
 * Re-validates the new passcode on every change, using four injected rules plus the owner's
 * passcodePattern. The four requirement labels switch between valid and pending marks, and
 * newPasscodeValid follows the pattern match. confirmPasscodeMatches is recomputed against the
 * confirmation field, so editing the passcode after confirming keeps the flag current. Finally the
 * owner's next button is updated.
 */
package app.ekyc.taspen.otp

import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentCreatePasscodeNewBinding

class PasscodeInputListener(
    private val charsetRule: (String) -> Boolean,
    private val owner: CreatePasscodeFragment,
    private val binding: FragmentCreatePasscodeNewBinding,
    private val digitRule: (String) -> Boolean,
    private val lowercaseRule: (String) -> Boolean,
    private val uppercaseRule: (String) -> Boolean
) : (String) -> Unit {
    override fun invoke(input: String) {
        // A true charsetRule result rejects the input outright. The requirement labels keep their
        // earlier marks, and only the flag and the error change.
        if (charsetRule(input)) {
            owner.newPasscodeValid = false
            binding.etPasscodeNew.showFieldError(owner.getString(R.string.passcode_doesnt_meet_the_requirement), setCursorAtEnd = true)
        } else {
            binding.etPasscodeNew.showFieldError(null)
            // Only exactly 8 characters passes; for example, 7 or 9 leaves the length label
            // pending.
            if (input.length == 8) {
                owner.markFieldValid(binding.tvPasscodeDigit)
            } else {
                owner.markFieldPending(binding.tvPasscodeDigit)
            }

            if (digitRule(input)) {
                owner.markFieldValid(binding.tvPasscodeNumber)
            } else {
                owner.markFieldPending(binding.tvPasscodeNumber)
            }

            if (lowercaseRule(input)) {
                owner.markFieldValid(binding.tvPasscodeLower)
            } else {
                owner.markFieldPending(binding.tvPasscodeLower)
            }

            if (uppercaseRule(input)) {
                owner.markFieldValid(binding.tvPasscodeUpper)
            } else {
                owner.markFieldPending(binding.tvPasscodeUpper)
            }
            // The labels only inform the user; this pattern match alone sets newPasscodeValid.
            if (owner.passcodePattern.matches(input)) {
                owner.newPasscodeValid = true
                binding.etPasscodeNew.showFieldError(null)
            } else {
                owner.newPasscodeValid = false
                binding.etPasscodeNew.showFieldError(owner.getString(R.string.passcode_doesnt_meet_the_requirement), setCursorAtEnd = true)
            }
            // Both empty counts as a match, while an empty confirmation against non-empty input
            // counts as a mismatch.
            if (binding.etPasscodeConfirm.text == input) {
                owner.confirmPasscodeMatches = true
                binding.etPasscodeConfirm.showFieldError(null)
            } else {
                owner.confirmPasscodeMatches = false
                binding.etPasscodeConfirm.showFieldError(owner.getString(R.string.passcode_doesnt_meet_the_requirement), setCursorAtEnd = true)
            }
        }
        // Runs after both branches, so the button reflects the flags after every keystroke.
        CreatePasscodeFragment.updateNextButtonState(owner)
    }
}
