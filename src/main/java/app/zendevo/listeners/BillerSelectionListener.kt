/*
 * Saves a confirmed biller as a favorite through the activity's favorite presenter, tagging it
 * with the product id this listener was constructed with.
 */
package app.zendevo.listeners

import app.ui.sheet.FavoriteBillerConfirmSheet
import com.elvera.mbanking.view.zendevo.ZendeVoActivity
import favorites.model.FavoriteAddRequestModel

class BillerSelectionListener(
    private val activity: ZendeVoActivity,
    private val productId: String
) : FavoriteBillerConfirmSheet.FavoriteSaveListener {
    override fun onFavoriteSaved(
        productType: String?,
        customerNumber: String?,
        favoriteName: String?
    ) {
        activity.apply {
            // Named arguments leave the request's other fields at their defaults. The nullable
            // customer number and favorite name are passed on unchanged.
            favoritePresenter.addFavorite(
                FavoriteAddRequestModel(
                    favoriteType = "BILLER",
                    benefNo = customerNumber,
                    favoriteName = favoriteName,
                    categoryType = productId,
                    gcn = realmHelper.getDecryptedPref("c318")
                )
            )
        }
    }
}
