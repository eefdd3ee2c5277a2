/*
 * A ViewPager2 adapter whose pages are the fragments a caller adds to the public fragments list.
 * The item count is the list size, and createFragment returns the stored instance at that
 * position.
 */
package app.deposit.listeners

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class SimulationPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {


    val fragments = arrayListOf<Fragment>()

    override fun getItemCount(): Int = fragments.size
    override fun createFragment(position: Int): Fragment = fragments[position]

}
