/*
 * Watches a card-number field of CcPaymentSheet. While messageInput is visible, it sets the host's
 * confirm button and inputValid from the text length. It also groups the digits in fours with
 * spaces, and each edit it makes re-enters afterTextChanged.
 */
package app.ui.sheet

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.ui.binding.HelpFormBinding

class SpacingTextWatcher(
    private val inputLayout: HelpFormBinding,
    private val host: CcPaymentSheet
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val isInputVisible = inputLayout.messageInput.visibility == View.VISIBLE
        if (isInputVisible) {
            // Valid only above 18 characters; e.g. 16 digits with 3 spaces is 19 characters and
            // passes, while 15 digits with 3 spaces, 18 characters, does not.
            val valid = when {
                s.toString().isEmpty() -> {
                    host.setConfirmEnabled(false)
                    false
                }
                s.toString().length > 18 -> {
                    host.setConfirmEnabled(true)
                    true
                }
                else -> {
                    host.setConfirmEnabled(false)
                    false
                }
            }
            host.inputValid = valid
        }

        // Drops a trailing space at lengths 5, 10, 15…; deleting back from "1234 5" leaves "1234
        // ", which is trimmed to "1234".
        if (
            s.isNotEmpty() && (s.length % 5) == 0 &&
            s[s.length - 1] == ' '
        ) {
            s.delete(s.length - 1, s.length)
        }

        // A digit landing at lengths 5, 10, 15… gets a space inserted before it, so "12345"
        // becomes "1234 5".
        if (
            s.isNotEmpty() && (s.length % 5) == 0 &&
            Character.isDigit(s[s.length - 1])
        ) {
            // Only inserts while the text has at most three space-split parts, so at most three
            // spaces are added: "1234 5678 90123" becomes "1234 5678 9012 3", and a fourth group
            // gets no further space.
            if (TextUtils.split(s.toString(), " ").size <= 3) {
                s.insert(s.length - 1, " ")
            }
        }
    }
}
