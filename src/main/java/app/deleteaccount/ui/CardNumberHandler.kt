/*
 * Checks and formats the card number field of FormDeleteAccountActivity on each input, then shows
 * a card brand icon chosen by the first six characters.
 */
package app.deleteaccount.ui

import com.elvera.mbanking.R
import com.elvera.mbanking.view.deleteaccount.FormDeleteAccountActivity

class CardNumberHandler(private val activity: FormDeleteAccountActivity) : Function1<String, Unit> {
    override fun invoke(text: String) {
        activity.apply {
            var errorResId: Int? = null
            // Spaces are removed and the text is regrouped in fours, so 12345678 becomes 1234
            // 5678.
            val formattedString = text.replace(" ", "").chunked(4).joinToString(" ")

            when {
                text.isEmpty() -> errorResId = R.string.no_kartu_kosong
                // Characters are counted after spaces are removed, so 15 characters give the
                // length error and 16 or more give none.
                text.replace(" ", "").count() < 16 -> errorResId = R.string.no_kartu_kurang_16
            }
            binding.inputSecond.showErrorMessage(errorResId, false)
            validateForm()

            // The field is rewritten only when grouping changes it, and the cursor is then moved
            // to the end.
            if (formattedString != text) {
                binding.inputSecond.setText(formattedString)
                binding.inputSecond.setEditTextSelection(formattedString.length)
            }

            // Zero is kept when fewer than six characters are typed or no listed prefix matches.
            var drawable = 0

            if (text.replace(" ", "").length >= 6){
                val s = text.replace(" ", "")
                when {
                    s.substring(0, 6) == "511875" -> drawable = R.drawable.ic_mastercard
                    s.substring(0, 6) == "512630" -> drawable = R.drawable.ic_mastercard
                    s.substring(0, 6) == "601780" -> drawable = R.drawable.ic_gpn
                    s.substring(0, 6) == "432443" -> drawable = R.drawable.ic_visa
                    s.substring(0, 6) == "426750" -> drawable = R.drawable.ic_visa
                }
            }

            binding.inputSecond.setEditTextDrawableEnd(drawable)
        }
    }
}
