/*
 * A no-argument function that calls the login activity's submitAlternateLogin on every invocation.
 */
package app.ui.listener

import com.elvera.mbanking.activity.LoginActivity

class LoginRetryAction(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        activity.submitAlternateLogin()
    }
}
