/*
 * Back click handler for the email entry screen that just calls the activity's
 * onBackPressCallback.
 */
package app.emailverification

import android.view.View
import com.elvera.mbanking.view.emailVerification.EmailVerificationActivity

class EmailVerificationBackAction(private val activity: EmailVerificationActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.onBackPressCallback()
    }
}
