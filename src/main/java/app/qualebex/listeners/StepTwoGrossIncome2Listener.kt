/*
 * Formats the second gross income entry as the user types and checks its digits against the
 * fragment's minGrossIncome. It stores the outcome in shippingFieldsValid, then re-evaluates the
 * Next button.
 */
package app.qualebex.listeners

import app.format.formatRupiahAmount
import com.elvera.mbanking.databinding.StepTwoBinding
import app.util3.filterInput
import com.elvera.mbanking.R
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment

class StepTwoGrossIncome2Listener(private val binding: StepTwoBinding, private val fragment: StepTwoCCFragment) : (String) -> Unit {
    override fun invoke(s: String) {
        // The text is rewritten only when formatRupiahAmount changes it, and the cursor then moves
        // to the end of the new text.
        if (s != s.formatRupiahAmount()) {
            binding.edtGrossIncome2.setText(s.formatRupiahAmount())
            binding.edtGrossIncome2.setEditTextSelection(binding.edtGrossIncome2.getText().length)
        }
        val textInput = s.filterInput("integer")
        // Empty input is invalid with no error shown. A value below minGrossIncome shows the
        // minimum-income error, and any other value clears the error.
        fragment.shippingFieldsValid= when {
            textInput.isEmpty() -> false
            textInput.toLong() < fragment.minGrossIncome -> {
                binding.edtGrossIncome2.setErrorMessage(fragment.getString(R.string.label_minimun_gross_income))
                false
            }

            else -> {
                binding.edtGrossIncome2.setErrorMessage(null)
                true
            }
        }
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
