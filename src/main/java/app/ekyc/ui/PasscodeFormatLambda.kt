/*
 * Checks the first PIN field of PasscodeFragment2 on each change. Once the text has six or more
 * characters, it is checked against a regex from string resources. The code then sets the
 * confirmation field's mismatch flag and refreshes the submit button.
 */
package app.ekyc.ui

import com.elvera.mbanking.R
import java.util.regex.Pattern

class PasscodeFormatLambda(private val host: PasscodeFragment2) : (String) -> Unit{

    override fun invoke(s: String) {
        //untuk validasi pin
        if (s.length >= 6) {
            val pinRegex = host.getString(R.string.alphanumeric_regex)
            val patternPinRegex = Pattern.compile(pinRegex)
            if (!patternPinRegex.matcher(s).matches()) {
                host.binding!!.pinInput.validate(false)
            } else {
                host.binding!!.pinInput.validate(true)
            }
        } else {
            host.binding!!.pinInput.validate(true)
        }
        //untuk validasi confirm pin
        if (host.binding!!.pinInput.getInputText() != host.binding!!.pinConfirm.getInputText()) {
            host.binding!!.pinConfirm.validate(true)
        } else {
            host.binding!!.pinConfirm.validate(false)
        }
        PasscodeFragment2.updateSubmitButton(host)
    }
}
