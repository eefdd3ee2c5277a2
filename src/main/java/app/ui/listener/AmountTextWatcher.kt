package app.ui.listener

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.ActionFormBinding
import app.util3.AppHelper
class AmountTextWatcher(private val binding: ActionFormBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Detaching before setText stops the rewrite from calling this watcher again. An emptied field
     * becomes "0"; any other text is reformatted with AppHelper.formatIdr.
     */
    override fun afterTextChanged(s: Editable?) {
        val string = s?.length == 0
        binding.inputField.removeTextChangedListener(this)
        binding.inputField.setText(if(string) "0" else AppHelper.formatIdr(binding.inputField.text.toString()))
        // Keep the cursor at the end of the formatted text
        binding.inputField.setSelection(binding.inputField.text.length)
        binding.inputField.addTextChangedListener(this)
    }
}
