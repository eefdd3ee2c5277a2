/*
 * Reformats the KTA interest field as the user types: it strips "$", commas and dots, reads the
 * remaining digits as hundredths, and writes back a two-decimal value capped at 100. The text it
 * writes is saved in the fragment's lastInput. The change callback fired by its own setText
 * therefore returns early instead of reformatting again.
 */
package app.deposit.listeners

import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentKtaSimulationBinding
import java.text.NumberFormat
import java.util.Locale

internal class InterestFormatter(
    private val binding: FragmentKtaSimulationBinding,
    private val fragment: KtaSimulationFragment
) : (String) -> Unit {
    override fun invoke(text: String) {
        binding.edtInterest.setTextBodyEndColor(R.color.colorDarkSlateBlue)
        fragment.apply {
            binding?.run {
                when {
                    text == lastInput -> return@invoke
                    else -> {
                        // Example: typing "10.055" cleans to "10055", which is over the cap.
                        // Typing "1.005" cleans to "1005", giving 1005 / 100 = 10.05.
                        val cleanString = text.replace("[$,.]".toRegex(), "")
                        // If nothing is left after stripping, the field is not rewritten and
                        // lastInput is not updated.
                        if (cleanString.isNotEmpty()) {
                            cleanString.toDouble().apply {
                                when {
                                    // 10000 hundredths equals 100.00, so any value at or above it
                                    // becomes "100" with the cursor after its 3 characters.
                                    this >= "10000".toDouble() -> {
                                        lastInput = "100"
                                        edtInterest.setText("100")
                                        edtInterest.setEditTextSelection(3)
                                    }
                                    else -> {
                                        // The US currency format gives two decimals, for example
                                        // "$10.05", and removing "$" leaves "10.05". Because the
                                        // cap keeps values below 100, no grouping comma appears.
                                        val formatted = NumberFormat
                                            .getCurrencyInstance(Locale.US)
                                            .format((this / 100))
                                            .replace("[$]".toRegex(), "")
                                        lastInput = formatted
                                        edtInterest.setText(formatted)
                                        val end = formatted.length
                                        edtInterest.setEditTextSelection(end)
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }
}
