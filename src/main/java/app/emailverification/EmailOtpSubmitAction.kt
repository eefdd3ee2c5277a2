/*
 * Sends the entered email OTP for verification when the submit control is tapped.
 */
package app.emailverification

import android.view.View
import com.elvera.mbanking.databinding.ActivityEmailVerificationOtpBinding as OtpBinding
import com.elvera.mbanking.view.emailVerification.EmailVerificationOtpActivity

class EmailOtpSubmitAction(private val activity: EmailVerificationOtpActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val presenter = activity.presenter
        val credential: String = activity.getRealmHelper().getPref("d54b")
        // The arguments are the stored credential, the code that EmailOtpInputListener saved in
        // activity.email, and the displayed address.
        presenter.verifyOtp(
            credential,
            activity.email,
            (activity.binding as OtpBinding).tvEmail.text.toString()
        )
    }
}
