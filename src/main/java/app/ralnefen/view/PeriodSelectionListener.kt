/*
 * Writes a chosen period into the period field, marks that field inactive, sets
 * isSourceAccountValid and re-evaluates the next button.
 */
package app.ralnefen.view

import app.ui.sheet.PeriodSheet
import com.elvera.mbanking.view.bpjstk.view.RALNEFENActivity

class PeriodSelectionListener(private val activity: RALNEFENActivity) : PeriodSheet.PeriodSelectListener {
    /**
     * Closing without a choice leaves the field text and the flags unchanged.
     */
    override fun onCloseClicked() {
        activity.binding.edtPeriod.setInactive(true)
    }

    override fun onPeriodSelected(period: String) {
        activity.binding.edtPeriod.setText(period)
        activity.binding.edtPeriod.setInactive(true)
        activity.isSourceAccountValid = true
        activity.updateNextButtonState()
    }
    
}
