/*
 * Turns the nickname from the add-favorite sheet into a FavoriteAddRequestModel, which is sent
 * through the success screen's favoritePresenter; closing the sheet does nothing.
 */
package app.ui.listener

import app.ui.sheet.AddFavoriteSheet2
import app.util2.removeWhitespace
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.SuccessPaymentActivity
import favorites.model.FavoriteAddRequestModel

class SuccessPaymentItemListener(private val activity: SuccessPaymentActivity) : AddFavoriteSheet2.AddFavoriteListener {
    override fun onNameSubmitted(nickName: String) {
        // TRANSFER only with a non-null resultJson and not a VA from a biller; a null resultJson
        // always gives BILLER.
        val transactionType = if (activity.resultJson != null && !activity.isVAFromBiller) "TRANSFER" else "BILLER"
        activity.favoritePresenter.addFavorite(
            FavoriteAddRequestModel(
                favoriteType = transactionType,
                benefNo = activity.customerId.removeWhitespace(),
                favoriteName = nickName,
                categoryType = activity.transactionType,
                gcn = activity.realmHelper.getDecryptedPref("c318")
            )
        )
    }

    override fun onClose() = Unit
}
