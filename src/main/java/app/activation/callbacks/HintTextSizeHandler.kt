package app.activation.callbacks

import android.util.TypedValue
import com.elvera.mbanking.databinding.RegisterBinding
import com.elvera.mbanking.view.activation.RegisterActivity

/**
 * Uses a smaller text size in the phone number field while it is empty.
 */
class HintTextSizeHandler(private val activity: RegisterActivity) : (String) -> Unit {
    override fun invoke(text: String) {
        val editText = if (text.isEmpty()) {
            (activity.binding as RegisterBinding).txtTelp
        } else {
            (activity.binding as RegisterBinding).txtTelp
        }
        // Empty text uses 12, any input 14; both are scaled pixels (sp), not dp.
        val sizeDp = if (text.isEmpty()) 12f else 14f
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeDp)
    }
}
