package app.ui.sheet

import android.view.View
import app.ui.binding.FormButtonsBinding

class ItemConfirmClickHandler(
    private val sheet: InputWithHeaderSheet,
    private val binding: FormButtonsBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        // onDeleteClick receives the input text before the sheet is dismissed.
        sheet.onItemListener.onDeleteClick(binding.inputField.text)
        sheet.bottomSheet.dismiss()
    }
}
