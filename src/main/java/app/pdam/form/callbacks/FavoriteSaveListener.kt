package app.pdam.form.callbacks

import app.ui.sheet.AddFavoriteSheet2
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamPaymentStatusActivity
import payment.request.AddFavoriteRequest

class FavoriteSaveListener(private val activity: PdamPaymentStatusActivity) :
    AddFavoriteSheet2.AddFavoriteListener {
    override fun onNameSubmitted(item: String) {
        // The favorite uses the submitted name and the decrypted stored GCN. If bill is null,
        // customerId and categoryType are sent as null.
        val gcn = activity.preferences.getDecryptedPref("c318")

        val request = AddFavoriteRequest(
            "BILLER",
            activity.bill?.customerId,
            item,
            activity.bill?.categoryType,
            gcn
        )

        activity.viewModel.accountFlow.tryEmit(request)
    }

    override fun onClose() {
        // No operation needed
    }
}
