/*
 * Click handler for AddFavoriteBillerSheet. It dismisses the sheet first, then hands the email,
 * name and count inputs plus the sheet's selectedProduct to the listener. With no listener the
 * sheet still closes and nothing is reported.
 */
package app.ui.sheet

import android.view.View
import com.elvera.mbanking.databinding.ScrollForm4Binding as ScrollFormBinding4

class ConfirmClickHandler(
    private val sheet: AddFavoriteBillerSheet,
    private val binding: ScrollFormBinding4
) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.bottomSheet.dismiss()
        sheet.listener?.onFavoriteAdded(
            binding.emailInput.text,
            binding.nameInput.text,
            binding.countInput.text,
            sheet.selectedProduct
        )
    }
}
