/*
 * Checks the new email field's text against an email pattern and passes the result to the field's
 * validate call. It then sets the submit button's enabled state and background from the field's
 * resulting isInputValid flag.
 */
package app.changedata.email

import app.format.disable
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MncBankEditText
import com.elvera.mbanking.databinding.ActivityEmailChangePersonalDataBinding
import com.elvera.mbanking.view.changePersonalData.email.EmailChangePersonalDataActivity

class EmailInputValidator(
    private val activity: EmailChangePersonalDataActivity
) : (String) -> Unit {
    override fun invoke(text: String) {
        val isValidEmail =
            text.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}".toRegex())
        val editText: MncBankEditText = (activity.binding as ActivityEmailChangePersonalDataBinding).newEmailInputLayout
        editText.validate(!isValidEmail)
        if (!editText.isInputValid) {
            var allFilled = true
            // The array holds only this one field, so allFilled is false exactly when its text is
            // empty.
            for (input in arrayOf((activity.binding as ActivityEmailChangePersonalDataBinding).newEmailInputLayout)) {
                if (input.getInputText().isEmpty()) {
                    allFilled = false
                    break
                }
            }
            val buttonState = if (allFilled) R.drawable.button else R.drawable.button_opacity
            (activity.binding as ActivityEmailChangePersonalDataBinding).submitButton.isEnabled = allFilled
            (activity.binding as ActivityEmailChangePersonalDataBinding).submitButton.setBackgroundResource(buttonState)
        } else {
            (activity.binding as ActivityEmailChangePersonalDataBinding).submitButton.disable()
            (activity.binding as ActivityEmailChangePersonalDataBinding).submitButton.setBackgroundResource(R.drawable.button_opacity)
        }
    }
}
