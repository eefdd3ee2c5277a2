/*
 * Reacts to each state of the bill payment request on the confirmation screen, and works as a flow
 * collector because emit forwards every value to invoke. Loading shows the loading dialog, while
 * success, failure and error each dismiss it first. Success copies the transaction fields into the
 * screen's bill model and opens the payment status screen. Failure shows a message dialog, and
 * error shows an error dialog.
 */
package app.pdam.form.callbacks

import android.content.Intent
import app.payment.model.BillPaymentModel
import app.ui.extensions.UiState
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import kotlinx.coroutines.flow.FlowCollector
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamConfirmationActivity
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamPaymentStatusActivity
import com.elvera.mbanking.view.dashboard.HomeActivity

class CollectDataCoroutine(
    private val activity: PdamConfirmationActivity,
) : FlowCollector<UiState<BillPaymentModel>> {
    /** The payment state as the flow hands it on: see [invoke]. */
    override suspend fun emit(value: UiState<BillPaymentModel>) = invoke(value)
    suspend operator fun invoke(it: UiState<BillPaymentModel>) {

        if(it is UiState.Loading){
            // The check stops a second loading dialog from stacking up when Loading arrives more
            // than once.
            if(!activity.tools.isDialogShowing()){
                activity.tools.showLoading(activity)
            }

        }

        if (it is UiState.Success) {
            val data = it.data as BillPaymentModel
            activity.tools.dismissDialog()
            val model = activity.billModel
            // When billModel is null, each assignment is skipped and the null model is still
            // passed on as the extra.
            model?.transactionId = data.transactionId
            model?.date = data.date
            model?.time = data.time
            model?.messageCode = data.messageCode
            model?.isFavorite = data.isFavorite
            val intent = Intent(activity, PdamPaymentStatusActivity::class.java)
            // BILL_MODEL is also the key HitApiCoroutine uses when it opens the confirmation
            // screen with the model.
            intent.putExtra("BILL_MODEL", model)
            activity.startActivity(intent)
        }
        if (it is UiState.Failed) {
            val message = it.failedMessage
            val failedCode = it.failedCode
            val type = it.requestType
            activity.tools.dismissDialog()
            activity.showMessageDialog(
                activity.tools,
                message = message,
                requestType = type,
                onDismiss = {
                    if(failedCode == "M10"){
                        // Only failure code M10 leads back to the PIN dialog when the message is
                        // dismissed; any other code sends the user to the home screen.
                        activity.showPinDialog()
                    } else {
                        val intent = Intent(activity, HomeActivity::class.java)
                        activity.startActivity(intent)
                    }
                },
            )
        }
        if (it is UiState.Error) {
            val throwable = it.throwable
            activity.tools.dismissDialog()
            activity.showErrorDialog(
                activity.tools,
                error = throwable
            )
        }

    }
}
