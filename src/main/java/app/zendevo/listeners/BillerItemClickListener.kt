package app.zendevo.listeners

import app.ui.sheet.ConfirmationBottomSheet
import bill.payment.model.FavoriteBillModel
import com.elvera.mbanking.view.zendevo.ZendeVoActivity

/**
 * Deletes the favorite biller once the user confirms the sheet. The favorite is named by its
 * category (biller code) and customer number; the result arrives in showDeleteResult.
 */
class BillerItemClickListener(
    private val activity: ZendeVoActivity,
    private val item: FavoriteBillModel
) : ConfirmationBottomSheet.FillListener {
    override fun onFill() {
        activity.favoritePresenter.loadFavoritesByCategory("BILLER", item.favoriteType, item.favoriteNumber)
    }
}
