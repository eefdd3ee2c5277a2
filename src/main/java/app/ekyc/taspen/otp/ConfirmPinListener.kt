/*
 * Validates the PIN confirmation field on each change and refreshes the submit button afterwards.
 * Empty input gets the empty-field error; otherwise the two fields are compared for the mismatch
 * error.
 */
package app.ekyc.taspen.otp

import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentCreatePinNewBinding

class ConfirmPinListener(
    private val binding: FragmentCreatePinNewBinding,
    private val fragment: CreatePinFragment
) : (String) -> Unit {
    override fun invoke(input: String) {
        if (input.isEmpty()) {
            binding.confirmationPinInputLayout.showFieldError(fragment.getString(R.string.msg_error_empty_field), setCursorAtEnd = true)
        } else if (binding.pinInputLayout.text == binding.confirmationPinInputLayout.text) {
            binding.confirmationPinInputLayout.showFieldError(null)
        } else {
            binding.confirmationPinInputLayout.showFieldError(fragment.getString(R.string.pin_is_not_same_as_pin), setCursorAtEnd = true)
        }
        CreatePinFragment.refreshSubmitButton(fragment)
    }
}
