/*
 * Text callback that sets the activity's editText size in sp, using 12 when the text is empty and
 * 14 otherwise.
 */
package app.deleteaccount.ui

import android.util.TypedValue
import android.widget.EditText
import com.elvera.mbanking.view.deleteaccount.FormDeleteAccountActivity

internal class DeleteAccountInputSizer(private val activity: FormDeleteAccountActivity) : Function1<String, Unit> {
    override fun invoke(text: String) {
        val inputField: EditText
        val size: Float
        // Both branches pick the same field and only the size differs. For example, clearing the
        // text to "" shrinks it to 12sp, and typing "a" brings it back to 14sp.
        if (text.isEmpty()) {
            inputField = activity.getBinding().editText
            size = 12f
        } else {
            inputField = activity.getBinding().editText
            size = 14f
        }
        inputField.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }
}
