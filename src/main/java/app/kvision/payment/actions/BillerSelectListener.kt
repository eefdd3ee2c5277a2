/*
 * Saves a biller as a favorite once the user submits a name in AddFavoriteSheet2. The customer id
 * shown in the binding, the payment result's category and a decrypted stored value go into a
 * FavoriteAddRequestModel, which is sent through the activity's session service.
 */
package app.kvision.payment.actions

import app.favorite2.FavoriteContract
import com.elvera.mbanking.databinding.PaymentProcessBinding
import app.ui.sheet.AddFavoriteSheet2
import app.util3.RealmHelper
import com.elvera.mbanking.view.kvision.PaymentKVisionProcessActivity
import favorites.model.FavoriteAddRequestModel

class BillerSelectListener(
    private val activity: PaymentKVisionProcessActivity,
    private val binding: PaymentProcessBinding
) : AddFavoriteSheet2.AddFavoriteListener {

    /**
     * Saves the shown customer id as a BILLER favorite, using the name entered in the sheet.
     */
    override fun onNameSubmitted(item: String) {
        val sessionService: FavoriteContract = activity.sessionService
        val tools: RealmHelper = activity.toolsService
        // The customer id is trimmed of surrounding spaces, and a null categoryType becomes an
        // empty string.
        val dataRequest = FavoriteAddRequestModel(
            favoriteType = "BILLER",
            benefNo = binding.tvCustomerAccount.text.toString().trim(),
            favoriteName = item,
            categoryType = activity.paymentResult.categoryType ?: "",
           gcn = tools.getDecryptedPref("c318")
        )

        sessionService.addFavorite(dataRequest)
    }

    /**
     * Closing the sheet saves nothing.
     */
    override fun onClose() {
    }
}
