/*
 * Runs on each change of the sheet's input text. It reformats the text for the input type, writes
 * it back with the cursor at the end, and decides whether the OK button is enabled. For amounts,
 * the parsed number goes to the validator if one is set, and otherwise is checked against the
 * sheet's minimum and maximum. For other types, only the validator or a non-blank check applies.
 */
package app.ui.sheet

import app.cardless.listeners.WithdrawalAmountValidator
import app.format.setButtonEnabled
import app.util3.AppHelper
import app.util2.groupWithSpaces
import app.util2.removeWhitespace

internal class NominalInputChangeHandler(private val owner: InputBottomSheet) : (String) -> Unit {

    override operator fun invoke(text: String) {
        val formatedValue = when (owner.bottomSheetInputType) {
            InputBottomSheet.InputType.ACCOUNT_NUMBER_TYPE -> {
                (removeWhitespace(text)).groupWithSpaces(4)
            }
            InputBottomSheet.InputType.NOMINAL_TYPE -> {
                AppHelper.formatIdr(text)
            }
            else -> ""
        }

        // Replace the input with its formatted form and keep the cursor inside the text
        if (formatedValue != text) {
            if (formatedValue.isNotEmpty()) {
                owner.binding.edtInput.setText(formatedValue)
                // The field may hold fewer characters than were set, so the cursor is clamped to
                // its real length to keep setSelection in range.
                val offset = if (owner.binding.edtInput.length() >= formatedValue.length) {
                    formatedValue.length
                } else {
                    owner.binding.edtInput.length()
                }
                owner.binding.edtInput.setSelection(offset)
            }
        }

        if (owner.bottomSheetInputType == InputBottomSheet.InputType.NOMINAL_TYPE && !formatedValue.isBlank()) {
            val number = AppHelper.filterInput(formatedValue, "integer").toLong()
            owner.validator?.let {
                owner.binding.btnOk.setButtonEnabled((it as WithdrawalAmountValidator).validate(number.toString()))
                return
            } as? Unit

            // Without a validator the amount must lie within the configured limits
            val enabled = if (owner.maxValue != 0) {
                number <= owner.maxValue && number >= owner.minValue
            } else {
                number >= owner.minValue
            }
            owner.binding.btnOk.setButtonEnabled(enabled)
            return
        }

        owner.validator?.let {
            if (text.isNotBlank()) {
                owner.binding.btnOk.setButtonEnabled((it as WithdrawalAmountValidator).validate(text))
            } else {
                // Blank text always disables the button without asking the validator.
                owner.binding.btnOk.setButtonEnabled(text.isNotBlank())
            }
            return
        } as? Unit
        owner.binding.btnOk.setButtonEnabled(text.isNotBlank())
    }
}
