/*
 * Supplies ViewPager2 pages for one card: position 1 gets an EStatementFragment with relation and
 * cardNumber, and every other position gets a RecentCCHistoryFragment with cardNumber only. The
 * page count follows items, so callers set items, cardNumber and relation before the pager creates
 * fragments, because later changes reach only fragments created afterwards.
 */
package app.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.estatement.EStatementFragment
import app.history.ui.RecentCCHistoryFragment

class CardPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    var items: List<String> = listOf()
    var cardNumber = ""
    var relation = ""

    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            1 -> {
                val relation = relation
                val cardNumber = cardNumber
                val fragment = EStatementFragment()
                val bundle = Bundle()
                bundle.putString("relation", relation)
                bundle.putString("cardNumber", cardNumber)
                fragment.arguments = bundle
                fragment
            }

            else -> {
                val cardNumber = cardNumber
                val fragment = RecentCCHistoryFragment()
                val bundle = Bundle()
                // The history page reads the number under "card_number", not the "cardNumber" key
                // used by the statement page.
                bundle.putString("card_number", cardNumber)
                fragment.arguments = bundle
                fragment
            }
        }
    }

}
