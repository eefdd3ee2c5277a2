/*
 * Validates the confirmation passcode on each change, stores on the activity whether it matches
 * the first field, shows the resulting error on the second field and then refreshes the submit
 * button.
 */
package app.feature.forgot

import com.elvera.mbanking.databinding.PassCode4Binding as PassCodeBinding4
import com.elvera.mbanking.R
import com.elvera.mbanking.view.forgot.ForgotPasscodeNewPasscodeActivity

class ConfirmPasscodeWatcher(
    private val binding: PassCodeBinding4,
    private val activity: ForgotPasscodeNewPasscodeActivity
) : (String) -> Unit {
    override fun invoke(confirmPasscode: String) {
        val newPasscode = binding.firstPassCodeField.getText()
        // The empty check comes first, so an empty confirmation shows the empty message even when
        // the first field is empty too.
        val error = when {
            confirmPasscode.isEmpty() -> R.string.confirmation_new_passcode_cannot_be_empty
            confirmPasscode != newPasscode -> R.string.passcode_does_not_match
            else -> null
        }
        activity.isConfirmMatch = error == null
        binding.secondPassCodeField.showError(error)
        ForgotPasscodeNewPasscodeActivity.updateSubmitButton(activity)
    }
}
