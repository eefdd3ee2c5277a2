/*
 * Checks the email text on each change and sets the empty or bad-format error, or clears it with
 * null. It then asks the activity to recheck the form.
 */
package app.activation.callbacks

import com.elvera.mbanking.databinding.RegisterBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.view.activation.RegisterActivity

/**
 * Validates the email address field and displays error messages.
 */
class EmailValidator(private val binding: RegisterBinding, private val activity: RegisterActivity) : (String) -> Unit {
    override fun invoke(email: String) {
        val editText = binding.edtEmail
        val resId = when {
            email.isEmpty() -> R.string.email_kosong
            Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}").matches(email) -> null
            else -> R.string.email_format_salah
        }
        editText.showErrorMessage(resId, false)
        activity.validateForm()
    }
}
