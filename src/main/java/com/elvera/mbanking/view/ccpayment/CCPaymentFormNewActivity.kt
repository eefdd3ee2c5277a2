/*
 * Shows the credit card payment form as a screen with two tabs and a fragment container. Setup
 * adds a selected account-list tab and an unselected input-account tab, styles each tab label to
 * match, hands tab changes to PaymentTabListener and loads CcSourceAccountFragment into
 * frame_container. showFragment swaps what the container shows, and onStop empties the account
 * list stored in GlobalPrefs.
 */
package com.elvera.mbanking.view.ccpayment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.core.widget.TextViewCompat
import com.elvera.mbanking.R
import app.ccpayment.form.CcPaymentNewCloseClickListener
import app.ccpayment.form.CcSourceAccountFragment
import app.ccpayment.form.PaymentTabListener
import com.elvera.mbanking.databinding.LinearTabBinding
import app.ui.listener.BaseViewBindingActivity
import app.util3.GlobalPrefs

class CCPaymentFormNewActivity : BaseViewBindingActivity<LinearTabBinding>() {

    private val globals by lazy {
        GlobalPrefs.getInstance()
    }

    companion object {
        const val NO_OFFSET = 0
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including a move to the background, so a stored account list does
        // not outlive this screen's visible time.
        globals.setListAccount(applicationContext, "")
    }

    override fun createBinding(): LinearTabBinding =
        LinearTabBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        binding.apply {
            binding.tabLayout.newTab()
                .also {
                    it.text = getString(R.string.list_account)
                    // Only the first tab added is selected: here tabCount is 0, so the flag is
                    // true.
                    binding.tabLayout.addTab(it, tabLayout.tabCount == NO_OFFSET)
                }
                .also {
                    // Style the label views inside the tab
                    val tabs = arrayListOf<View>()
                    // Collects the views inside this tab whose text matches its label, so the
                    // label TextView gets the selected style to match its selected state.
                    it.view.findViewsWithText(tabs, it.text, View.FIND_VIEWS_WITH_TEXT)
                    tabs.forEach { tab ->
                        if (tab is TextView) {
                            TextViewCompat.setTextAppearance(tab, R.style.MNCTabLayout_Selected)
                        }
                    }

                }
            binding.tabLayout.newTab()
                .also {
                    it.text = getString(R.string.input_account)
                    // By now tabCount is 1, so 1 == 0 is false and this tab is added unselected.
                    binding.tabLayout.addTab(it, tabLayout.tabCount == NO_OFFSET)
                }
                .also {
                    val tabs = arrayListOf<View>()
                    it.view.findViewsWithText(tabs, it.text, View.FIND_VIEWS_WITH_TEXT)
                    tabs.forEach { tab ->
                        if (tab is TextView) {
                            TextViewCompat.setTextAppearance(tab, R.style.MNCTabLayout)
                        }
                    }

                }
            binding.tabLayout.addOnTabSelectedListener(PaymentTabListener(this@CCPaymentFormNewActivity))
            // A missing extra becomes an empty string, so the fragment always gets a non-null
            // value.
            val fromHomeToCC = intent.getStringExtra("extra_data_from_favorite") ?: ""
            showFragment(CcSourceAccountFragment.newInstance(fromHomeToCC))

        }
    }

    override fun initListeners() {
        binding.imgBack.setOnClickListener(CcPaymentNewCloseClickListener(this))
    }

    fun showFragment(fragment: Fragment) {
        // replace drops whatever fragment the container held, and commit() schedules the change
        // rather than running it at once.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frame_container, fragment)
            .commit()
    }
}
