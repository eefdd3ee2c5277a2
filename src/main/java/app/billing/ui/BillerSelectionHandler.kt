/*
 * Turns a submitted nickname into a biller favorite request and hands it to the activity's
 * favorite presenter. The request combines the screen's account text, the activity's postpaid
 * category and a decrypted stored value.
 */
package app.billing.ui

import app.favorite2.FavoriteContract
import com.elvera.mbanking.databinding.ActivityBillsPaymentProcessBinding
import app.ui.sheet.AddFavoriteSheet2
import com.elvera.mbanking.view.billstopay.plnpostpaid.view.BillsPaymentProcessActivity
import favorites.model.FavoriteAddRequestModel

/**
 * Handler saat user menyimpan input biller sebagai favorit
 */
class BillerSelectionHandler(activity: BillsPaymentProcessActivity,
                                    binding: ActivityBillsPaymentProcessBinding): AddFavoriteSheet2.AddFavoriteListener {
    private val activity = activity
    private val binding = binding
    /**
     * Values are read at submit time, not at construction. Spaces around the account are trimmed,
     * and a null postpaid result sends an empty category.
     */
    override fun onNameSubmitted(nickname: String) {
        val tracker: FavoriteContract = activity.favoritePresenter
        tracker.addFavorite(
            FavoriteAddRequestModel(
                "BILLER",
                binding.tvCustomerAccount.text.toString().trim(),
                nickname,
                activity.postpaidData?.result?.categoryType ?: "",
                activity.realmHelper.getDecryptedPref("c318")
            )
        )
    }

    override fun onClose() {

    }
}
