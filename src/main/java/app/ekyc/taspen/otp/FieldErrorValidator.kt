/*
 * Validates the address text area on each change. Empty text shows the field-empty message with a
 * red border and left padding, while non-empty text clears the error. In both cases the fragment's
 * submit button state is then recomputed.
 */
package app.ekyc.taspen.otp

import com.elvera.mbanking.R
import app.format.hide
import app.format.show
import com.elvera.mbanking.databinding.FragmentPersonalDataTaspenBinding

class FieldErrorValidator(
    private val binding: FragmentPersonalDataTaspenBinding,
    private val fragment: PersonalDataFragment,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        if (text.isEmpty()) {
            val errorMessage = fragment.getString(R.string.field_cannot_be_empty)
            errorMessage?.let {
                with(binding.textArea.textAreaBinding) {
                    tvFieldErrorMessage.show()
                    tvFieldErrorMessage.text = it
                    rlTextArea.setBackgroundResource(R.drawable.background_rounded_red_no_fill)
                    rlTextArea.setBackgroundResource(R.drawable.background_rounded_red_no_fill_new)

                    // Padding is the margin_20 dimension, converted from a Float pixel value to
                    // Int and applied on the left only.
                    tvFieldErrorMessage.setPadding(
                        binding.textArea.resources.getDimension(R.dimen.margin_20).toInt(), 0, 0, 0
                    )
                }
            } ?: run {
                with(binding.textArea.textAreaBinding) {
                    tvFieldErrorMessage.hide()
                    rlTextArea.setBackgroundResource(R.drawable.bg_selector_input_edit_text)
                }
            }
        } else {
            binding.textArea.setErrorMessage(null)
        }
        // Runs after either branch so the button follows the latest text.
        fragment.updateSubmitButton()
    }
}
