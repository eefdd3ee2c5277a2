/*
 * Checks the confirmation field each time it gets new text, stores the result on the activity and
 * shows or clears the field's error. It then refreshes the submit button, which reads the updated
 * flag.
 */
package app.passcode.success

import com.elvera.mbanking.databinding.PinFormBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.view.changePasscode.ChangePasscodeActivity

class ConfirmPasscodeHandler(
    private val binding: PinFormBinding,
    private val activity: ChangePasscodeActivity
) : (String) -> Unit {

    override fun invoke(confirmPasscode: String) {

        val newPasscode = binding.etPasscodeNew.text
        // An empty value is checked before a mismatch, so new "Abcdef12" with confirm "Abcdef1"
        // gives passcode_does_not_match, and identical text gives null.
        val isConfirmPasscodeError = when {
            confirmPasscode.isEmpty() -> {
                R.string.confirmation_new_passcode_cannot_be_empty
            }
            confirmPasscode != newPasscode -> {
                R.string.passcode_does_not_match
            }
            else -> {
                null
            }
        }

        activity.isConfirmPasscodeValid = isConfirmPasscodeError == null
        binding.etPasscodeConfirm.showErrorMessage(isConfirmPasscodeError)

        activity.updateSubmitButton()
    }
}
