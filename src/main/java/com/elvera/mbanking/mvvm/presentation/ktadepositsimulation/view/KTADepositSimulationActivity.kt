/*
 * Shows two simulation fragments, one per tab, in a ViewPager2 under a TabLayout, and restyles the
 * tab strip as the selection changes. createBinding inflates the layout into a TabPagerBinding,
 * which every other method casts binding to. initViews fills the pager adapter and links tabs to
 * pages through TabLayoutMediator. initListeners wires the back icon and registers the activity as
 * the tab listener. Selection changes switch tab fonts and indicator drawables, and onDestroy
 * detaches the adapter and listener before the base teardown.
 */
package com.elvera.mbanking.mvvm.presentation.ktadepositsimulation.view

import android.graphics.Typeface
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.deposit.listeners.DepositSimulationFragment
import app.deposit.listeners.KtaSimulationFragment
import app.deposit.listeners.SimulationPagerAdapter
import app.deposit.listeners.TabConfigurator
import app.format.setClickListener
import app.ui.binding.TabPagerBinding
import app.ui.listener.BaseViewBindingActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elvera.mbanking.R
import app.util2.scaleDp
class KTADepositSimulationActivity : BaseViewBindingActivity<ViewBinding>(),
    TabLayout.OnTabSelectedListener {

    companion object {
        @JvmField
        val tabTitles = intArrayOf(R.string.kta, R.string.deposito)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val viewPager = (binding as TabPagerBinding).viewpager
        val tabLayout = (binding as TabPagerBinding).tabLayout
        val pagerAdapter = SimulationPagerAdapter(supportFragmentManager, lifecycle)

        // The add order puts KTA first and deposit second, and onTabSelected assumes positions 0
        // and 1 in that order when it picks the left and right indicators.
        val ktaSimulation = KtaSimulationFragment()
        pagerAdapter.fragments.add(ktaSimulation)
        val depositSimulation = DepositSimulationFragment()
        pagerAdapter.fragments.add(depositSimulation)

        viewPager.adapter = pagerAdapter
        val tabConfigurator = TabConfigurator(tabLayout, this)
        // The adapter must already be set before attach(), since TabLayoutMediator throws when the
        // ViewPager2 has no adapter at that point.
        TabLayoutMediator(tabLayout, viewPager, tabConfigurator).attach()
    }

    override fun initListeners() {
        with(binding as TabPagerBinding) {
            icon.setClickListener {
                finish()
            }
            // The labelled this is needed because a plain this inside with would be the binding,
            // not the activity that implements the listener.
            tabLayout.addOnTabSelectedListener(this@KTADepositSimulationActivity)
        }
    }

    /**
     * Clearing the adapter and removing the listener before super.onDestroy drops the pager's hold
     * on the fragments and the tab layout's hold on this activity.
     */
    override fun onDestroy() {
        (binding as TabPagerBinding).viewpager.adapter = null
        (binding as TabPagerBinding).tabLayout.removeOnTabSelectedListener(this)
        super.onDestroy()
    }

    /**
     * Reselecting a tab keeps its current font and indicator.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            customizeFont(it, ResourcesCompat.getFont(it.view.context, R.font.avenir_next_lt_pro_regular))
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            customizeFont(it, ResourcesCompat.getFont(it.view.context, R.font.avenir_next_lt_pro_demi))
            // Position 0 gets the left indicator and position 1 the right one. Any other position
            // returns early, after the font has already changed, leaving the indicator as it was.
            when (it.position) {
                0 -> {
                    setDrawable(R.drawable.custom_left_indicator_tab_layout)
                }
                1 -> {
                    setDrawable(R.drawable.custom_right_indicator_tab_layout)
                }
                else -> {
                    return
                }
            }
        }
    }

    private fun setDrawable(drawable: Int) {
        val tabLayout = (binding as TabPagerBinding).tabLayout
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(this, drawable))
        // The height is set again each time the drawable is replaced, using 3 passed through
        // scaleDp.
        tabLayout.setSelectedTabIndicatorHeight(3.scaleDp())
    }

    /**
     * Only direct children of the tab's view that are TextViews get the typeface. A null typeface
     * from a failed font lookup is applied as is.
     */
    fun customizeFont(tab: TabLayout.Tab, typeface: Typeface?) {
        val tabLayout = tab.view
        for (j in 0 until tabLayout.childCount) {
            val tabView = tabLayout.getChildAt(j)
            if (tabView is TextView) {
                tabView.typeface = typeface
            }
        }
    }

    /**
     * missingId is moved forward before each lookup, so on failure it names the view that came
     * back null. For example, if img_back and layout_appbar are found but tab_layout is not, the
     * exception names tab_layout.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_kta_deposit_simulation, null, false)
        // Every view of the layout is required; the first missing one is reported
        var missingId = R.id.img_back
        val imgBack = view.findViewById<AppCompatImageView>(R.id.img_back)
        if (imgBack != null) {
            missingId = R.id.layout_appbar
            val layoutAppbar = view.findViewById<RelativeLayout>(R.id.layout_appbar)
            if (layoutAppbar != null) {
                missingId = R.id.tab_layout
                val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
                if (tabLayout != null) {
                    missingId = R.id.view_pager
                    val viewPager = view.findViewById<ViewPager2>(R.id.view_pager)
                    if (viewPager != null) {
                        return TabPagerBinding(view as ConstraintLayout, imgBack, layoutAppbar, tabLayout, viewPager)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
