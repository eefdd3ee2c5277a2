/*
 * Confirm handler for InputWithHeaderSheet. It passes the etInputNumber text to
 * onItemListener.onDeleteClick before dismissing, so the listener runs while the sheet is still
 * showing.
 */
package app.ui.sheet

import android.view.View
import com.elvera.mbanking.databinding.BottomSheetInputWithHeaderBinding

class ItemConfirmClickHandler(
    private val sheet: InputWithHeaderSheet,
    private val binding: BottomSheetInputWithHeaderBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.onItemListener?.onDeleteClick(binding.etInputNumber.text)
        sheet.bottomSheet.dismiss()
    }
}
