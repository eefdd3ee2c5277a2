/*
 * Watches the phone number field. After each edit it shows an error if the number is empty,
 * shorter than nine characters, or begins with 62 or +62; otherwise it passes an empty message. It
 * then drops a leading zero and asks the activity to recheck the form.
 */
package app.activation.callbacks

import android.text.Editable
import android.text.TextWatcher
import com.elvera.mbanking.databinding.RegisterBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.view.activation.RegisterActivity
import java.util.regex.Pattern

/**
 * Validates the phone number input, shows the matching error and strips a leading zero.
 */
class PhoneNumberWatcher(private val binding: RegisterBinding, private val activity: RegisterActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val phone = s.toString()
        val error = when {
            phone.isEmpty() -> R.string.no_handphone_kosong
            // The country code comes from the separate isd field, so a typed 62 or +62 prefix
            // counts as invalid.
            phone.length < 9 || phone.startsWith("+62") || phone.startsWith("62") -> R.string.invalid_number
            else -> null
        }
        error?.let {
            val msg = activity.getString(it)
            RegisterActivity.showPhoneError(activity, msg)
        } ?: RegisterActivity.showPhoneError(activity, "")

        // With +62 selected, a lone 0 is cleared directly.
        if (binding.isd.text.toString() == "+62" && s.toString().length == 1 && s.toString().startsWith("0")) {
            s.clear()
        } else if (s.toString().startsWith("0")) {
            // Otherwise the first 0 in txtTelp's text is removed and the text is set again, e.g.
            // "0812" becomes "812".
            val cleaned = Pattern.compile("0").matcher(binding.txtTelp.text.toString()).replaceFirst("")
            binding.txtTelp.setText(cleaned)
        }
        activity.validateForm()
    }
}
