/*
 * Offers biometric sign-in setup after activation or a PIN reset, then moves on to the next
 * screen. Two listener objects, each given this activity, handle the submit button and the "setup
 * later" text. When a permission result arrives with the biometric request code, authentication
 * runs with defaults. On success, proceedAfterFingerprint stores the flag and starts the next
 * screen. The destination extra, read lazily from the intent that createIntent builds, chooses
 * that screen and whether the task is cleared.
 */
package com.elvera.mbanking.view.activation

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import app.activation.callbacks.ActivationSkipClickListener
import app.activation.callbacks.FingerprintClickListener
import com.elvera.mbanking.databinding.ActivityFingerprintActivationBinding
import app.ui.listener.BindingActivity
import app.util2.BIOMETRIC_PERMISSION_REQUEST
import app.util2.authenticateWithDefaults
import app.util2.saveHelperValue
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.view.forgot.ForgotPinInputNewPinActivity
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Preference key that proceedAfterFingerprint sets to "true" after authentication succeeds.
 */
const val KEY_IS_FINGER = "isFinger"

class FingerprintActivationActivity : BindingActivity<ViewBinding>() {
    private val repository by lazy { AppHelper() }
    var disposables: Disposable = Disposables.empty()
    private val appPreferences by lazy { RealmHelper.openRealm(applicationContext) }
    val securePreferences by lazy { RealmHelper(appPreferences) }

    enum class Destination {
        ACTIVATION, FORGOT
    }

    /**
     * The cast throws if the activity was started without this extra, so callers must launch it
     * through createIntent.
     */
    val destination by lazy { intent.getSerializableExtra(ARG_DESTINATION) as Destination }
    /**
     * Falls back to an empty string when the extra is absent; it is only forwarded on the FORGOT
     * path.
     */
    private val passcode by lazy { intent.getStringExtra(ARG_PASSCODE) ?: "" }

    override fun createBinding(): ViewBinding {
        return ActivityFingerprintActivationBinding
            .inflate(layoutInflater, null, false)
    }

    override fun setUpViews(bundle: Bundle?) {

    }

    override fun setUpListeners() {
        with(binding as ActivityFingerprintActivationBinding) {
            btnSubmit.setOnClickListener(FingerprintClickListener(this@FingerprintActivationActivity))
            tvSetupLater.setOnClickListener(ActivationSkipClickListener(this@FingerprintActivationActivity))
        }
    }

    val dialogBuilder by lazy { AlertDialog.Builder(this) }

    val dialog by lazy { dialogBuilder.create() }

    /**
     * The flag is saved before the next screen starts. For ACTIVATION, finishAffinity also
     * finishes this activity and those below it in the task, so back cannot return to the
     * activation flow. For FORGOT, this activity stays on the stack.
     */
    fun proceedAfterFingerprint() {
        saveHelperValue(securePreferences, KEY_IS_FINGER, "true")
        startActivity(createNextIntent()).also {
            if (destination == Destination.ACTIVATION) {
                ActivityCompat.finishAffinity(this)
            }
        }
    }

    /**
     * FORGOT leads to ForgotPinInputNewPinActivity with key_from set to PASSCODE and the stored
     * passcode; ACTIVATION leads to ActivationSuccessActivity with no extras.
     */
    fun createNextIntent(): Intent {
        return if (destination == Destination.FORGOT) {
            Intent(this, ForgotPinInputNewPinActivity::class.java).apply {
                putExtra("key_from", ForgotPinInputNewPinActivity.FROM.PASSCODE)
                putExtra("key_passcode", passcode)
            }
        } else {
            Intent(this, ActivationSuccessActivity::class.java)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code leads on to authentication.
        if (requestCode == BIOMETRIC_PERMISSION_REQUEST) {
            authenticateWithDefaults { proceedAfterFingerprint() }
        }
    }

    companion object {
        private const val ARG_DESTINATION = "destination"
        private const val ARG_PASSCODE = "passcode"

        /**
         * The destination travels as a Serializable enum, read back by the destination property
         * above; OTPActivity passes ACTIVATION with an empty passcode.
         */
        fun createIntent(context: Context, from: Destination, passcode: String) =
            Intent(context, FingerprintActivationActivity::class.java).apply {
                putExtra(ARG_DESTINATION, from)
                putExtra(ARG_PASSCODE, passcode)
            }
    }
}
