/*
 * Supplies a fixed pair of pages to a ViewPager2 hosted in a fragment: position 0 returns the
 * given rekeningFragment, every other position returns childCreditFragment, and both are reused as
 * passed rather than created anew.
 */
package app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.credit.CreditFragment

class CreditPagerAdapter(
    fragment: Fragment,
    private val rekeningFragment: Fragment,
    private val childCreditFragment: CreditFragment
) :
    FragmentStateAdapter(fragment.getChildFragmentManager(), fragment.lifecycle) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) rekeningFragment else childCreditFragment
    }
}
