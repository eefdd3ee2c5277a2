/*
 * Re-evaluates the first passcode field of PasscodeFragment after each edit. If the text has any
 * symbol, it only sets hasNoSymbols false and shows the passcode error. Otherwise it updates four
 * rule labels through the companion helpers, sets hasNoSymbols from strengthRegex and re-checks
 * the match with the confirmation field. Every path ends with updateSubmitButton.
 */
package app.ekyc.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class PasscodeRulesWatcher(
    private val specialCharRegex: Regex,
    private val fragment: PasscodeFragment,
    private val digitRegex: Regex,
    private val lowercaseRegex: Regex,
    private val uppercaseRegex: Regex
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {

        // In this branch the error is hidden first, and the strengthRegex check below may show it
        // again.
        if (!specialCharRegex.containsMatchIn(s.toString())) {
            fragment.binding!!.rlErrorPasscode.visibility = View.GONE
            // The length label is met only at exactly 8 characters, while strengthRegex accepts 8
            // or more. For example, 'Abcdefgh1' (9 characters) sets hasNoSymbols true but leaves
            // this label unmet.
            if (s.toString().length == 8) {
                PasscodeFragment.markRuleMet(fragment, fragment.binding!!.tvPasscodeDigit)
            } else {
                PasscodeFragment.markRuleUnmet(fragment, fragment.binding!!.tvPasscodeDigit)
            }
            if (s.toString().contains(lowercaseRegex)) {
                PasscodeFragment.markRuleMet(fragment, fragment.binding!!.tvPasscodeLower)
            } else {
                PasscodeFragment.markRuleUnmet(fragment, fragment.binding!!.tvPasscodeLower)
            }
            if (s.toString().contains(digitRegex)) {
                PasscodeFragment.markRuleMet(fragment, fragment.binding!!.tvPasscodeNumber)
            } else {
                PasscodeFragment.markRuleUnmet(fragment, fragment.binding!!.tvPasscodeNumber)
            }
            if (s.toString().contains(uppercaseRegex)) {
                PasscodeFragment.markRuleMet(fragment, fragment.binding!!.tvPasscodeUpper)
            } else {
                PasscodeFragment.markRuleUnmet(fragment, fragment.binding!!.tvPasscodeUpper)
            }
            if (s.toString().contains(fragment.strengthRegex)) {
                fragment.hasNoSymbols = true
                fragment.binding!!.rlErrorPasscode.visibility = View.GONE
            } else {
                fragment.hasNoSymbols = false
                fragment.binding!!.rlErrorPasscode.visibility = View.VISIBLE
            }
            // Editing the first field also re-checks the match, so isConfirmMatched stays current
            // when the confirmation was typed first.
            if (fragment.binding!!.etPasscodeConfirmation.text.toString() == s.toString()) {
                fragment.isConfirmMatched = true
                fragment.binding!!.rlErrorPasscodeConfirmation.visibility = View.GONE
            } else {
                fragment.isConfirmMatched = false
                fragment.binding!!.rlErrorPasscodeConfirmation.visibility = View.VISIBLE
            }
        } else {
            // When the text has a symbol, the rule labels and isConfirmMatched keep their previous
            // values; only the flag and the error change.
            fragment.hasNoSymbols = false
            fragment.binding!!.rlErrorPasscode.visibility = View.VISIBLE
        }
        PasscodeFragment.updateSubmitButton(fragment)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
