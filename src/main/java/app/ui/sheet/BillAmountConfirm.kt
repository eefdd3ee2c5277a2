package app.ui.sheet

import android.view.View
import app.ui.binding.ConstraintFormBinding2
import app.util3.AppHelper

class BillAmountConfirm(
    private val sheet: NominalInputSheet,
    private val binding: ConstraintFormBinding2
) : (View?) -> Unit {
    override fun invoke(it: View?) {
        sheet.getBottomSheet().dismiss()
        val callback = sheet.onButtonNextClickCallback
        // The raw field text is passed through sanitizeData as "integer", not handed on as typed.
        callback.onNextClick(
            AppHelper.sanitizeData(binding.inputText.text.toString(), "integer")
        )
    }
}
