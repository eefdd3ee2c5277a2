/*
 * Click handler for the email OTP screen's back control that only delegates to the activity's
 * onBackPressCallback.
 */
package app.emailverification

import android.view.View
import com.elvera.mbanking.view.emailVerification.EmailVerificationOtpActivity

class EmailOtpBackAction(private val activity: EmailVerificationOtpActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.onBackPressCallback()
    }
}
