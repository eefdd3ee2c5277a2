/*
 * Click handler that passes the sheet's current number-input text to its onItemListener.onSubmit,
 * doing nothing when no listener is set.
 */
package app.ui.sheet

import android.view.View
import com.elvera.mbanking.databinding.BottomSheetInputWithHeaderBinding

class ItemSubmitHandler(private val sheet: InputWithHeaderSheet, private val binding: BottomSheetInputWithHeaderBinding) :
    (View) -> Unit {
    override fun invoke(view: View) {
        sheet.onItemListener?.onSubmit(binding.etInputNumber.text)
    }
}
