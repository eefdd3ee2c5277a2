/*
 * When the voucher list fires its callback, this selects tab INITIAL_TAB + 1 = 1, the second tab.
 * It does nothing if the binding is gone.
 */
package app.voucher.ui

import app.api2.VoucherListFragment

class SimulationDoneListener(
    val fragment: VoucherFragment
) : VoucherListFragment.Callback {
    override fun onCallback() {
        fragment.binding?.tabLayout?.getTabAt(VoucherFragment.INITIAL_TAB + 1)?.select()
    }
}
