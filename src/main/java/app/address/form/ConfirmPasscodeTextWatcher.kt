/*
 * On every edit of the confirmation field, checks whether it equals the text of etPasscode. It
 * sets passcodeConfirmed and shows or hides the mismatch error, then asks the fragment to refresh
 * its submit button.
 */
package app.address.form

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isGone
import androidx.core.view.isVisible

class ConfirmPasscodeTextWatcher(private val fragment: CreatePasscodeFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        if (fragment.binding.etPasscode.text.toString() == s.toString()) {
            fragment.passcodeConfirmed = true
            fragment.binding.rlErrorPasscodeConfirmation.isGone = true
        } else {
            fragment.passcodeConfirmed = false
            fragment.binding.rlErrorPasscodeConfirmation.isVisible = true
        }
        // Runs in both branches so that the button follows the new flag.
        fragment.updateSubmitState()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
