package app.dashboard

import app.ui.binding.MainDrawerBinding2
import app.util3.GlobalPrefs
import com.elvera.mbanking.databinding.ActivityHomeBinding
import app.ui.sheet.GlobalErrorSheet
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity

class DrawerCloseHandler(
    private val activity: HomeActivity
) : GlobalErrorSheet.CloseListener {
    /**
     * Globals get first say on the close. Otherwise a non-Dashboard tab returns to Dashboard, and
     * on Dashboard the pager goes back to page 0.
     */
    override fun onClose() {
        try {
            if (!activity.getGlobals().consumesClose(activity)) {
                if (activity.currentTab != "Dashboard") {
                    val binding = activity.getBinding() as ActivityHomeBinding
                    binding.nav.menu.findItem(R.id.nav_home).isChecked = true
                    activity.updateHeaderForTab("Dashboard")
                    activity.showTab(activity.getDashboardFragment(), "Dashboard")
                } else if (!activity.getGlobals().consumesDashboardClose(activity)) {
                    val pager =
                        activity.getDashboardFragment().binding?.viewpager
                    // Binding can be null, so the page reset is skipped then.
                    pager?.setCurrentItem(0)
                }
            }
        } catch (e: Exception) {
        }
    }
}

// The activity's members under the names the handler uses.
private fun HomeActivity.getGlobals(): GlobalPrefs = globals.value

private fun HomeActivity.getDashboardFragment() = dashboardFragment

/** A customer without a debit account has no account page to go back to: the sheet just closes. */
private fun GlobalPrefs.consumesClose(activity: HomeActivity): Boolean = isDebitEmpty(activity)

/** The dashboard already shows the accounts page (page 0): closing leaves it as it is. */
private fun GlobalPrefs.consumesDashboardClose(activity: HomeActivity): Boolean = isFromRek(activity)
