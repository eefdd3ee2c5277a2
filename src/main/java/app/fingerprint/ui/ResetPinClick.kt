/*
 * Builds the reset PIN intent with AppUtils.createIntent, passing the string "context" and the
 * fragment's context twice. A missing context makes the !! throw a NullPointerException.
 */
package app.fingerprint.ui

import android.view.View
import app.util.AppUtils
import com.elvera.mbanking.view.reset.ResetPinInputPasscodeActivity

/** Opens ResetPinInputPasscodeActivity */
internal class ResetPinClick(
    private val fragment: ProfileFragment
) : Function1<View?, Unit> {

    override fun invoke(p1: View?) {
        fragment.startActivity(fragment.context?.let {
            AppUtils.createIntent(
                it,
                "context",
                it,
                ResetPinInputPasscodeActivity::class.java
            )
        }!!)
    }
}
