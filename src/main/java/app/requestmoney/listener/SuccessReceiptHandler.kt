/*
 * Submits the name typed in the add-favorite sheet through sessionManager.addFavorite. It sends
 * the name as a TRANSFER ON US favorite built from the activity's request-money beneficiary
 * details.
 */
package app.requestmoney.listener

import app.ui.sheet.AddFavoriteSheet2
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneySuccessActivity
import favorites.model.FavoriteAddRequestModel

class SuccessReceiptHandler(
    private val activity: RequestMoneySuccessActivity
) : AddFavoriteSheet2.AddFavoriteListener {
    override fun onNameSubmitted(item: String) {
        activity.sessionManager.addFavorite(
            FavoriteAddRequestModel(
                "TRANSFER",
                activity.requestMoneyData?.beneficiaryAcc ?: "",
                item,
                "TRANSFER ON US",
                activity.configLazy.value.getDecryptedPref("c318"),
                activity.requestMoneyData?.beneficiaryBic ?: "",
                activity.requestMoneyData?.beneficiaryBank ?: "",
                activity.requestMoneyData?.beneficiaryBankName ?: ""
            )
        )
    }

    /**
     * Closing the sheet adds no favorite.
     */
    override fun onClose() {
    }
}
