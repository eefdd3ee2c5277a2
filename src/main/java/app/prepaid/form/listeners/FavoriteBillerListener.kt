/*
 * Turns a name entered on the add-favorite sheet into a BILLER favorite request and emits it on
 * the payment status activity's view model channel; closing the sheet does nothing.
 */
package app.prepaid.form.listeners

import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidPaymentStatusActivity
import app.ui.sheet.AddFavoriteSheet2
import payment.request.AddFavoriteRequest

class FavoriteBillerListener(private val activity: PrepaidPaymentStatusActivity) :
    AddFavoriteSheet2.AddFavoriteListener {
    override fun onClose() {}

    override fun onNameSubmitted(item: String) {
        val gcn = activity.preferences.getDecryptedPref("c318")
        // If transactionData is null, the customer id and category type are sent as null.
        val data = activity.transactionData
        val request = AddFavoriteRequest(
            "BILLER",
            beneficiaryNumber = data?.customerId,
            favoriteName = item,
            categoryType = data?.categoryType,
            gcn = gcn
        )
        activity.viewModel.purchaseChannel.tryEmit(request)
    }
}
