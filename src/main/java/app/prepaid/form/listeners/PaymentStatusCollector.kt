/*
 * Maps each UI state of the save-favorite request to the payment status activity's dialogs: a
 * loading dialog while pending, a success sheet whose close calls markAsFavorite, and message or
 * error dialogs on failure.
 */
package app.prepaid.form.listeners

import app.ui.extensions.UiState
import app.ui.sheet.GlobalErrorSheet
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import com.elvera.mbanking.R
import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidPaymentStatusActivity

class PaymentStatusCollector(private val activity: PrepaidPaymentStatusActivity) {
    operator fun invoke(event: UiState<Unit>) {
        if (event is UiState.Loading) {
            // This guard stops a second loading dialog from stacking when Loading arrives again.
            if (!activity.tools.isDialogShowing) {
                activity.tools.showLoading(activity)
            }
        }

        if (event is UiState.Success) {
            // Every terminal state dismisses the loading dialog first, then shows its own sheet or
            // dialog.
            activity.tools.dismissDialog()
            val sheet = GlobalErrorSheet(
                activity.getString(R.string.berhasil_disimpan),
                activity.getString(R.string.save_favorite_sub_title),
                activity.getString(R.string.ok),
                R.drawable.ic_checklist_green_new, StatusDialogCloseListener(activity)
            )
            sheet.show(activity.supportFragmentManager)
        }

        if (event is UiState.Failed) {
            val message = event.failedMessage
            val requestType = event.requestType
            activity.tools.dismissDialog()
            activity.showMessageDialog(activity.tools, message, requestType)
        }

        if (event is UiState.Error) {
            val throwable = event.throwable
            activity.tools.dismissDialog()
            activity.showErrorDialog(activity.tools, throwable)
        }
    }
}
