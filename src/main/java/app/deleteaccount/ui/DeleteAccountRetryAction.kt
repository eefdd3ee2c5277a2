package app.deleteaccount.ui

import com.elvera.mbanking.view.deleteaccount.FormDeleteAccountActivity

/**
 * Handed to the fingerprint flow; invoking it defers entirely to the activity's auth-error
 * handling.
 */
internal class DeleteAccountRetryAction(private val activity: FormDeleteAccountActivity) : Function0<Unit> {
    override fun invoke() {
        activity.onAuthError()
    }
}
