/*
 * Validates the PIN field on each change, then re-checks the confirmation field against it, and
 * refreshes the submit button last.
 */
package app.ekyc.taspen.otp

import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentCreatePinNewBinding
import java.util.regex.Pattern

class PinValidationListener(
    private val binding: FragmentCreatePinNewBinding,
    private val fragment: CreatePinFragment
) : (String) -> Unit {
    override fun invoke(rawInput: String) {
        // Three cases: empty, shorter than 6, and 6 or more. For example, "12345" falls through to
        // the last branch and gets the six-digit message.
        if (rawInput.isEmpty()) {
            binding.pinInputLayout.showFieldError(fragment.getString(R.string.msg_error_empty_field), setCursorAtEnd = true)
        } else if (rawInput.length >= 6) {
            // The regex is read from resources and compiled on every call, and matches requires
            // the whole input to fit it.
            val alphanumeric = fragment.getString(R.string.alphanumeric_regex)
            val pattern = Pattern.compile(alphanumeric)
            val matcher = pattern.matcher(rawInput)
            if (matcher.matches()) {
                binding.pinInputLayout.showFieldError(fragment.getString(R.string.pin_still_less_than_six_digit), setCursorAtEnd = true)
            } else {
                binding.pinInputLayout.showFieldError(null)
            }
        } else {
            binding.pinInputLayout.showFieldError(fragment.getString(R.string.pin_still_less_than_six_digit), setCursorAtEnd = true)
        }

        // An empty confirmation is skipped, so no mismatch error appears before the user starts
        // typing there.
        if (binding.confirmationPinInputLayout.text.isNotEmpty()) {
            if (binding.pinInputLayout.text != binding.confirmationPinInputLayout.text)
                binding.confirmationPinInputLayout.showFieldError(fragment.getString(R.string.pin_is_not_same_as_pin), setCursorAtEnd = true)
            else
                binding.confirmationPinInputLayout.showFieldError(null)
        }
        CreatePinFragment.refreshSubmitButton(fragment)
    }
}
