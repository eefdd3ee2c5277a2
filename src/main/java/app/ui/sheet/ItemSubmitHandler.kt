package app.ui.sheet

import android.view.View
import app.ui.binding.FormButtonsBinding

/**
 * A click submits the input field's current text to the sheet's item listener. The clicked view is
 * ignored.
 */
class ItemSubmitHandler(private val sheet: InputWithHeaderSheet, private val binding: FormButtonsBinding) :
    (View) -> Unit {
    override fun invoke(view: View) {
        sheet.onItemListener.onSubmit(binding.inputField.text)
    }
}
