/*
 * Caps an input field's length by watching its edits: non-empty text over the limit loses its last
 * character and gets a red error state with a message, while text within the limit clears that
 * state.
 */
package app.ui.listener2

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import app.format.hide
import app.format.show
import com.elvera.mbanking.databinding.ConstraintEditBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEditText

class FieldLengthWatcher(
    private val form: ConstraintEditBinding,
    private val maxLength: Int,
    private val overflowMessage: String,
    private val inputView: MNCNewEditText
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Empty text returns early, so clearing the field leaves any error state as it was.
        if (TextUtils.isEmpty(s.toString())) return

        try {
            // Length comes from form.input, not from s; with maxLength 10, an 11-character entry
            // is cut to 10.
            if (form.input.text.length > maxLength) {
                // Over the limit: drop the last character and show the error state
                form.tvFieldErrorMessage.text = overflowMessage
                form.input.setText(
                    form.input.text.toString().substring(
                        0, form.input.text.toString().length - 1
                    )
                )
                // Keeps the cursor at the end of the shortened text so further typing continues
                // there.
                form.input.setSelection(form.input.text.length)
                form.input.setBackgroundResource(R.drawable.background_rounded_red_no_fill_new)

                form.tvFieldErrorMessage.setPadding(
                    inputView.resources.getDimension(R.dimen.margin_20).toInt(), 0, 0, 0
                )
                form.tvFieldErrorMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                form.tvFieldErrorMessage.show()
            } else {
                // Within the limit, both the error text and the red border are removed.
                form.tvFieldErrorMessage.hide()
                form.input.setBackgroundResource(inputView.bgDefault)
            }
        } catch (e: NumberFormatException) {
            form.input.setText("")
        }
    }
}
