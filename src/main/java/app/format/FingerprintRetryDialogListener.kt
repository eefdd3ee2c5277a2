/*
 * Reacts to results from the fingerprint dialog held in the shared dialogRef. Success dismisses
 * the dialog and passes the encrypted stored preference value to onPasscodeEncrypted, and cancel
 * only dismisses it. An auth error dismisses it and shows a failed-fingerprint sheet whose
 * FingerprintRetryClose reopens the biometric prompt, so failures can repeat this loop.
 */
package app.format

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import app.ui.callbacks.FingerprintCallback
import app.ui.sheet.FingerprintSheet
import app.util2.dismissDialogIfShowing
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.R
import kotlin.jvm.internal.Ref

class FingerprintRetryDialogListener(
    private val dialogRef: Ref.ObjectRef<Dialog?>,
    private val activity: AppCompatActivity,
    private val titleArg: String,
    private val subtitleArg: String,
    private val buttonTitleArg: String,
    private val tools: AppHelper,
    private val prefs: RealmHelper,
    private val onSuccess: (String) -> Unit,
    private val onPasscodeEncrypted: (String) -> Unit,
    private val onCancel: () -> Unit
) : FingerprintCallback {
    /**
     * Progress messages from the dialog are ignored.
     */
    override fun onMessage(message: String) {}
    override fun onAuthSucceeded() {
        // The dialog is dismissed before the callback runs, so it is already gone by the time the
        // caller acts on the result.
        dialogRef.dismissDialogIfShowing()
        onPasscodeEncrypted(tools.encryptPasscode(prefs.getDecryptedPref("98bd"), activity))
    }
    override fun onCancel() { dialogRef.dismissDialogIfShowing() }
    override fun onAuthError() {
        dialogRef.dismissDialogIfShowing()
        val failedSheet = FingerprintSheet(activity.getString(R.string.label_title_failed_fingerprint),
            activity.getString(R.string.label_desc_failed_fingerprint), activity.getString(R.string.try_again),
            R.drawable.ic_fingerprint_orange_failed,
            FingerprintRetryClose(activity, titleArg, subtitleArg, buttonTitleArg, tools, prefs, onSuccess,
                onPasscodeEncrypted, onCancel)
        )
        failedSheet.show(activity.supportFragmentManager, failedSheet.tag)
    }
}
