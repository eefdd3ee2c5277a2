/*
 * On click, passes the current text of the sheet's number input to its item listener's
 * onSaveClick, without closing the sheet.
 */
package app.ui.sheet

import android.view.View
import com.elvera.mbanking.databinding.BottomSheetInputWithHeaderBinding

class ItemClickHandler(private val optionsSheet: InputWithHeaderSheet, private val binding: BottomSheetInputWithHeaderBinding) : Function1<View, Unit> {
    override fun invoke(it: View) {
        optionsSheet.onItemListener?.onSaveClick(binding.etInputNumber.text)
    }
}
