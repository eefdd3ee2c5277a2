/*
 * Text-change callback for the interest field that reformats the typed digits as a two-decimal
 * figure and caps it at 100. It strips $, commas and dots, treats the remaining digits as
 * hundredths, writes the result back and moves the cursor to its end. It stores the written text
 * in the fragment's lastAmount, so the same text is not processed twice.
 */
package app.deposit.listeners

import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentDepositSimulationBinding
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

class InterestListener(
    private val binding: FragmentDepositSimulationBinding,
    private val fragment: DepositSimulationFragment
) : Function1<String, Unit> {

    override fun invoke(text: String) {

        binding.edtInterest.setTextBodyEndColor(R.color.colorDarkSlateBlue)

        fragment.binding?.let {

            if (text != fragment.lastAmount) {

                val cleanString = Pattern.compile("[$,.]").matcher(text).replaceAll("")

                if (cleanString.isNotEmpty()) {

                    // Digits are read as hundredths; 100.00 and above is capped at "100"
                    val parsed = cleanString.toDouble()

                    // Example: typing 5 after 0.00 gives "0.005", which cleans to "0005", then
                    // 5.0, then 0.05. Input of "100.00" or more cleans to 10000 or above and
                    // becomes "100".
                    if (parsed >= "10000".toDouble()) {

                        fragment.lastAmount = "100"

                        it.edtInterest.setText(fragment.lastAmount)
                        it.edtInterest.setEditTextSelection(3)

                    } else {
                        // US currency format adds grouping and two decimals, so 1234 / 100 becomes
                        // "$12.34", and the next line removes the $.
                        val formatted = NumberFormat
                            .getCurrencyInstance(Locale.US)
                            .format(parsed / 100)

                        val final = Pattern.compile("[$]").matcher(formatted).replaceAll("")

                        fragment.lastAmount = final

                        it.edtInterest.setText(final)
                        it.edtInterest.setEditTextSelection(final.length)
                    }

                }

            }

        }

    }

}
