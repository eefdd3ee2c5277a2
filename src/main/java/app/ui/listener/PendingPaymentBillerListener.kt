/*
 * Receives the add-favorite sheet's result on the pending payment screen. Closing does nothing,
 * and a submitted name adds a BILLER favorite.
 */
package app.ui.listener

import favorites.model.FavoriteAddRequestModel
import app.ui.sheet.AddFavoriteSheet2
import com.elvera.mbanking.activity.PendingPaymentActivity

class PendingPaymentBillerListener(private val activity: PendingPaymentActivity) : AddFavoriteSheet2.AddFavoriteListener {

    override fun onClose() {
    }

    override fun onNameSubmitted(title: String) {
        // The account number is read trimmed from tvAccNumber and paired with the activity's
        // categoryType and the stored c318 value.
        activity.favoriteContract.addFavorite(
            FavoriteAddRequestModel(
                "BILLER",
                activity.binding.tvAccNumber.text.toString().trim(),
                title,
                activity.categoryType,
                activity.realmHelper.getPref("c318")
            )
        )
    }
}
