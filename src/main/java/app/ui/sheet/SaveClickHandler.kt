/*
 * Handles the save click for a FavoriteBillerConfirmSheet: it dismisses the dialog first, then
 * passes three text values from the form to the parent's listener, if one is set.
 */
package app.ui.sheet

import android.view.View
import app.ui.binding.ScrollFormBinding2

class SaveClickHandler(
    private val parent: FavoriteBillerConfirmSheet,
    private val binding: ScrollFormBinding2
) : (View) -> Unit {
    override fun invoke(view: View) {
        parent.bottomSheetDialog.dismiss()

        val nickname = binding.hintText.text.toString()
        val amount = binding.labelText.text.toString()
        val dataCategory = binding.valueText.text.toString()

        parent.listener?.onFavoriteSaved(nickname, amount, dataCategory)
    }
}
