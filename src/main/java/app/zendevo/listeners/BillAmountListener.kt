/*
 * Turns a name submitted in the add-favorite sheet into a biller favorite request, sent through
 * the activity's service. Closing the sheet does nothing.
 */
package app.zendevo.listeners

import com.elvera.mbanking.databinding.ActivitySuccessPlayVisionBinding
import app.ui.sheet.AddFavoriteSheet2
import com.elvera.mbanking.view.zendevo.SuccessPlayVisionActivity
import favorites.model.FavoriteAddRequestModel

class BillAmountListener(
    private val activity: SuccessPlayVisionActivity,
    private val binding: ActivitySuccessPlayVisionBinding
) : AddFavoriteSheet2.AddFavoriteListener {
    override fun onNameSubmitted(item: String) {
        // The account number is read from the view's current text and trimmed, so it matches what
        // the screen shows when the name is submitted.
        activity.service.addFavorite(
            FavoriteAddRequestModel(
                "BILLER",
                binding.tvAccNumber.text.toString().trim(),
                item,
                activity.note,
                activity.helper.getDecryptedPref("c318")
            )
        )
    }

    override fun onClose() {}
}
