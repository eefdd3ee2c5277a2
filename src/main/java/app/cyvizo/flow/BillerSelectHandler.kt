/*
 * Turns a name submitted from the add-favorite sheet into a biller favorite request, which it
 * saves through the activity's repository.
 */
package app.cyvizo.flow

import app.binding.CyviZoProcessBinding
import favorites.model.FavoriteAddRequestModel
import app.ui.sheet.AddFavoriteSheet2
import com.elvera.mbanking.view.cyviZo.CyviZoProcessActivity

class BillerSelectHandler(
    private val activity: CyviZoProcessActivity,
    private val binding: CyviZoProcessBinding
) : AddFavoriteSheet2.AddFavoriteListener {

    override fun onClose() {}

    /**
     * The input field's text is trimmed before it is saved. The item argument is the name from the
     * sheet, and it is paired with fixed biller and postpaid type values.
     */
    override fun onNameSubmitted(item: String) {
        // The last three fields of the request keep their defaults
        activity.repository.addFavorite(
            FavoriteAddRequestModel(
                "BILLER",
                binding.etInput.text.toString().trim(),
                item,
                "MOBILE_POSTPAID",
                activity.preferenceHelper2.getDecryptedPref("c318")
            )
        )
    }
}
