/*
 * Hosts two tabs above a single frame container, frameSimulasi. The list tab shows a voucher list,
 * and the second tab shows the user's own vouchers. Both child fragments are created lazily on
 * first use and then reused, so switching tabs swaps the same instances.
 */
package app.voucher.ui

import android.os.Bundle
import android.view.View
import app.api2.ViewBindingFragment
import app.api2.VoucherListFragment
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentVoucherBinding

class VoucherFragment : ViewBindingFragment<FragmentVoucherBinding>() {

    val simulationFragment by lazy { VoucherListFragment() }

    val voucherSayaFragment by lazy {
        app.api2.VoucherFragment()
    }

    override fun createBindingInflater(): (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentVoucherBinding = FragmentVoucherBinding::inflate

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // The list is placed before any tab exists. Adding the first tab selects it automatically,
        // but the selection listener is attached only afterwards, so that automatic selection does
        // not load the list a second time.
        showListTab()
        binding?.apply {
            tabLayout.apply {
                newTab().also { simulationTab ->
                    simulationTab.setText(getString(R.string.list_voucher))
                    addTab(simulationTab)
                }

                newTab().also { simulationTab ->
                    simulationTab.setText(getString(R.string.voucher_saya_judul))
                    addTab(simulationTab)
                }

                addOnTabSelectedListener(VoucherTabSelectionListener(this@VoucherFragment))
            }
        }
        // This lets the list fragment move the user to the second tab through
        // SimulationDoneListener.
        simulationFragment.listener = SimulationDoneListener(this@VoucherFragment)
        simulationFragment.useListener = true
    }

    fun showListTab() {
        binding?.tabLayout?.getTabAt(INITIAL_TAB)?.select()
        val bundle = Bundle()
        bundle.putString("key", "true")
        // childFragmentManager is usable only while the fragment is attached, so when detached
        // this method only tries to select the tab.
        if (isAdded) {
            simulationFragment.arguments = bundle
            val menuManager = childFragmentManager
            val transaction = menuManager.beginTransaction()
            transaction.replace(R.id.frameSimulasi, simulationFragment)
            transaction.commit()
            // This runs on every call, so each return to the list tab fetches the vouchers again.
            simulationFragment.fetchVouchers()
        }
    }

    companion object {
        const val INITIAL_TAB = 0
    }
}
