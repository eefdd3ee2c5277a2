/*
 * Adapts the option list bottom sheet's callbacks to plain functions. A selected option goes
 * straight to the item callback. Closing first resets the edit text's state and then runs the
 * close callback.
 */
package app.ui.listener2

import app.model.GeneralOptionModel
import app.ui.sheet.OptionListBottomSheet
import com.elvera.mbanking.customview.MNCNewEditText

class ItemSelectionListener(
    private val itemCallback: Function1<GeneralOptionModel, Unit>,
    private val editText: MNCNewEditText,
    private val closeCallback: Function0<Unit>
) : OptionListBottomSheet.OptionSelectListener {
    override fun onOptionSelected(item: GeneralOptionModel) {
        itemCallback.invoke(item)
    }

    override fun onClose() {
        editText.resetState()
        closeCallback.invoke()
    }
}
