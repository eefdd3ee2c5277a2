package app.ui.sheet

import android.view.View
import app.ui.binding.FormButtonsBinding

class ItemClickHandler(private val optionsSheet: InputWithHeaderSheet, private val binding: FormButtonsBinding) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Sends the field's current text on each click.
        optionsSheet.onItemListener.onSaveClick(binding.inputField.text)
    }
}
