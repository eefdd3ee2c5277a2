/*
 * Back click handler on the success screen that sends the user to the profile home through
 * navigateToHomeProfile.
 */
package app.emailverification

import android.view.View
import com.elvera.mbanking.view.emailVerification.EmailVerificationSuccessActivity

class EmailVerificationSuccessBackAction(
    private val activity: EmailVerificationSuccessActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.navigateToHomeProfile()
    }
}
