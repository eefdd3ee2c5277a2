/*
 * Acts as a text-change callback for the form's nominal field. On every call it sets the
 * minimum-amount error row's visibility and the next button's enabled state and background.
 */
package app.ui.sheet

import app.format.setVisible
import com.elvera.mbanking.databinding.ConstraintFormBinding
import app.util3.AppHelper
import com.elvera.mbanking.R

/**
 * Validates the entered nominal: below 10000 the error row is shown and the action button is disabled.
 */
class NominalInputHandler(
    private val binding: ConstraintFormBinding
) : (String) -> Unit {
    override fun invoke(nominalString: String) {
        val processed = AppHelper.filterInput(nominalString, "string")
        // For example, 9500 shows the error and disables the button, while 10000 hides the error
        // and enables the button. Blank input only disables the button and leaves the error row as
        // it was.
        if (processed.isNotBlank()) {
            val amount = processed.toLong()
            val isInvalid = amount < 10000
            binding.rlNominalError.setVisible(isInvalid)

            val isValid = !isInvalid

            binding.btnNext.isEnabled = isValid
            binding.btnNext.setBackgroundResource(
                if (isValid) R.drawable.button else R.drawable.button_opacity
            )

        } else {
            binding.btnNext.isEnabled = false
            binding.btnNext.setBackgroundResource(
                R.drawable.button_opacity
            )
        }
    }
}
