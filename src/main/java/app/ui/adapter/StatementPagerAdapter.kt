/*
 * Pages through card statements in a ViewPager2 and creates a new BillingSummaryFragment for each
 * statement. Each page's arguments carry the statement as Gson JSON, the relation, the page
 * position and the card number. All of these are read from the adapter's properties when the page
 * is created.
 */
package app.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.billing.statement.BillingSummaryFragment
import app.cardinfo.StatementItem
import com.google.gson.Gson

class StatementPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity.supportFragmentManager, fragmentActivity.lifecycle) {
    /**
     * Setting these properties calls no notify method, and values set later do not reach pages
     * that were already created.
     */
    var statements: List<StatementItem> = emptyList()
    var cardNumber: String = ""
    var relation: String = ""

    override fun getItemCount(): Int = statements.size

    override fun createFragment(position: Int): Fragment {

        val statement = statements[position]
        val fragment = BillingSummaryFragment()
        val bundle = Bundle()
        bundle.putString("STATEMENT", Gson().toJson(statement))
        bundle.putString("RELATION", relation)
        bundle.putInt("POS_BILLING_SUMMARY", position)
        bundle.putString("CARD_NUMBER", cardNumber)
        fragment.arguments = bundle
        return fragment
    }
}
