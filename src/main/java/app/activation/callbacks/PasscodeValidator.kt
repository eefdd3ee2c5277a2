/*
 * Validates a passcode string. It shows the first rule that fails, enables the button only when no
 * rule fails, and sets the letter spacing for visible text.
 */
package app.activation.callbacks

import app.util3.AppHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.view.activation.ActivasiActivity
import com.elvera.mbanking.databinding.FormItemBinding

class PasscodeValidator(
    private val binding: FormItemBinding,
    private val activity: ActivasiActivity
) : (String) -> Unit {

    override fun invoke(passcode: String) {
        val error = passcode.length.let {
            // Rules run in order, so only one message shows. An empty string gives
            // passcode_kosong, and 1 to 7 characters give passcode_kurang_8. Eight or more
            // characters that fail isValidPassword give passcode_terdiri. For example, a
            // 5-character input never reaches isValidPassword.
            when {
                it == 0 -> R.string.passcode_kosong
                it < 8 -> R.string.passcode_kurang_8
                !AppHelper.isValidPassword(passcode) -> R.string.passcode_terdiri
                else -> null
            }
        }

        binding.input.showErrorMessage(error, false)
        binding.button.isEnabled = error == null
        binding.input.setEditTextLetterSpacing(
            if (passcode.isNotEmpty() && activity.passcodeVisible) 0.5f else 0f
        )
    }
}
