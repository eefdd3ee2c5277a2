/*
 * Checks the text of the InputWithHeaderSheet number input. Empty text shows the cannot-be-empty
 * error and disables both save buttons, text with specialCharPattern matches is replaced by a copy
 * without them, and any other text clears the error and enables both buttons.
 */
package app.ui.sheet

import app.format.disable
import app.format.enable
import com.elvera.mbanking.databinding.BottomSheetInputWithHeaderBinding
import com.elvera.mbanking.R

class PhoneInputValidator(private val binding: BottomSheetInputWithHeaderBinding, private val viewModel: InputWithHeaderSheet) :
    (String) -> Unit {
    override fun invoke(text: String) {
        if (text.isEmpty()) {
            binding.etInputNumber.setErrorMessage(
                viewModel.getString(R.string.field_cannot_be_empty),
                true
            )
            binding.btnSave.disable()
            binding.btnChangeSave.disable()
        } else {
            if (viewModel.specialCharPattern.matcher(text).find()) {
                // In this branch neither the error nor the buttons change; only the stripped text
                // is written back.
                binding.etInputNumber.setText(viewModel.specialCharPattern.matcher(text).replaceAll(""))
                binding.etInputNumber.setEditTextSelection(text.length)
            } else {
                binding.etInputNumber.setErrorMessage(null)
                binding.btnSave.enable()
                binding.btnChangeSave.enable()
            }
        }
    }
}
