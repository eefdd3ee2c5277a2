/*
 * Click handler that reports a close to ScheduleSheet's callback and then dismisses the sheet.
 */
package app.ui.sheet

import android.view.View

class CloseSheetHandler2(val dialog: ScheduleSheet) : Function1<View, Unit> {

    override fun invoke(view: View) {
        dialog.callback.onClose()
        dialog.bottomSheet.dismiss()
    }
}
