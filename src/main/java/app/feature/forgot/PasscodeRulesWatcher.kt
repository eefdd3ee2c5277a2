package app.feature.forgot

import com.elvera.mbanking.databinding.PassCode4Binding as PassCodeBinding4
import app.util.validation.validatePasscode
import app.util.validation.validatePasscodeConfirmation
import com.elvera.mbanking.view.forgot.ForgotPasscodeNewPasscodeActivity

/**
 * Re-checks every rule on each change, so the checklist labels and submit state follow the current
 * input.
 */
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

        // The length rule needs exactly 8 characters, so both 7 and 9 show it unmet.
        if (passcode.length == 8) {
            activity.markRuleMet(binding.tvPasscodeDigit)
        } else {
            activity.markRuleUnmet(binding.tvPasscodeDigit)
        }
        if (numberRule.matches(passcode)) {
            activity.markRuleMet(binding.tvPasscodeNumber)
        } else {
            activity.markRuleUnmet(binding.tvPasscodeNumber)
        }
        if (lowerRule.matches(passcode)) {
            activity.markRuleMet(binding.tvPasscodeLower)
        } else {
            activity.markRuleUnmet(binding.tvPasscodeLower)
        }
        if (upperRule.matches(passcode)) {
            activity.markRuleMet(binding.tvPasscodeUpper)
        } else {
            activity.markRuleUnmet(binding.tvPasscodeUpper)
        }
        // Strength needs both the activity pattern and no length error; the per-rule labels do not
        // set it.
        activity.isStrengthValid = activity.passcodePattern.matches(passcode) && lengthError == null

        // Confirmation is re-checked here too, because editing the first field can break or
        // restore a match.
        val confirmError = validatePasscodeConfirmation(
            passcode = binding.firstPassCodeField.text,
            confirmation = binding.secondPassCodeField.text
        )
        activity.isConfirmMatch = confirmError == null
        binding.secondPassCodeField.showError(confirmError)
        // Called last, after both flags are set.
        activity.updateSubmitButton()
    }
}
