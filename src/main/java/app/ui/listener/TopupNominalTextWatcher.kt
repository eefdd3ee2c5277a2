/*
 * Keeps the top-up amount field formatted and validated on every edit. Because setText would fire
 * this watcher again, each rewrite removes the watcher first and re-adds it after the cursor moves
 * to the end. Validation then reads the same text twice. A zero amount sets its own message and
 * returns early; otherwise amounts up to 9 999 get the below-minimum message. Both paths end in
 * updateNextButtonState.
 */
package app.ui.listener

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.elvera.mbanking.databinding.TopupFormBinding
import app.util.AppUtils
import app.util3.AppHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.TopupFormActivity

/**
 * TextWatcher for the nominal field in TopupFormActivity.
 *
 * Reformats the amount as the user types, shows an error for a zero amount or an amount
 * below 10 000, and refreshes the next button state.
 */
internal class TopupNominalTextWatcher(
    private val binding: TopupFormBinding,
    private val activity: TopupFormActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        // Toggle error vs hint visibility based on whether the field is empty.
        if (s.isEmpty()) {
            // On empty text only the cursor moves, and the error view is shown with the hint
            // hidden, still carrying whichever message was set last.
            binding.etNominalTransfer.removeTextChangedListener(this)
            AppUtils.moveCursorToEnd(binding.etNominalTransfer)
            binding.etNominalTransfer.addTextChangedListener(this)

            binding.tvNominalError.visibility = View.VISIBLE
            binding.layoutNominalHint.visibility = View.GONE
        } else {
            // Reformat the amount as the user types.
            binding.etNominalTransfer.removeTextChangedListener(this)
            val formatted = AppHelper.formatIdr(binding.etNominalTransfer.text.toString())
            binding.etNominalTransfer.setText(formatted)
            AppUtils.moveCursorToEnd(binding.etNominalTransfer)
            binding.etNominalTransfer.addTextChangedListener(this)

            binding.tvNominalError.visibility = View.GONE
            binding.layoutNominalHint.visibility = View.VISIBLE
        }

        // Validation logic.
        val currentText = binding.etNominalTransfer.text
        if (currentText.isNotEmpty()) {
            // Dots and commas are stripped before toLong, so "12.500" parses as 12500. Any other
            // non-digit left in the text makes toLong throw NumberFormatException.
            val amount = binding.etNominalTransfer.text.toString()
                .replace(Regex("[.,]"), "").toLong()

            when {
                amount == 0L -> {
                    binding.tvNominalError.text = activity.getString(R.string.nominal_tidak_boleh_kosong)
                    binding.tvNominalError.visibility = View.VISIBLE
                    activity.updateNextButtonState()
                    return
                }

            }
        }

        val currentText2 = binding.etNominalTransfer.text
        if (currentText2.isNotEmpty()) {
            val amount = binding.etNominalTransfer.text.toString()
                .replace(Regex("[.,]"), "").toLong()

            when {
                // Amounts from 1 to 9 999 fail the minimum: "9.999" shows the error, while
                // "10.000" hides it.
                amount <= 9999L -> {
                    binding.tvNominalError.text = activity.getString(R.string.nominal_kurang_dari_10k)
                    binding.tvNominalError.visibility = View.VISIBLE
                }
                else -> {
                    binding.tvNominalError.visibility = View.GONE
                }
            }
        } else {
            // Unreachable after the non-empty branch above, except when the field is empty.
            binding.tvNominalError.visibility = View.GONE
        }

        activity.updateNextButtonState()
    }
}
