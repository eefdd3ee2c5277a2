package app.qualebex.listeners

import android.view.View
import com.elvera.mbanking.view.qualeBex.fragment.PasscodeCCFragment
import com.elvera.mbanking.view.forgot.ForgotPasscodeFormActivity

/**
 * Click handler for forgot passcode button
 * Navigates to forgot passcode form activity
 */
class PasscodeForgotHandler(
    private val fragment: PasscodeCCFragment
) : Function1<View?, Unit> {

    override fun invoke(view: View?) {
        // requireActivity throws if the fragment is no longer attached when the click arrives.
        val context = fragment.requireActivity()
        val mobileForgotPin = ForgotPasscodeFormActivity.createIntent(context)
        // Started from the fragment; the passcode screen itself is not finished or popped here.
        fragment.startActivity(mobileForgotPin)
    }
}
