/*
 * Calls validate on officePhoneInputLayout with true when the formatted office phone number has at
 * most six characters, then refreshes the submit button.
 */
package app.address.form

import app.util3.AppHelper

class TruncatedInputLengthValidator(private val fragment: OccupationFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        val formatted = AppHelper.formatPhoneNumber(fragment.requireContext(), value)
        fragment.binding.officePhoneInputLayout.validate(formatted.length <= 6)
        fragment.updateSubmitButton()
    }
}
