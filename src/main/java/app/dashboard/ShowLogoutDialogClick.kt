/*
 * Click handler on the home activity that asks the user to confirm leaving before logging out.
 */
package app.dashboard

import android.view.View
import app.format.showConfirmationDialog
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity

class ShowLogoutDialogClick(
    private val activity: HomeActivity
) : (View) -> Unit {
    /**
     * Asks for confirmation; confirming logs out through [LogoutClickListener].
     */
    override fun invoke(v: View) {
        // Nothing happens until the user confirms. The logout listener is only created inside the
        // callback and is given the original clicked view.
        activity.showConfirmationDialog(activity.getString(R.string.anda_yakin_keluar), null) {
            LogoutClickListener(activity).invoke(v)
        }
    }
}
