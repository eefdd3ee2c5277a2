/*
 * Formats each edit as a phone number and passes to the second phone layout's validate whether the
 * result is six characters or fewer. It then refreshes submit.
 */
package app.address.form

import app.util3.AppHelper
class SecondPostalCodeCheck(
    private val fragment: EmergencyContactFragment
) : (String) -> Unit {

    override fun invoke(text: String) {
        val formatted = AppHelper.formatPhoneNumber(fragment.requireContext(), text)
        fragment.binding.secondPhoneInputLayout.validate(formatted.length <= 6)
        fragment.updateSubmitButton()
    }
}
