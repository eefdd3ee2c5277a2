/*
 * Watches the confirmation field of PasscodeFragment. After each edit it compares that text with
 * the first passcode field and records the result in isConfirmMatched. It then shows or hides the
 * confirmation error and recomputes the submit button.
 */
package app.ekyc.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class PasscodeConfirmWatcher(private val fragment: PasscodeFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // This is an exact string comparison, so two empty fields count as matched.
        if (fragment.binding!!.etPasscode.text.toString() == s.toString()) {
            fragment.isConfirmMatched = true
            fragment.binding!!.rlErrorPasscodeConfirmation.visibility = View.GONE
        } else {
            fragment.isConfirmMatched = false
            fragment.binding!!.rlErrorPasscodeConfirmation.visibility = View.VISIBLE
        }
        PasscodeFragment.updateSubmitButton(fragment)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
