@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.util2

import androidx.appcompat.app.AppCompatActivity
import app.format.FingerprintPasscodeSheetListener
import app.format.PasscodeSheetCallbacks
import app.ui.sheet.FingerprintSheet
import app.ui.sheet.PasscodeFingerprintSheet
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.R
import kotlin.jvm.internal.Ref

/**
 * For a user who has fingerprint login on, runs [onActive]; otherwise tells the user that
 * fingerprint login is off.
 */
fun AppCompatActivity.showFingerprintStatus(prefs: RealmHelper, onActive: () -> Unit) {
    if (prefs.getDecryptedPref("isFinger") == "true") {
        onActive()
    } else {
        val sheet = FingerprintSheet(
            getString(R.string.label_fingerprint_nonactive),
            getString(R.string.label_fingerprint_nonactive_desc),
            getString(R.string.ok),
            R.drawable.ic_fingerprint_nonactive,
            object : FingerprintSheet.FingerprintCloseListener {
                override fun onClose() = Unit
            }
        )
        sheet.show(supportFragmentManager, sheet.tag)
    }
}

/** [showFingerprintStatus] on [activity]. */
@JvmName("showFingerprintStatusOn")
fun showFingerprintStatus(activity: AppCompatActivity, prefs: RealmHelper, onActive: () -> Unit) =
    activity.showFingerprintStatus(prefs, onActive)

/**
 * Asks for the passcode in the passcode sheet, with the fingerprint as the other way in. A typed
 * passcode reaches [onPasscodeEntered] and a recognised finger [onFingerprintPasscode], each as
 * the passcode encrypted for the request; closing the sheet runs [onCancel].
 */
fun AppCompatActivity.showBiometricDialog(
    title: String,
    subtitle: String,
    buttonTitle: String,
    tools: AppHelper,
    prefs: RealmHelper,
    onPasscodeEntered: (String) -> Unit,
    onFingerprintPasscode: (String) -> Unit,
    onCancel: () -> Unit = {}
) {
    val sheet = PasscodeFingerprintSheet(
        title, subtitle, buttonTitle,
        FingerprintPasscodeSheetListener(
            onPasscodeEntered, tools, this, prefs, onFingerprintPasscode,
            Ref.ObjectRef(), title, subtitle, buttonTitle, onCancel
        )
    )
    sheet.show(supportFragmentManager, sheet.tag)
}

/** [showBiometricDialog] under the name some screens use. */
fun AppCompatActivity.showFingerprintDialogDefaults(
    title: String,
    subTitle: String,
    positiveLabel: String,
    tools: AppHelper,
    preferences: RealmHelper,
    positiveButton: (String) -> Unit,
    negativeButton: (String) -> Unit,
    onCancel: () -> Unit = {}
) = showBiometricDialog(title, subTitle, positiveLabel, tools, preferences, positiveButton, negativeButton, onCancel)

/**
 * Asks for the passcode in the passcode sheet: the typed passcode goes to [onPasscodeEntered]
 * as typed; the fingerprint and "forgot passcode" links run [onFingerprint] and
 * [onForgotPasscode]; closing the sheet runs [onDismiss].
 */
fun AppCompatActivity.showPasscodeSheet(
    title: String,
    description: String,
    buttonText: String,
    onPasscodeEntered: (String) -> Unit,
    onFingerprint: () -> Unit,
    onForgotPasscode: () -> Unit,
    onDismiss: () -> Unit = {}
) {
    val sheet = PasscodeFingerprintSheet(
        title, description, buttonText,
        PasscodeSheetCallbacks(onPasscodeEntered, onFingerprint, onForgotPasscode, onDismiss)
    )
    sheet.show(supportFragmentManager, sheet.tag)
}
