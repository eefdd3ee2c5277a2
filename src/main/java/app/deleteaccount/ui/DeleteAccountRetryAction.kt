package app.deleteaccount.ui

import com.elvera.mbanking.view.deleteaccount.FormDeleteAccountActivity

/**
 * Handed to the fingerprint flow; invoking it defers entirely to the activity's auth-success
 * handling.
 */
internal class DeleteAccountRetryAction(private val activity: FormDeleteAccountActivity) : Function0<Unit> {
    override fun invoke() {
        activity.onAuthSucceeded()
    }
}
