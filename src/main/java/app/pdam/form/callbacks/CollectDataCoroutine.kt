package app.pdam.form.callbacks

import android.content.Intent
import app.payment.model.BillPaymentModel
import app.ui.extensions.UiState
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamConfirmationActivity
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamPaymentStatusActivity
import com.elvera.mbanking.view.dashboard.HomeActivity

class CollectDataCoroutine(
    private val activity: PdamConfirmationActivity,
) {
    /**
     * Each state gets its own check, so only the matching branch runs. Loading opens the loader
     * only when no dialog is already up, so repeated Loading states never stack loaders.
     */
    suspend operator fun invoke(it: UiState) {

        if(it is UiState.Loading){
            if(!activity.tools.isDialogShowing()){
                activity.tools.showLoading(activity)
            }

        }

        if (it is UiState.Success) {
            // Unchecked cast: a Success carrying anything other than BillPaymentModel throws
            // ClassCastException here.
            val data = it.data as BillPaymentModel
            activity.tools.dismissDialog()
            // When billModel is null, the safe calls skip every assignment and the intent carries
            // that null.
            val model = activity.billModel
            model?.paymentTransactionId = data.transactionId
            model?.paymentAdminFee = data.adminFee
            model?.paymentTotalPay = data.totalPay
            model?.paymentRc = data.rc
            model?.paymentRnd = data.rnd
            val intent = Intent(activity, PdamPaymentStatusActivity::class.java)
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
                requestStatus = type,
                onDismissButtonCustomClick = {
                    if(failedCode == "M10"){
                        // Only failure code M10 reopens PIN entry. Every other code sends the user
                        // to the home screen when the dialog is dismissed.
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
                throwable = throwable
            )
        }

    }
}
