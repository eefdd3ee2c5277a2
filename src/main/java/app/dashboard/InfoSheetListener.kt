package app.dashboard

import app.ui.sheet.GlobalErrorSheet
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.ActivityHomeBinding
import com.elvera.mbanking.view.dashboard.HomeActivity

/**
 * The button of the QRIS info sheet. A customer with a debit account is taken back to the
 * accounts page of the dashboard ("back to account"); otherwise the sheet just closes.
 */
class InfoSheetListener(
    private val activity: HomeActivity
) : GlobalErrorSheet.CloseListener {
    override fun onClose() {
        if (activity.globals.value.isDebitEmpty(activity)) return
        activity.globals.value.setFromRek(true, activity)
        (activity.getBinding() as ActivityHomeBinding).nav.selectedItemId = R.id.nav_home
    }
}
