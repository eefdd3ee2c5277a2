/*
 * Click handler that dismisses the sheet's bottom sheet, then, if a listener is set, passes it the
 * bill amount text sanitized as an integer.
 */
package app.ui.sheet

import android.view.View
import com.elvera.mbanking.databinding.ConstraintFormBinding
import app.util3.AppHelper

class BillAmountConfirm(
    private val sheet: NominalInputSheet,
    private val binding: ConstraintFormBinding
) : (View?) -> Unit {
    override fun invoke(it: View?) {
        sheet.bottomSheet.dismiss()
        val callback = sheet.listener
        callback?.onNextClick(
            AppHelper.sanitizeData(binding.edtBillNominal.text.toString(), "integer")
        )
    }
}
