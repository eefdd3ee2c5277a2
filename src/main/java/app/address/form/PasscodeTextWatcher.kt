/*
 * Re-evaluates the passcode after each edit of etPasscode. It ticks or unticks the length, digit,
 * lowercase and uppercase lines of the checklist, sets passcodeValid from the fragment's
 * passcodeRegex, and shows passcodeContainsDivider whenever the passcode is not valid.
 * CreatePasscodeFragment passes in the checklist regexes, while the overall rule is read from the
 * fragment itself.
 */
package app.address.form

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible

class PasscodeTextWatcher(
    private val specialCharRegex: Regex,
    private val fragment: CreatePasscodeFragment,
    private val numberRegex: Regex,
    private val lowercaseRegex: Regex,
    private val uppercaseRegex: Regex
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val input = s.toString()
        if (specialCharRegex.matches(input)) {
            fragment.passcodeValid = false
            fragment.binding.passcodeContainsDivider.isVisible = true
        } else {
            fragment.binding.passcodeContainsDivider.isVisible = false
            if (input.length == 8) {
                fragment.markRequirementMet(fragment.binding.tvPasscodeDigit)
            } else {
                fragment.markRequirementUnmet(fragment.binding.tvPasscodeDigit)
            }
            if (numberRegex.matches(input)) {
                fragment.markRequirementMet(fragment.binding.tvPasscodeNumber)
            } else {
                fragment.markRequirementUnmet(fragment.binding.tvPasscodeNumber)
            }
            if (lowercaseRegex.matches(input)) {
                fragment.markRequirementMet(fragment.binding.tvPasscodeLower)
            } else {
                fragment.markRequirementUnmet(fragment.binding.tvPasscodeLower)
            }
            if (uppercaseRegex.matches(input)) {
                fragment.markRequirementMet(fragment.binding.tvPasscodeUpper)
            } else {
                fragment.markRequirementUnmet(fragment.binding.tvPasscodeUpper)
            }
            // Only this full check decides passcodeValid; the ticks above are for display only.
            // For example, "Abcdefgh" ticks lowercase and uppercase but fails here because it has
            // no digit.
            if (input.matches(fragment.passcodeRegex)) {
                fragment.passcodeValid = true
                fragment.binding.passcodeContainsDivider.isVisible = false
            } else {
                fragment.passcodeValid = false
                fragment.binding.passcodeContainsDivider.isVisible = true
            }
        }
        // Called on every path so that the button reflects the new passcodeValid.
        fragment.updateSubmitState()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
