/*
 * Adapts the input bottom sheet's callbacks. A submitted value goes straight to the value
 * callback, while closing resets the edit text and then runs the close callback.
 */
package app.ui.listener2

import app.ui.sheet.InputBottomSheet
import com.elvera.mbanking.customview.MNCNewEditText

class ValueSelectionListener(
    private val valueCallback: Function1<String, Unit>,
    private val editText: MNCNewEditText,
    private val closeCallback: Function0<Unit>
) : InputBottomSheet.InputSheetCallback {
    override fun onSubmit(value: String) {
        valueCallback.invoke(value)
    }

    override fun onClose() {
        editText.resetState()
        closeCallback.invoke()
    }
}
