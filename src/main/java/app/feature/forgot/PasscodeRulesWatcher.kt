/*
 * Runs on every change of the first passcode field. It shows the field's validation error, ticks
 * or unticks the length, number, lower-case and upper-case rule labels, and stores the overall
 * strength on the activity. It then re-checks the confirmation field and refreshes the submit
 * button.
 */
package app.feature.forgot

import com.elvera.mbanking.databinding.PassCode4Binding as PassCodeBinding4
import m.i.a.passcode.validatePasscode
import m.i.a.passcode.validatePasscodeConfirmation
import com.elvera.mbanking.view.forgot.ForgotPasscodeNewPasscodeActivity

class PasscodeRulesWatcher(
    private val activity: ForgotPasscodeNewPasscodeActivity,
    private val binding: PassCodeBinding4,
    private val numberRule: Regex,
    private val lowerRule: Regex,
    private val upperRule: Regex
) : (String) -> Unit {
    override fun invoke(passcode: String) {
        val lengthError = validatePasscode(passcode)
        binding.firstPassCodeField.showError(lengthError)

        // The length label is met only at exactly 8 characters, so 7 or 9 characters both show it
        // unmet.
        if (passcode.length == 8) {
            ForgotPasscodeNewPasscodeActivity.markRuleMet(activity, binding.tvPasscodeDigit)
        } else {
            ForgotPasscodeNewPasscodeActivity.markRuleUnmet(activity, binding.tvPasscodeDigit)
        }
        // Regex.matches requires the whole passcode to match, so a rule counts as met only when
        // its pattern covers the full string.
        if (numberRule.matches(passcode)) {
            ForgotPasscodeNewPasscodeActivity.markRuleMet(activity, binding.tvPasscodeNumber)
        } else {
            ForgotPasscodeNewPasscodeActivity.markRuleUnmet(activity, binding.tvPasscodeNumber)
        }
        if (lowerRule.matches(passcode)) {
            ForgotPasscodeNewPasscodeActivity.markRuleMet(activity, binding.tvPasscodeLower)
        } else {
            ForgotPasscodeNewPasscodeActivity.markRuleUnmet(activity, binding.tvPasscodeLower)
        }
        if (upperRule.matches(passcode)) {
            ForgotPasscodeNewPasscodeActivity.markRuleMet(activity, binding.tvPasscodeUpper)
        } else {
            ForgotPasscodeNewPasscodeActivity.markRuleUnmet(activity, binding.tvPasscodeUpper)
        }
        // Strength needs both the activity's full pattern and a null length error, and the rule
        // labels above only affect what is displayed.
        activity.isStrengthValid = activity.passcodePattern.matches(passcode) && lengthError == null

        // Re-validating the confirmation here keeps isConfirmMatch current when the first field
        // changes after the second one was filled.
        val confirmError = validatePasscodeConfirmation(
            passcode = binding.firstPassCodeField.getText(),
            confirmPasscode = binding.secondPassCodeField.getText()
        )
        activity.isConfirmMatch = confirmError == null
        binding.secondPassCodeField.showError(confirmError)
        ForgotPasscodeNewPasscodeActivity.updateSubmitButton(activity)
    }
}
