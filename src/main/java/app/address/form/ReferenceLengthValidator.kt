/*
 * Calls validate on phoneNumberInputLayout with true when the formatted number has at most six
 * characters, then refreshes the submit button.
 */
package app.address.form

import app.util3.AppHelper

class ReferenceLengthValidator(private val fragment: ContactInfoFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.binding.phoneNumberInputLayout.validate(AppHelper.formatPhoneNumber(fragment.requireContext(), value).length <= 6)
        fragment.updateSubmitButton()
    }
}
