/*
 * Turns one UI state into dialogs on the payment status screen: loading shows a spinner, success a
 * confirmation sheet, failure a message dialog, and error an error dialog. Every state except
 * loading first dismisses the loading dialog. A null event, or any other state, does nothing.
 * Closing the success sheet calls markAsFavorite through ReceiptDialogCloseListener.
 */
package app.pdam.form.callbacks

import app.ui.extensions.UiState
import app.ui.sheet.GlobalErrorSheet
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import com.elvera.mbanking.R
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamPaymentStatusActivity

class PaymentStatusCollector(
    private val event: UiState<Unit>?,
    private val activity: PdamPaymentStatusActivity
) {
    fun collect() {
        if (event is UiState.Loading) {
            // Loading is shown only when no dialog is already up, so repeated Loading states don't
            // stack spinners.
            if (!activity.tools.isDialogShowing()) {
                activity.tools.showLoading(activity)
            }
        }

        if (event is UiState.Success) {
            activity.tools.dismissDialog()

            val receiptDialog = GlobalErrorSheet(
                titleError = activity.getString(R.string.berhasil_disimpan),
                detail = activity.getString(R.string.save_favorite_sub_title),
                textButton = activity.getString(R.string.ok),
                iconRes = R.drawable.ic_checklist_green_new,
                listener = ReceiptDialogCloseListener(activity)
            )
            receiptDialog.show(activity.supportFragmentManager, receiptDialog.sheetTag)
        }

        // Failed carries a message and request type, while Error carries a throwable; each goes to
        // its own default dialog helper.
        if (event is UiState.Failed) {
            activity.tools.dismissDialog()
            showMessageDialogDefaults(
                context = activity,
                tools = activity.tools,
                message = event.failedMessage,
                msgTag = event.requestType
            )
        }

        if (event is UiState.Error) {
            activity.tools.dismissDialog()
            showErrorDialogDefaults(
                context = activity,
                tools = activity.tools,
                error = event.throwable
            )
        }
    }
}
