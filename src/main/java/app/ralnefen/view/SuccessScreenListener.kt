/*
 * Adds the paid biller to favorites under the name the user submits in the add-favorite sheet.
 * Closing the sheet does nothing.
 */
package app.ralnefen.view

import favorites.model.FavoriteAddRequestModel
import app.ui.sheet.AddFavoriteSheet2
import com.elvera.mbanking.view.ralnefen.view.RALNEFENSuccessScreenActivity

class SuccessScreenListener(private val activity: RALNEFENSuccessScreenActivity) : AddFavoriteSheet2.AddFavoriteListener {
    override fun onClose() {
        // do nothing
    }

    override fun onNameSubmitted(item: String) {
        // A null customerID or categoryType becomes an empty string. The type is fixed to
        // "BILLER", and gcn comes from the decrypted preference store.
        activity.contextHelper.addFavorite(
                FavoriteAddRequestModel("BILLER",
                        benefNo = activity.inquiryData.customerID ?: "",
                        favoriteName = item,
                        categoryType = activity.inquiryData.categoryType ?: "",
                        gcn = activity.prefsService.getDecryptedPref("c318")))
    }
    
}
