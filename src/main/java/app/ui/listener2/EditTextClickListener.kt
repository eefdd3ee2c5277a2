/*
 * Forwards a click on any view to the edit text's click callback, and does nothing when no
 * callback is set.
 */
package app.ui.listener2

import android.view.View
import com.elvera.mbanking.customview.MNCNewEditText

class EditTextClickListener(private val editText: MNCNewEditText) :
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        editText.editTextClickCallback?.onClick(p1)
    }
}
