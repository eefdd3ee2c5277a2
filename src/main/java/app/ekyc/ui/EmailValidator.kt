/*
 * Matches the email text against a regex, passes true to validate when it does not match, then
 * refreshes the button state.
 */
package app.ekyc.ui

class EmailValidator(private val fragment: ReferralCodeFragment) : (String) -> Unit {
    override fun invoke(s: String) {
        val emailPattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}".toRegex()
        fragment.binding!!.emailInputLayout.validate(!s.matches(emailPattern))
        fragment.updateButtonState()
    }
}
