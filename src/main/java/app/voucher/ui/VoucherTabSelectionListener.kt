/*
 * Routes tab selection by comparing the tab's label with the two string resources. The list tab
 * goes through showListTab, which refetches, while the other tab swaps the cached
 * voucherSayaFragment into the frame.
 */
package app.voucher.ui

import com.google.android.material.tabs.TabLayout
import com.elvera.mbanking.R

class VoucherTabSelectionListener(
    val fragment: VoucherFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // A tab whose text matches neither string is ignored. Reselecting the current tab also
        // does nothing, so it causes no refresh.
        if (tab.text == fragment.getString(R.string.list_voucher)) {
            fragment.showListTab()
        } else if (tab.text == fragment.getString(R.string.voucher_saya_judul)) {
            val menuManager = fragment.childFragmentManager
            val transaction = menuManager.beginTransaction()
            transaction.replace(R.id.frameSimulasi, fragment.voucherSayaFragment)
            transaction.commit()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) { /* no-op */
    }

    override fun onTabReselected(tab: TabLayout.Tab) { /* no-op */
    }
}
