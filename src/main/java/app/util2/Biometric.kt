@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.util2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.format.FingerprintCallback
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.R

/** Request code of the biometric permission request; screens go on in onRequestPermissionsResult. */
const val BIOMETRIC_PERMISSION_REQUEST = 11

private const val AUTHENTICATORS = BiometricManager.Authenticators.BIOMETRIC_WEAK

/** True when the device has a fingerprint (biometric) sensor at all. */
fun Context.hasBiometricHardware(): Boolean {
    val status = BiometricManager.from(this).canAuthenticate(AUTHENTICATORS)
    return status != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE &&
        status != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE &&
        status != BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED
}

/** True when a fingerprint can be checked now: a sensor is there and a finger is enrolled. */
fun Context.isBiometricReady(): Boolean =
    BiometricManager.from(this).canAuthenticate(AUTHENTICATORS) == BiometricManager.BIOMETRIC_SUCCESS

/**
 * Runs [onReady] when the app may use the fingerprint sensor; otherwise asks for the permission
 * with request code [BIOMETRIC_PERMISSION_REQUEST], and the screen goes on from its
 * onRequestPermissionsResult.
 */
fun Activity.verifyFingerprintSupport(onReady: () -> Unit) {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.USE_BIOMETRIC) == PackageManager.PERMISSION_GRANTED) {
        onReady()
    } else {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.USE_BIOMETRIC), BIOMETRIC_PERMISSION_REQUEST)
    }
}

/** [verifyFingerprintSupport] on [activity]. */
@JvmName("verifyFingerprintSupportOn")
fun verifyFingerprintSupport(activity: Activity, onReady: () -> Unit) = activity.verifyFingerprintSupport(onReady)

/**
 * Shows the system fingerprint prompt and runs [onSuccess] when the finger is recognised. Errors
 * are recorded; "no finger enrolled" also shows a failure dialog unless [suppressDialog].
 */
@JvmOverloads
fun FragmentActivity.authenticateWithBiometric(suppressDialog: Boolean = false, onSuccess: () -> Unit) {
    val prompt = BiometricPrompt(
        this,
        ContextCompat.getMainExecutor(this),
        FingerprintCallback(suppressDialog, this as AppCompatActivity, onSuccess)
    )
    val info = BiometricPrompt.PromptInfo.Builder()
        .setTitle(getString(R.string.passcode))
        .setNegativeButtonText(getString(R.string.batal))
        .setAllowedAuthenticators(AUTHENTICATORS)
        .build()
    prompt.authenticate(info)
}

/** [authenticateWithBiometric] on [activity]. */
@JvmName("authenticateWithBiometricOn")
fun authenticateWithBiometric(activity: FragmentActivity, suppressDialog: Boolean = false, onSuccess: () -> Unit) =
    activity.authenticateWithBiometric(suppressDialog, onSuccess)

/** [authenticateWithBiometric] under the name some screens use. */
fun FragmentActivity.authenticateWithDefaults(suppressDialog: Boolean = false, onSuccess: () -> Unit) =
    authenticateWithBiometric(suppressDialog, onSuccess)

/** [authenticateWithBiometric] on [activity], under the name some screens use. */
@JvmName("authenticateWithDefaultsOn")
fun authenticateWithDefaults(activity: FragmentActivity, suppressDialog: Boolean = false, onSuccess: () -> Unit) =
    activity.authenticateWithBiometric(suppressDialog, onSuccess)

/**
 * Checks the fingerprint and hands on the stored passcode, encrypted for the request, as if it had
 * been typed.
 */
fun FragmentActivity.startBiometricAuth(tools: AppHelper, prefs: RealmHelper, onPasscode: (String) -> Unit) {
    authenticateWithBiometric {
        onPasscode(tools.encryptPasscode(prefs.getDecryptedPref("98bd"), this))
    }
}
