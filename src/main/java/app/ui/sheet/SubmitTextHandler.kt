/*
 * Hides the keyboard, dismisses the InputBottomSheet and submits its input text with surrounding
 * whitespace trimmed. The cast requires the owner's binding to be an EditForm5Binding.
 */
package app.ui.sheet

import android.view.View
import app.format.hideKeyboard
import com.elvera.mbanking.databinding.EditForm5Binding as EditFormBinding5

class SubmitTextHandler(
    private val owner: InputBottomSheet
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        view?.hideKeyboard()
        owner.bottomSheet.dismiss()
        owner.callback.onSubmit(
            (owner.binding as EditFormBinding5).edtInput.text.toString().trim()
        )
    }
}
