/*
 * Checks and reformats the income field after every edit, then lets the host recompute its submit
 * state. Text that is non-empty and does not format to "0" is reformatted with formatIdr, and its
 * integer value decides whether the host's sourceFilled flag is set or a minimum-income error is
 * shown. Any other text empties the field and shows the empty-field error.
 */
package app.address.form

import android.text.Editable
import android.text.TextWatcher
import app.format.hide
import app.format.show
import app.util3.AppHelper
import com.elvera.mbanking.R

internal class IncomeTextWatcher(private val owner: AboutFinanceFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        if (s.isNotEmpty() && AppHelper.formatIdr(s.toString()) != "0") {
            val temp: Long = AppHelper.sanitizeData(s.toString(), "integer").toLong()
            // The limit is inclusive: 10000 passes and hides the error, while 9999 keeps the
            // reformatted text but shows the minimum-income message and clears sourceFilled.
            if (temp >= 10000) {
                // The watcher detaches before setText and reattaches after, because setText would
                // otherwise call afterTextChanged again on its own output; the cursor is then
                // moved to the end of the new text.
                owner.binding.etIncome.removeTextChangedListener(this)
                owner.binding.etIncome.setText(AppHelper.formatIdr(s.toString()))
                owner.binding.etIncome.setSelection(owner.binding.etIncome.text.length)
                owner.binding.etIncome.addTextChangedListener(this)

                owner.binding.errorMessageIncomeTextView.hide()
                owner.sourceFilled = true
            } else {
                owner.binding.etIncome.removeTextChangedListener(this)
                owner.binding.etIncome.setText(AppHelper.formatIdr(s.toString()))
                owner.binding.etIncome.setSelection(owner.binding.etIncome.text.length)
                owner.binding.etIncome.addTextChangedListener(this)

                owner.binding.errorMessageIncomeTextView.show()
                owner.binding.errorMessageIncomeTextView.text = owner.getString(R.string.alert_income_10000)
                owner.sourceFilled = false
            }
        } else {
            // Input that is empty or formats to "0" is wiped to an empty string, so a lone zero
            // does not stay in the field.
            owner.binding.etIncome.removeTextChangedListener(this)
            owner.binding.etIncome.setText("")
            owner.binding.etIncome.setSelection(owner.binding.etIncome.text.length)
            owner.binding.etIncome.addTextChangedListener(this)

            owner.binding.errorMessageIncomeTextView.show()
            owner.binding.errorMessageIncomeTextView.text = owner.getString(R.string.msg_error_empty_field)
            owner.sourceFilled = false
        }

        // Runs on all three branches after sourceFilled is settled, so the submit state reads the
        // new value.
        owner.updateSubmitState()
    }
}
