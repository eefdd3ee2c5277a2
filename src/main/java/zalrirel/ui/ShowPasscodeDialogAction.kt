/*
 * When invoked, starts authentication with defaults and the dialog not suppressed, passing a
 * callback that calls the activity's onAuthError.
 */
package zalrirel.ui

import app.util2.authenticateWithDefaults
import com.elvera.mbanking.view.zalriRel.ZalriRelInputPasscodeActivity

class ShowPasscodeDialogAction(private val activity: ZalriRelInputPasscodeActivity) : () -> Unit {
    override fun invoke() {
        authenticateWithDefaults(activity = activity, suppressDialog = false) { activity.onAuthError() }
    }
}
