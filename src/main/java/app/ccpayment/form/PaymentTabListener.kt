/*
 * Reacts to tab switches on the credit card payment screen. A selected tab shows the fragment
 * whose tab text matches a string resource, and each tab's label switches between the selected and
 * normal text styles.
 */
package app.ccpayment.form

import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.google.android.material.tabs.TabLayout
import com.elvera.mbanking.R
import com.elvera.mbanking.view.ccpayment.CCPaymentFormNewActivity

class PaymentTabListener(private val activity: CCPaymentFormNewActivity) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tabs are matched by their visible text against string resources. If the text matches
        // neither, no fragment changes, but the label is still restyled.
        when (tab.text) {
            activity.getString(R.string.list_account) ->
                activity.showFragment(CcSourceAccountFragment.newInstance(activity.intent.getStringExtra("extra_data_from_favorite").orEmpty()))
            activity.getString(R.string.input_account) ->
                activity.showFragment(PaymentCcFragment())
        }

        val tabLabels = arrayListOf<View>()
        // Collects the views under the tab whose text contains the tab text. Only the TextViews
        // among them are restyled.
        tab.view.findViewsWithText(tabLabels, tab.text, View.FIND_VIEWS_WITH_TEXT)
        tabLabels.forEach { view ->
            if (view is TextView) {
                TextViewCompat.setTextAppearance(view, R.style.MNCTabLayout_Selected)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tabLabels = arrayListOf<View>()
        tab.view.findViewsWithText(tabLabels, tab.text, View.FIND_VIEWS_WITH_TEXT)
        tabLabels.forEach { view ->
            if (view is TextView) {
                TextViewCompat.setTextAppearance(view, R.style.MNCTabLayout)
            }
        }
    }

    /**
     * Tapping the current tab again does nothing, so the shown fragment is not rebuilt.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
