/*
 * Reformats the amount field with AppHelper.formatIdr after each edit and re-checks the amount. It
 * parses the sanitized digits and stores the activity's validation result in isTermsAgreed. It
 * then refreshes the submit button in every case.
 */
package app.drareza

import android.text.Editable
import android.text.TextWatcher
import com.elvera.mbanking.view.drareZa.DrareZaV2Activity
import com.elvera.mbanking.databinding.TransferFormBinding
import app.util3.AppHelper
class DrareZaAmountWatcher(
    private val binding: TransferFormBinding,
    private val activity: DrareZaV2Activity
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        try {
            // Reformat the amount text
            if (binding.amountEditText.text.length < 25) {
                // The watcher is detached while setText runs, so the rewrite does not fire
                // afterTextChanged again in a loop; it is reattached afterwards.
                binding.amountEditText.removeTextChangedListener(this)
                val cleanText = binding.amountEditText.text.toString()
                binding.amountEditText.setText(AppHelper.formatIdr(cleanText))
                // Puts the cursor back at the end, since setText would otherwise move it.
                binding.amountEditText.setSelection(binding.amountEditText.text.length)
                binding.amountEditText.addTextChangedListener(this)
            }
            
            // Validate the entered amount
            val cleanAmount = AppHelper.sanitizeData(s.toString(), "integer")
            // Text that does not parse as a Long leaves isTermsAgreed unchanged.
            val amount = cleanAmount.toLongOrNull()
            if(amount != null){
                activity.isTermsAgreed = DrareZaV2Activity.validateAmount(activity, amount)
            }
        } catch (e : Exception){
            val tag = activity::class.java.name
            val message = "afterTextChanged: $e"
        }
        activity.updateSubmitButton()

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
