/*
 * When invoked, builds the fingerprint dialog through DialogHelper, passing the activity twice,
 * and stores it in the activity's dialog field.
 */
package zalrirel.ui

import app.ui.callbacks.DialogHelper
import com.elvera.mbanking.view.zalriRel.ZalriRelInputPasscodeActivity

class InitRealmHelperAction(private val activity: ZalriRelInputPasscodeActivity) : () -> Unit {
    override fun invoke() {
        activity.dialog = DialogHelper.createFingerprintDialogNew(activity, activity)
    }
}
