/*
 * Turns each bill-payment state from the confirmation screen into UI work on the activity: a
 * loading dialog while waiting, the status screen on success, and a message or error dialog on
 * failure. It uses the activity's shared dialog tools throughout.
 */
package app.prepaid.form.listeners

import android.content.Intent
import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidConfirmationActivity
import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidPaymentStatusActivity
import app.ui.extensions.UiState
import app.payment.model.BillPaymentModel
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults

class PrepaidConfirmationCollector(
        private val activity: PrepaidConfirmationActivity
) {
    suspend fun emit(result: UiState<BillPaymentModel>) {
        val tools = activity.tools

        if (result is UiState.Loading) {
            // The loading dialog opens only when no dialog is showing, so repeated Loading states
            // do not stack dialogs.
            if (!tools.isDialogShowing()) tools.showLoading(activity)
        }

        if (result is UiState.Success) {
            val billPayment = result.data
            tools.dismissDialog()

            // The payment reply is copied onto the activity's transactionData before the intent is
            // built, so the status screen gets both the form input and the result; if
            // transactionData is null, nothing is set and the extra is null.
            val transactionData = activity.transactionData
            transactionData?.transactionId = billPayment.transactionId
            transactionData?.date = billPayment.date
            transactionData?.time = billPayment.time
            transactionData?.messageCode = billPayment.messageCode
            transactionData?.isFavorite = billPayment.isFavorite

            val nextActivity = Intent(activity, PrepaidPaymentStatusActivity::class.java)
            nextActivity.putExtra("OBJECT_BUNDLE", transactionData)
            activity.startActivity(nextActivity)
        }

        if (result is UiState.Failed) {
            tools.dismissDialog()
            activity.showMessageDialogDefaults(tools, result.failedMessage, result.requestType)
        }

        if (result is UiState.Error) {
            tools.dismissDialog()
            activity.showErrorDialogDefaults(tools, result.throwable)
        }
    }
}
