/*
 * When the failed-fingerprint sheet's close listener fires, reopens the biometric dialog through
 * showBiometricDialog with the same title, subtitle, button text, helpers and callbacks, so each
 * retry starts from unchanged arguments.
 */
package app.format

import androidx.appcompat.app.AppCompatActivity
import app.ui.sheet.FingerprintSheet
import app.util2.showBiometricDialog
import app.util3.AppHelper
import app.util3.RealmHelper

class FingerprintRetryClose(
    private val activity: AppCompatActivity,
    private val titleArg: String,
    private val subtitleArg: String,
    private val buttonTitleArg: String,
    private val tools: AppHelper,
    private val prefs: RealmHelper,
    private val onSuccess: (String) -> Unit,
    private val onPasscodeEncrypted: (String) -> Unit,
    private val onCancel: () -> Unit
) : FingerprintSheet.FingerprintCloseListener {
    override fun onClose() {
        activity.showBiometricDialog(titleArg, subtitleArg, buttonTitleArg, tools, prefs, onSuccess, onPasscodeEncrypted, onCancel)
    }
}
