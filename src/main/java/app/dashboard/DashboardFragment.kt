/*
 * Hosts a pager of two page fragments behind a tab strip, above a greeting and the stored customer
 * name. onViewReady builds the pager adapter from the two lazily created fragments and picks the
 * starting page from a global flag. It then attaches a tab mediator and a selection listener,
 * which share two local tab variables: the configurator gets lambdas that assign them, and the
 * listener reads them back through lambdas. The listener calls buildTitleSpan to put a scaled logo
 * in front of a tab title.
 */
package app.dashboard

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.api2.ViewBindingFragment
import app.credit.CreditFragment
import app.ui.adapter.CreditPagerAdapter
import app.util2.getGreeting
import app.util2.toTitleCase
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentDashboardBinding
import org.koin.android.ext.android.get

class DashboardFragment : ViewBindingFragment<FragmentDashboardBinding>() {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    private val globals: GlobalPrefs by lazy { GlobalPrefs.getInstance() }
    /**
     * Resolved from Koin on first access; the synchronized lazy makes concurrent first reads get
     * the same instance.
     */
    private val helper: RealmHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<RealmHelper>() }
    val adapterDataSource: RekeningFragment by lazy { RekeningFragment() }
    private val viewModel: CreditFragment by lazy { CreditFragment() }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDashboardBinding {
        return FragmentDashboardBinding::inflate
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding?.let { viewBinding ->
            val pagerAdapter = CreditPagerAdapter(
                this,
                adapterDataSource,
                viewModel)

            viewBinding.viewpager.adapter = pagerAdapter
            // With swiping off, the page changes through tab selection.
            viewBinding.viewpager.isUserInputEnabled = false

            // Both stay null until the configurator's lambdas assign them; the listener reads them
            // at each callback, so it sees values assigned after it was built.
            var tabDebit: TabLayout.Tab? = null
            var tabKredit: TabLayout.Tab? = null

            // A true flag starts on page 0 and anything else on page 1; this is set before attach
            // so the mediator selects the matching tab.
            if (globals.isFromRek(context)) {
                viewBinding.viewpager.setCurrentItem(0)
            } else {
                viewBinding.viewpager.setCurrentItem(1)
            }

            TabLayoutMediator(
                viewBinding.tabLayout,
                viewBinding.viewpager,
                DashboardTabConfigurator(
                    { tabDebit = it },
                    this,
                    { tabKredit = it }
                )
            ).attach()

            // It is added after attach, so it reacts only to later selections and not to the tab
            // selected during attach.
            viewBinding.tabLayout.addOnTabSelectedListener(
                DashboardTabSelectionListener(
                    selectedTabRef = { tabDebit },
                    fragment = this,
                    previousTabRef = { tabKredit }
                )
            )

            val context = requireContext()
            val greeting = context.getGreeting()
            val rawName = helper.getPref("NamaNasabah")
            val customerName = rawName.toTitleCase()

            viewBinding.tvGreetings.text = " $greeting"
            viewBinding.tvCustomerName.text = customerName
        }
    }

    /**
     * Puts three spaces before the title and replaces the first with the logo; without an activity
     * or drawable, the spaced text is returned with no image.
     */
    fun buildTitleSpan(title: String): CharSequence {
        val text = "   $title"
        val spannable = SpannableString(text)

        activity?.let { activity ->
            val drawable = ContextCompat.getDrawable(
                activity,
                R.drawable.motion_logo
            )

            // Scales the drawable to 70% with its top edge at -2, and toInt truncates; a 40x20
            // drawable gets bounds 0, -2, 28, 14.
            drawable?.setBounds(
                0,
                -2,
                (drawable.intrinsicWidth * 0.7).toInt(), // scale 0.7
                (drawable.intrinsicHeight * 0.7).toInt() // scale 0.7
            )
            // The span covers index 0 only, so the remaining two spaces separate the image from
            // the title.
            drawable?.let { dr ->
                spannable.setSpan(
                    ImageSpan(dr, ImageSpan.ALIGN_BOTTOM),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannable
    }
}
