/*
 * Formats the phone input, passes true to validate when the formatted text has eight characters or
 * fewer, then refreshes the button state.
 */
package app.ekyc.ui

import app.util3.AppHelper

class PhoneValidator(private val fragment: ReferralCodeFragment) : (String) -> Unit {
    override fun invoke(s: String) {
        val sd = AppHelper.formatPhoneNumberPrefix(fragment.requireContext(), s)
        fragment.binding!!.phoneNumberInputLayout.validate(sd.length <= 8)
        fragment.updateButtonState()
    }
}
