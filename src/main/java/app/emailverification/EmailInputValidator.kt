/*
 * Validates a typed email against a format pattern and the current address, then passes both
 * results and one error text to the screen.
 */
package app.emailverification

import com.elvera.mbanking.R
import com.elvera.mbanking.view.emailVerification.EmailVerificationActivity

class EmailInputValidator(
    private val activity: EmailVerificationActivity,
    private val currentEmail: String
) : (String) -> Unit {
    override fun invoke(email: String) {
        // The text is picked even for valid input: empty is checked first, then same-as-current,
        // and anything else gets the format error.
        val errorMessage = if (email.isEmpty()) activity.getString(R.string.email_kosong)
                else if (email == currentEmail) activity.getString(R.string.use_other_email)
                else activity.getString(R.string.email_format_salah)
        val isValidEmail = email.matches(EMAIL_PATTERN.toRegex())
        val isSimilarEmail = email == currentEmail
        activity.applyEmailState(isValidEmail, isSimilarEmail, errorMessage)
    }

    companion object {
        private const val EMAIL_PATTERN = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}"
    }
}
