/*
 * Checks the email field of FormDeleteAccountActivity, shows an error or clears it, then checks
 * the whole form again.
 */
package app.deleteaccount.ui

import com.elvera.mbanking.R
import com.elvera.mbanking.view.deleteaccount.FormDeleteAccountActivity

class EmailValidationHandler(private val activity: FormDeleteAccountActivity) : Function1<String, Unit> {
    override fun invoke(email: String) {
        val errorResId: Int? = when {
            email.isEmpty() -> R.string.email_kosong
            !EMAIL_PATTERN.matches(email) -> R.string.email_format_salah
            else -> null
        }

        activity.binding.inputFirst.showErrorMessage(errorResId, false)
        activity.validateForm()
    }

    companion object {
        private val EMAIL_PATTERN: Regex = Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}")
    }
}
