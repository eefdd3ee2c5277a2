package app.dashboard

import app.ui.binding.MainDrawerBinding2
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
                    val binding = activity.getBinding() as MainDrawerBinding2
                    binding.bottomNav.menu.findItem(R.id.nav_home).isChecked = true
                    activity.updateHeaderForTab("Dashboard")
                    activity.showTab(activity.getDashboardFragment(), "Dashboard")
                } else if (!activity.getGlobals().consumesDashboardClose(activity)) {
                    val pager =
                        activity.getDashboardFragment().binding?.viewPager
                    // Binding can be null, so the page reset is skipped then.
                    pager?.setCurrentItem(0)
                }
            }
        } catch (e: Exception) {
        }
    }
}
