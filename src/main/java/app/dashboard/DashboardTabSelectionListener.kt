/*
 * Moves the logo title between two tabs: whichever tab is selected gets its title from the
 * fragment's buildTitleSpan, and the other goes back to its plain string. Both tabs are read
 * through lambdas on each callback. A selected tab that matches neither reference changes nothing.
 */
package app.dashboard

import com.google.android.material.tabs.TabLayout
import com.elvera.mbanking.R

class DashboardTabSelectionListener(
    private val selectedTabRef: () -> TabLayout.Tab?,
    private val fragment: DashboardFragment,
    private val previousTabRef: () -> TabLayout.Tab?
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        when {
            selectedTabRef() == tab -> {
                selectedTabRef()?.let {
                    it.text = fragment.buildTitleSpan(
                        title = fragment.getString(R.string.kartu_debit_new_name))
                }
                previousTabRef()?.text = fragment.getString(R.string.kartu_kredit)
            }
            previousTabRef() == tab -> {
                selectedTabRef()?.text = fragment.getString(R.string.kartu_debit_new_name)
                previousTabRef()?.let {
                    it.text = fragment.buildTitleSpan(
                        title = fragment.getString(R.string.kartu_kredit))
                }
            }
        }
    }

    /**
     * Unselecting or reselecting leaves titles unchanged.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
