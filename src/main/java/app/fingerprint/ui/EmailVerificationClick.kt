/*
 * Click lambda that opens the email verification activity, building the intent from the fragment's
 * context and starting it through the fragment itself.
 */
package app.fingerprint.ui

import android.content.Intent
import android.view.View
import com.elvera.mbanking.view.emailVerification.EmailVerificationActivity

internal class EmailVerificationClick(
    private val fragment: ProfileFragment
) : Function1<View?, Unit> {

    override fun invoke(p1: View?) {
        val intent = Intent(
            fragment.context,
            EmailVerificationActivity::class.java
        )

        fragment.startActivity(intent)
    }
}
