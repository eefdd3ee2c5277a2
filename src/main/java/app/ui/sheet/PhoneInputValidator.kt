package app.ui.sheet

import app.format.disable
import app.format.enable
import app.ui.binding.FormButtonsBinding
import com.elvera.mbanking.R

class PhoneInputValidator(private val binding: FormButtonsBinding, private val viewModel: InputWithHeaderSheet) :
    (String) -> Unit {
    /**
     * Both buttons are enabled only for non-empty text that has no special characters.
     */
    override fun invoke(text: String) {
        if (text.isEmpty()) {
            binding.inputField.setErrorMessage(
                viewModel.getString(R.string.field_cannot_be_empty),
                true
            )
            binding.buttonThird.disable()
            binding.buttonSecond.disable()
        } else {
            // The text is replaced with a stripped copy. The buttons and error message are left as
            // they were.
            if (viewModel.specialCharPattern.value.matcher(text).find()) {
                binding.inputField.setText(viewModel.specialCharPattern.value.matcher(text).replaceAll(""))
                binding.inputField.setEditTextSelection(text.length)
            } else {
                binding.inputField.setErrorMessage(null)
                binding.buttonThird.enable()
                binding.buttonSecond.enable()
            }
        }
    }
}
