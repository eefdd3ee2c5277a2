/*
 * Closes the new-passcode screen when its bound view is tapped, and ignores the tapped view
 * itself.
 */
package app.feature.forgot

import android.view.View
import com.elvera.mbanking.view.forgot.ForgotPasscodeNewPasscodeActivity

class FinishClickHandler(private val activity: ForgotPasscodeNewPasscodeActivity) :
    (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
