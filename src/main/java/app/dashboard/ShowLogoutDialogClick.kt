package app.dashboard

import android.view.View
import app.util2.openWhatsAppWithDefault
import com.elvera.mbanking.view.dashboard.HomeActivity

class ShowLogoutDialogClick(
    private val activity: HomeActivity
) : (View) -> Unit {
    /**
     * Delegates to openWhatsAppWithDefault; no dialog is built here.
     */
    override fun invoke(v: View) {
        openWhatsAppWithDefault(activity)
    }
}
