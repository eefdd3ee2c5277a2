package app.address.form

import com.elvera.mbanking.R
import java.util.regex.Pattern

/**
 * Checks the PIN as it is typed: at least six characters, not matching alphanumeric_regex; then
 * re-checks that the confirmation still matches.
 */
class PinInputValidator(private val fragment: CreatePinFragment) : (String) -> Unit {

    override fun invoke(s: String) {
        if (s.length >= 6) {
            val pinRegex = fragment.getString(R.string.alphanumeric_regex)
            fragment.binding.pinInput.validate(Pattern.compile(pinRegex).matcher(s).matches())
        } else {
            fragment.binding.pinInput.validate(true)
        }
        fragment.binding.pinConfirm.validate(
            fragment.binding.pinInput.getInputText() != fragment.binding.pinConfirm.getInputText()
        )
        fragment.updateSubmitState()
    }
}
