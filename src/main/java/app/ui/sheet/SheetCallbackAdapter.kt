/*
 * Adapts ConfirmListener for a ScheduleTransferSheet. Confirm clears the recurring date and cancel
 * clears the according date; both then close the dialog and refresh the submit state.
 */
package app.ui.sheet

import app.ui.callbacks.ConfirmListener

class SheetCallbackAdapter(private val sheet: ScheduleTransferSheet) : ConfirmListener {
        override fun onConfirm() {
            sheet.apply {
                showRecurringDate("", "")
                dismissDialog()
                updateSubmitState()
            }
        }

        override fun onCancel() {
            sheet.let {
                it.showAccordingDate("")
                it.dismissDialog()
                // dateAccording must be non-null here or !! throws; submit is enabled only when it
                // is not blank.
                it.setSubmitEnabled(!it.dateAccording!!.isBlank())
            }
        }
    }
