/*
 * Opens the passcode screen when tapped and carries along the address typed on the email entry
 * screen.
 */
package app.emailverification

import android.content.Intent
import android.view.View
import com.elvera.mbanking.databinding.FieldRowBinding
import com.elvera.mbanking.view.emailVerification.EmailVerificationActivity
import com.elvera.mbanking.view.emailVerification.EmailVerificationInputPasscodeActivity

class EmailVerificationPasscodeAction(
    private val activity: EmailVerificationActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent(activity, EmailVerificationInputPasscodeActivity::class.java)
        // The field's text is passed under the key email_verification_extra, so the passcode
        // screen must read it with that same key.
        intent.putExtra("email_verification_extra", (activity.binding as FieldRowBinding).edtEmail.text)
        activity.startActivity(intent)
    }
}
