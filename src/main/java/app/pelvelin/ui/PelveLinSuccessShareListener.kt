/*
 * Add-favorite sheet listener for the transfer success screen. Closing does nothing, while a
 * submitted name is sent as a TRANSFER favorite, together with the transfer's stored details,
 * through the activity's inquiry contract.
 */
package app.pelvelin.ui

import com.elvera.mbanking.view.transferbifast.PelveLinSuccessActivity
import app.ui.sheet.AddFavoriteSheet2
import favorites.model.FavoriteAddRequestModel

class PelveLinSuccessShareListener(
    private val activity: PelveLinSuccessActivity
) : AddFavoriteSheet2.AddFavoriteListener {

    override fun onClose() {
        // no-op
    }

    override fun onNameSubmitted(item: String) {
        // The submitted name is the third constructor argument, and a null creditorBankName is
        // replaced by an empty string.
        activity.inquiryContract.addFavorite(
            FavoriteAddRequestModel(
                "TRANSFER",
                activity.creditorName,
                item,
                activity.senderName,
                activity.realmHelper.getDecryptedPref("c318"),
                activity.bankCode,
                activity.accountNumber,
                activity.creditorBankName ?: ""
            )
        )
    }
}
