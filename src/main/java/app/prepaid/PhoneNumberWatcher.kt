/*
 * Watches the phone number input. On every edit it formats the text and resets or looks up the
 * provider depending on the length, then refreshes the form state.
 */
package app.prepaid

import android.text.Editable
import android.text.TextWatcher
import app.util3.AppHelper

class PhoneNumberWatcher(private val fragment: PrepaidFragment) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable) {
        val number = AppHelper.formatPhoneNumberZero(fragment.requireContext(), s.toString())

        // A formatted length of 0 to 3 clears the input state. Exactly 4 triggers one provider
        // lookup as the user types past it. Length 5 or more does neither.
        when (number.length) {
            in 0..3 -> fragment.resetInput()
            4 -> fragment.findProviderForNumber(number)
        }

        // Runs after every edit, whatever the length.
        fragment.updateFormState()
    }
}
