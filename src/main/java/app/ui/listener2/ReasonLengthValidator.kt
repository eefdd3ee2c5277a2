/*
 * Checks a reason against a minimum length and sets the text area's error message and background
 * to match.
 */
package app.ui.listener2

import android.view.View
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCTextArea

class ReasonLengthValidator(
    private val minLength: Int,
    private val onClearError: Function0<Unit>,
    private val textArea: MNCTextArea
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        // With a minLength of 10, a 9-character reason gets the error message and red border. A
        // reason of 10 or more characters hides the message and restores the normal background.
        if (p1.length < minLength) {
            onClearError()
            textArea.setErrorMessage(
                textArea.context.getString(
                    R.string.reason_min_length_error_info,
                    minLength
                )
            )
            textArea.textAreaBinding.rlTextArea.setBackgroundResource(R.drawable.background_rounded_red_no_fill)
        } else {
            textArea.textAreaBinding.tvFieldErrorMessage.visibility = View.GONE
            textArea.textAreaBinding.rlTextArea.setBackgroundResource(R.drawable.bg_selector_input_edit_text)
        }
    }
}
