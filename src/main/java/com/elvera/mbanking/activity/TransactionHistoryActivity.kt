/*
 * Fills a credit-card summary panel from intent extras and sets up a two-tab pager for card
 * history. initViews reads the extras and writes them into the panel's text views. It then picks a
 * background and text colours, gives the adapter the tab titles, relation and card number, and
 * binds the tabs to the pager. attachBaseContext passes the base context through
 * applySavedLanguage before the activity uses it.
 */
package com.elvera.mbanking.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import app.format.hide
import app.ui.adapter.CardPagerAdapter
import com.elvera.mbanking.databinding.ViewPagerTabBinding
import app.ui.listener.BackPressAction
import app.ui.listener.BaseViewBindingActivity
import app.ui.listener.TransactionTabConfigurator
import app.util3.maskCardNumber
import com.google.android.material.tabs.TabLayoutMediator
import com.elvera.mbanking.R
import app.util2.applySavedLanguage
class TransactionHistoryActivity : BaseViewBindingActivity<ViewPagerTabBinding>() {

    private var ccNumber: String? = null
    private var relation: String? = null
    private var holderShortName: String? = null // short name
    private var creditLimitBalance: String? = null // curr balance
    private var expiryDate: String? = null // expiry date
    /**
     * The order of this list sets the tab order: the recent title comes first and the e-statement
     * title second.
     */
    lateinit var titleList: List<String>
    /**
     * Lazy, so the adapter is only built on its first use in initViews, once the activity exists.
     */
    private val adapter by lazy { CardPagerAdapter(this) }

    override fun createBinding(): ViewPagerTabBinding {
        return ViewPagerTabBinding.inflate(layoutInflater)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initViews(savedInstanceState: Bundle?) {

        titleList = listOf(
            getString(R.string.title_recent),
            getString(R.string.title_e_statement)
        )

        // A missing extra becomes an empty string, so the panel shows blank text rather than null.
        // A missing relation falls back to "S" and is shown as supplementary.
        ccNumber = intent.getStringExtra("cc_number") ?: ""
        creditLimitBalance = intent.getStringExtra("cc_curr_limit_balance") ?: ""
        holderShortName = intent.getStringExtra("cc_holder_short_name") ?: ""
        relation = intent.getStringExtra("cc_relation") ?: "S"
        expiryDate = intent.getStringExtra("cc_expiry_date") ?: ""

        binding.toolbar.onBackListener =
            BackPressAction(this@TransactionHistoryActivity)

        binding.contentBinding.cardNumberText.text = ccNumber.maskCardNumber()
        binding.contentBinding.nominalText.text = creditLimitBalance
        binding.contentBinding.customerNameText.text = holderShortName

        // Only an exact "P" counts as primary; "S", "" or any other value takes the supplementary
        // labels.
        if (relation == "P") {
            binding.contentBinding.primaryText.text =
                getString(R.string.primary)
            binding.contentBinding.creditLimitText.text =
                getString(R.string.available_limit)
        } else {
            binding.contentBinding.primaryText.text =
                getString(R.string.supplementary)
            binding.contentBinding.creditLimitText.text =
                getString(R.string.kredit_limit)
        }

        binding.contentBinding.validityText.text = expiryDate

        binding.contentBinding.detailText.hide()

        // Card background chosen by the card number prefix
        when ((ccNumber?.take(6) ?: "")) {
            "512630" -> {
                // A prefix not listed here leaves the panel's layout background unchanged, and so
                // does a number shorter than six characters.
                binding.contentBinding.cardPanel.setBackgroundResource(R.drawable.img_cc_mastercard)
            }
            "432443" -> {
                binding.contentBinding.cardPanel.setBackgroundResource(R.drawable.img_cc_gold)
            }
            "426750" -> {
                binding.contentBinding.cardPanel.setBackgroundResource(R.drawable.img_cc_platinum)
            }
        }

        // White text is applied whichever background was chosen, including when none matched.
        binding.contentBinding.primaryText.setTextColor(Color.WHITE)
        binding.contentBinding.nominalText.setTextColor(Color.WHITE)
        binding.contentBinding.creditLimitText.setTextColor(Color.WHITE)
        binding.contentBinding.validText.setTextColor(Color.WHITE)
        binding.contentBinding.validityText.setTextColor(Color.WHITE)
        binding.contentBinding.cardNumberText.setTextColor(Color.WHITE)
        binding.contentBinding.customerNameText.setTextColor(Color.WHITE)

        // These fields are set before the adapter is attached to the pager, so its first pages are
        // built with this card's values.
        adapter.run {
            items = titleList
            relation = this@TransactionHistoryActivity.relation ?: "P"
            cardNumber = this@TransactionHistoryActivity.ccNumber ?: ""
        }

        binding.viewPager.adapter = adapter

        // The mediator is attached only after the pager has its adapter, because TabLayoutMediator
        // needs one at attach time.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            TransactionTabConfigurator(this)
        )
            .attach()
    }

    /**
     * Left empty because back handling is already wired to the toolbar in initViews.
     */
    override fun initListeners() {
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(applySavedLanguage(newBase))
    }
}
