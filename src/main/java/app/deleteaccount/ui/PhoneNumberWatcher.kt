/*
 * Checks the phone number field of FormDeleteAccountActivity after each change and reports any
 * error through applyErrorState. It then removes a leading zero and checks the form again.
 */
package app.deleteaccount.ui

import android.text.Editable
import android.text.TextWatcher
import com.elvera.mbanking.R
import com.elvera.mbanking.view.deleteaccount.FormDeleteAccountActivity
import java.util.regex.Matcher
import java.util.regex.Pattern

class PhoneNumberWatcher(private val activity: FormDeleteAccountActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        // Checks run in this order: empty, fewer than 9 characters, then a 62 or +62 prefix. For
        // example, 81234567 has 8 characters and fails the length check.
        val phoneError: Int? = when {
            s.toString().isEmpty() -> R.string.no_handphone_kosong
            s.toString().length <
                    9 -> { R.string.invalid_number }
            s.toString().startsWith("+62") || s.toString().startsWith("62") ->{ R.string.invalid_number }
            else -> null
        }

        phoneError?.let {
            FormDeleteAccountActivity.applyErrorState(activity, activity.getString(it))
        } ?: FormDeleteAccountActivity.applyErrorState(activity, "")

        when {
            // When textSecond shows +62, a lone 0 typed as the first character is cleared.
            activity.binding.textSecond.text.toString() == "+62" && s.toString().length == 1 && s.toString().startsWith("0") -> {
                s.clear()
            }
            // Otherwise, for input starting with 0, the first 0 in editText's text is removed and
            // the result written back, so 0812 becomes 812.
            s.toString().startsWith("0") -> {
                val phone = activity.binding.editText.text.toString()
                val input: CharSequence = "0"
                val pattern: Pattern = Pattern.compile(input.toString())
                val matcher: Matcher = pattern.matcher(phone)
                val phoneFix = matcher.replaceFirst("")

                activity.binding.editText.setText(phoneFix)
            }
        }

        activity.validateForm()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

}
