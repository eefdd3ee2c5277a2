/*
 * Reacts to each change of the card number text: it sets or clears the field error, asks the
 * activity to recheck the form, regroups the digits into blocks of four and picks a brand icon
 * from the first six digits.
 */
package app.activation.callbacks

import com.elvera.mbanking.databinding.RegisterBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.view.activation.RegisterActivity

/**
 * Validates and formats the card number while typing, displays the matching
 * card brand icon (Visa/Mastercard/GPN) and shows error messages.
 */
class CardNumberChangeHandler(private val binding: RegisterBinding, private val activity: RegisterActivity) : (String) -> Unit {
    override fun invoke(cardNumber: String) {
        val editText = binding.edtKartu
        val resId = when {
            cardNumber.isEmpty() -> R.string.no_kartu_kosong
            // Spaces are removed before counting, so "1234 5678" counts as 8 digits and still
            // shows the too-short error.
            cardNumber.replace(" ", "").length < 16 -> R.string.no_kartu_kurang_16
            else -> null
        }
        editText.showErrorMessage(resId, false)
        activity.validateForm()
        val digitsOnly = cardNumber.replace(" ", "")
        val formatted = digitsOnly.chunked(4).joinToString(" ")
        // Example: "12345678" becomes "1234 5678". The text is replaced only when it differs, and
        // the cursor then moves to the end.
        if (formatted != cardNumber) {
            editText.text = formatted
            editText.setEditTextSelection(formatted.length)
        }
        // Fewer than six digits, or a prefix not listed, gives 0 as the end drawable.
        val iconRes = if (digitsOnly.length >= 6) {
            when (digitsOnly.substring(0, 6)) {
                "432443", "426750" -> R.drawable.ic_visa
                "511875", "512630" -> R.drawable.ic_mastercard
                "601780"            -> R.drawable.ic_gpn
                else                -> 0
            }
        } else {
            0
        }
        editText.setEditTextDrawableEnd(iconRes)
    }
}
