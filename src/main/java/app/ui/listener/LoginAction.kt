/*
 * Starts biometric authentication for the login screen with the stored enabled flag, passing a
 * LoginRetryAction that can run submitAlternateLogin.
 */
package app.ui.listener

import app.util2.authenticateWithBiometric
import com.elvera.mbanking.activity.LoginActivity

class LoginAction(
    private val activity: LoginActivity,
    private val enabledValue: Boolean
) : () -> Unit{
    override fun invoke() {
        authenticateWithBiometric(activity, enabledValue, LoginRetryAction(activity))
    }
}
