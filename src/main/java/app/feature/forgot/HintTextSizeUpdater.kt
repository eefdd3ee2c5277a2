/*
 * Sets the input to 12sp while it is empty and to 14sp once any text is typed, so the hint and the
 * entry differ in size.
 */
package app.feature.forgot

import android.util.TypedValue
import com.elvera.mbanking.databinding.FormSectionsBinding

class HintTextSizeUpdater(private val binding: FormSectionsBinding) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text.isEmpty()) {
            binding.inputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        } else {
            binding.inputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
    }
}
