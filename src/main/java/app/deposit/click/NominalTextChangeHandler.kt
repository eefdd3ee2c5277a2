/*
 * Reacts to each edit of the nominal field. It reformats the text as an Rp amount, refreshes the
 * submit state, sets the validation error and writes the projected maturity total into the error
 * text view. All figures come from the activity's selected tenor, source account and rate, so
 * typing only gives meaningful results once those are set.
 */
package app.deposit.click

import com.elvera.mbanking.databinding.ActivityDepositoFormInputBinding
import app.util3.GlobalPrefs
import app.util3.AppHelper
import m.i.a.deposit.DepositValidator
import com.elvera.mbanking.view.deposito.DepositoFormInputActivity
import kotlin.math.roundToLong

/**
 * Formats the nominal input, validates it and shows the total amount at maturity.
 */
class NominalTextChangeHandler(
    private val binding: ActivityDepositoFormInputBinding,
    private val activity: DepositoFormInputActivity
) : (String) -> Unit {

    override fun invoke(input: String) {
        var currentInput = AppHelper.sanitizeData(input, "integer")

        input.let {
            var current = ""
            try {
                // If the field holds only the prefix "Rp " or no digits at all, current stays
                // empty, so the field is cleared.
                if (currentInput.isNotEmpty() && it != "Rp ") {
                    currentInput =
                        when {
                            // All leading zeros are removed, so "007" is formatted as "7".
                            currentInput.startsWith("0") -> currentInput.trimStart('0')
                            else -> currentInput
                        }
                    currentInput = AppHelper.formatIdr(currentInput)
                    current =
                        "Rp $currentInput"
                }
            } catch (ignored: NumberFormatException) {
                current = currentInput
            }
            // Writing only when the text differs leaves an already formatted value, and its
            // cursor, untouched.
            if (it != current) {
                current.let { fNum ->
                    binding.etNominal.setText(fNum)
                    binding.etNominal.setEditTextSelection(fNum.length)
                }
            }
        }

        DepositoFormInputActivity.updateSubmitState(activity)
        // Without a selected tenor the allowed range falls back to 0 up to 900000000.
        binding.etNominal.setErrorMessage(
            DepositValidator.validateDeposit(
                activity,
                binding.etNominal.text,
                activity.tenorModel?.minAmount?.toLong() ?: 0L,
                activity.tenorModel?.maxAmount?.toLong() ?: 900000000L,
                activity.selectedSourceModel.acc_bal,
                GlobalPrefs.getInstance().getTimeDepositPortfolio(activity).toDouble(),
                GlobalPrefs.getInstance().getMaxPortfolio(activity).toLong()
            )
        )

        // Menghitung total nominal ditambah bunga setelah pajak sesuai tenor yang dipilih
        binding.errorText.text =
            activity.nominalValue.let { interestRate ->
                val nominal = AppHelper.sanitizeData(binding.etNominal.text, "integer")
                val amount = (nominal.toLongOrNull() ?: 0L).toDouble()
                // With rate 4, amount 1000000 and 12 months, this gives
                // 4*1000000*12*30*80/365/10000 = 31561.64 plus the amount, which rounds to
                // 1031562.
                val total = (interestRate * amount * activity.tenorMonths *
                        30 * 80 / 365 / 10000 + amount).roundToLong()
                try {
                    AppHelper.formatIdr(total.toString())
                } catch (ignored: NumberFormatException) {
                    total.toString()
                }
            }
    }
}
