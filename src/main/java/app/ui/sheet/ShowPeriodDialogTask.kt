/*
 * Shows the schedule period choice dialog for ScheduleTransferSheet. It builds the dialog once and
 * caches it in the sheet's currentDialog, so later runs show the same instance again. Both options
 * route through one SheetCallbackAdapter wrapped around the sheet.
 */
package app.ui.sheet

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import app.ui.callbacks.PrimaryClickListener
import app.ui.callbacks.SecondaryClickListener
import app.util.AppUtils
import com.elvera.mbanking.R

class ShowPeriodDialogTask(val fragment: ScheduleTransferSheet) : Runnable {

    override fun run() {
        // If the sheet has no context, the builder returns null, nothing is shown, and a later run
        // tries again.
        if (fragment.currentDialog == null) {
            fragment.currentDialog = showPeriodDialog()
        }

        fragment.currentDialog?.show()
    }

    private fun showPeriodDialog(): AlertDialog? {
        val context = fragment.context
        if (context != null) {
            val listener = SheetCallbackAdapter(fragment)
            val dialog = AlertDialog.Builder(context)
            val inflaterObj = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)

            val updateDialog = AppUtils.inflateIntoDialog(
                inflaterObj as LayoutInflater,
                R.layout.period_time_dialog,
                null,
                dialog,
                true
            )

            val updateDate = updateDialog.findViewById<TextView>(R.id.accordingToDate)
            // The according-to-date option is wired to the secondary click and the recurring
            // option to the primary click.
            updateDate.setOnClickListener(SecondaryClickListener(listener))

            val update = updateDialog.findViewById<TextView>(R.id.recurring)
            update.setOnClickListener(PrimaryClickListener(listener))
            val alertDialog = dialog.create()
            val window = alertDialog.window

            if (window != null) {
                AppUtils.setWindowBackground(0, window)
            }
            return alertDialog
        } else {
            return null
        }
    }
}
