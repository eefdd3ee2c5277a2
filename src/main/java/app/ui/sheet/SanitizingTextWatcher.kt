/*
 * Reformats an amount field as IDR after each edit while its text is under 25 characters, keeping
 * the cursor at the end.
 */
package app.ui.sheet

import android.text.Editable
import android.text.TextWatcher
import com.elvera.mbanking.databinding.ConstraintFormBinding
import app.util3.AppHelper

class SanitizingTextWatcher(
  private val binding: ConstraintFormBinding,
  private val owner: NominalInputSheet
) : TextWatcher {

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

  }

  override fun afterTextChanged(s: Editable?) {
    //validasi untuk jumlah panjang character
    try {
      if (binding.inputText.text.length < 25) {
        // Detaching before setText stops the change from calling afterTextChanged again in an
        // endless loop.
        binding.inputText.removeTextChangedListener(this)
        binding.inputText.setText(AppHelper.formatIdr(binding.inputText.text.toString()))
        binding.inputText.setSelection(binding.inputText.text.length)
        binding.inputText.addTextChangedListener(this)
      }
    } catch (e: Exception) {
      // The watcher is removed and re-added so it ends up attached even if the failure came
      // between removal and re-adding.
      AppHelper.recordException(e)
      binding.inputText.removeTextChangedListener(this)
      binding.inputText.addTextChangedListener(this)
      owner.javaClass.name
      val message = "afterTextChanged: " + e
    }
  }
}
