/*
 * On a debounced click it reads the registration form and builds device details and a hashed
 * identifier. It posts RegisterResendRunnable to the UI thread, then sends a DeciderRequest to the
 * view model's checkPassword.
 */
package app.activation.callbacks

import android.view.View
import app.pin.PasswordPresenter
import app.register.DeciderRequest
import com.elvera.mbanking.databinding.RegisterBinding
import app.util3.DebouncedClickListener
import com.elvera.mbanking.view.activation.RegisterActivity

/**
 * Collects all entries from the registration form and starts the final registration process.
 */
class SubmitRegistrationClick(private val activity: RegisterActivity) : DebouncedClickListener() {
    override fun onSafeClick(v: View?) {
        val binding = activity.binding as RegisterBinding
        // The ISD code and phone are joined and the first character dropped, e.g. "+62" and
        // "812345" give "62812345".
        val compNumber = "${binding.isd.text}${binding.txtTelp.text}".substring(1)
        val vendor = "android ${android.os.Build.VERSION.RELEASE}"
        val brand = android.os.Build.MANUFACTURER
        val model = android.os.Build.MODEL
        val product = android.os.Build.PRODUCT
        val androidId = activity.sharedPrefs!!.getDecryptedPref("androidID")
        // The phone number and decrypted android ID are hashed together; sharedPrefs and tncHelper
        // must both be set or the !! throws.
        val clearAndroid = activity.tncHelper!!.hashToHex(compNumber + androidId)
        activity.runOnUiThread(
            RegisterResendRunnable(activity)
        )
        // Spaces added by the card number formatter are removed before sending.
        val cardNumber = binding.edtKartu.text.replace(" ", "")
        val name = binding.edtTglLahir.text
        val email = binding.edtEmail.text
        activity.viewModel.checkPassword(
            DeciderRequest(product, vendor, cardNumber, model, clearAndroid, compNumber, name, email, brand)
        )
    }
}
