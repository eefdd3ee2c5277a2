/*
 * Runs on each change to the new passcode. It validates the value, marks each requirement label
 * done or pending, and recomputes validity. It also rechecks the confirmation against the new
 * value, so a stale match or mismatch error is refreshed. Both validity flags live on the
 * activity, and updateSubmitButton runs last so it reads the updated flags.
 */
package app.passcode.success

import com.elvera.mbanking.databinding.PinFormBinding
import m.i.a.passcode.validatePasscode
import m.i.a.passcode.validatePasscodeConfirmation
import com.elvera.mbanking.view.changePasscode.ChangePasscodeActivity

class NewPasscodeHandler(
    private val activity: ChangePasscodeActivity,
    private val binding: PinFormBinding,
    private val numberRule: Regex,
    private val lowerCaseRule: Regex,
    private val upperCaseRule: Regex
) : (String) -> Unit {

    override fun invoke(newPasscode: String) {

        val isNewPasscodeError = validatePasscode(newPasscode)

        binding.etPasscodeNew.showErrorMessage(isNewPasscodeError)

        // Mark each passcode requirement as met or still pending
        if (newPasscode.length == 8) {
            activity.applyDoneStyle(binding.tvPasscodeDigit)
        } else {
            activity.applyPendingStyle(binding.tvPasscodeDigit)
        }

        // matches() needs the whole string to fit the rule, so each rule Regex must describe the
        // full passcode and not just one character.
        if (numberRule.matches(newPasscode)) {
            activity.applyDoneStyle(binding.tvPasscodeNumber)
        } else {
            activity.applyPendingStyle(binding.tvPasscodeNumber)
        }

        if (lowerCaseRule.matches(newPasscode)) {
            activity.applyDoneStyle(binding.tvPasscodeLower)
        } else {
            activity.applyPendingStyle(binding.tvPasscodeLower)
        }

        if (upperCaseRule.matches(newPasscode)) {
            activity.applyDoneStyle(binding.tvPasscodeUpper)
        } else {
            activity.applyPendingStyle(binding.tvPasscodeUpper)
        }

        // The passcode counts as valid only if the activity pattern matches and validatePasscode
        // found no error; the labels above only change styling.
        activity.isNewPasscodeValid = activity.passcodePattern.matches(newPasscode) &&
            isNewPasscodeError == null

        val isConfirmPasscodeError =
            validatePasscodeConfirmation(
                binding.etPasscodeNew.text,
                binding.etPasscodeConfirm.text
            )

        activity.isConfirmPasscodeValid = isConfirmPasscodeError == null
        binding.etPasscodeConfirm.showErrorMessage(isConfirmPasscodeError)

        activity.updateSubmitButton()
    }
}
