/*
 * Validates the login passcode, showing at most one error on the field and enabling the login
 * button only when no error remains.
 */
package app.ui.listener

import com.elvera.mbanking.databinding.ActivityLoginBinding
import app.util3.AppHelper
import com.elvera.mbanking.R

class PasscodeValidator(private val binding: ActivityLoginBinding) : (String) -> Unit {
    override fun invoke(passcode: String) {
        // Only the first failing check applies: "" gives passcode_kosong, and "abc12" gives
        // passcode_kurang_8.
        val error = when {
            passcode.isEmpty() -> R.string.passcode_kosong
            passcode.length < 8 -> R.string.passcode_kurang_8
            !AppHelper.isValidPassword(passcode) -> R.string.passcode_terdiri
            else -> null
        }

        binding.edtPasscodeLogin.showError(error)
        binding.btnLogin.setEnabled(error == null)
    }
}
