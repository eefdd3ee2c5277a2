/*
 * On click, emits the prebuilt check-status request into the view model's checkStatusChannel, so
 * that checkStatusState runs checkStatusPurchases for it.
 */
package app.prepaid.form.listeners

import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidReceiptActivity

import android.view.View
import payment.request.CheckStatusRequest

class CheckStatusClickListener(
    private val activity: PrepaidReceiptActivity,
    private val request: CheckStatusRequest
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.viewModel.checkStatusChannel.tryEmit(request)
    }
}
