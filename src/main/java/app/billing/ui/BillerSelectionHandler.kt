package app.billing.ui

import app.favorite2.FavoriteContract
import app.ui.binding.BillerInputForm
import app.ui.sheet.AddFavoriteSheet2
import com.elvera.mbanking.view.billstopay.plnpostpaid.view.BillsPaymentProcessActivity
import favorites.model.FavoriteAddRequestModel

/**
 * Handler saat user menyimpan input biller sebagai favorit
 */
class BillerSelectionHandler(activity: BillsPaymentProcessActivity,
                                    binding: BillerInputForm): AddFavoriteSheet2.AddFavoriteListener {
    private val activity = activity
    private val binding = binding
    /**
     * Saves the trimmed input as a BILLER favorite. If postpaid data isn't loaded, the category is
     * sent as an empty string.
     */
    override fun onNameSubmitted(nickname: String) {
        val tracker: FavoriteContract by activity.trackerLazy
        tracker.addFavorite(
            FavoriteAddRequestModel(
                "BILLER",
                binding.input.text.toString().trim(),
                nickname,
                activity.postpaidData()?.results?.categoryType ?: "",
                activity.tools().getPref("c318")
            )
        )
    }

    /**
     * Closing requires no action here.
     */
    override fun onClose() {

    }
}
