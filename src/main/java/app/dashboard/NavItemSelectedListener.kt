package app.dashboard

import android.view.MenuItem
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.google.android.material.navigation.NavigationBarView

/**
 * The bottom navigation of [HomeActivity]: each item opens its tab under the tag the activity
 * uses for it and sets the header. The QR item is disabled in the menu; it is handled by the
 * scan button.
 */
class NavItemSelectedListener(
    private val activity: HomeActivity
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val (fragment, tab) = when (item.itemId) {
            R.id.nav_home -> activity.dashboardFragment to "Dashboard"
            R.id.nav_notification -> activity.notificationFragment to "Notification"
            R.id.nav_history -> activity.historyFragment to "History"
            R.id.nav_profile -> activity.profileFragment to "Profile"
            else -> return false
        }
        activity.redirectToLoginIfSessionEnded()
        activity.updateHeaderForTab(tab)
        activity.showTab(fragment, tab)
        return true
    }
}
