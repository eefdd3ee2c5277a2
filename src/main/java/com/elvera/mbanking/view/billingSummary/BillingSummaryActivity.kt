/*
 * Shows one credit card's header and its billing statements as swipeable tabs. initViews reads the
 * card fields from intent extras, fills and colours the card view, then asks the presenter's
 * repository for card details. That subscription is held in the presenter's disposable, which
 * onDestroy disposes. Results come back through the BillingSummaryView callbacks: onItemsLoaded
 * builds the pager and tabs, onEmpty swaps in the empty view, and onRetry and onRefresh show and
 * dismiss the loading dialog.
 */
package com.elvera.mbanking.view.billingSummary

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import com.elvera.mbanking.R
import app.ui.listener.BaseViewBindingActivity
import app.billing.statement.BillingSummaryView
import app.billing.statement.StatementTabConfigurator
import app.ui.adapter.StatementPagerAdapter
import com.elvera.mbanking.databinding.TabPager2Binding as TabPagerBinding2
import app.format.hide
import app.format.show
import app.util3.AppHelper
import app.util3.RealmHelper
import app.dashboard2.DashboardPresenter
import app.api.card.CardApiImpl
import app.cardinfo.StatementItem
import app.util2.applySavedLanguage

class BillingSummaryActivity : BaseViewBindingActivity<TabPagerBinding2>(), BillingSummaryView {

  var cardNumber: String? = null
  private var currLimitBalance: String? = null
  private var holderShortName: String? = null
  private var relation: String? = null
  private var expiryDate: String? = null

  /**
   * Created on first use, with a card API over a Realm opened for this activity, and with this
   * activity passed as the presenter's view.
   */
  private val presenter by lazy {
    DashboardPresenter(
      this,
      CardApiImpl(RealmHelper(RealmHelper.openRealm(this)))
    )
  }

  private val adapter by lazy {
    StatementPagerAdapter(this)
  }

  override fun onItemsLoaded(statements: List<StatementItem>) {
    // Month names come from resources, so the tab labels follow the language applied in
    // attachBaseContext; the configurator receives both the statements and these names.
    val mappedMonth = resources.getStringArray(R.array.arr_months_name)

    adapter.apply {
      this.statements = statements
      // Relation and card number are handed on only when non-null, so otherwise the adapter keeps
      // its own values.
      this@BillingSummaryActivity.relation?.let { r -> this.relation = r }
      this@BillingSummaryActivity.cardNumber?.let { c -> this.cardNumber = c }
    }

    binding.billingSummaryViewPager.adapter = adapter

    TabLayoutMediator(binding.billingSummaryTabLayout, binding.billingSummaryViewPager, StatementTabConfigurator(statements, mappedMonth)).attach()
  }

  override fun onDestroy() {
    presenter.disposable.dispose()
    super.onDestroy()
  }

  override fun createBinding(): TabPagerBinding2 = TabPagerBinding2.inflate(layoutInflater)

  override fun initViews(savedInstance: Bundle?) {
    with(binding) {
      cardNumber = intent.getStringExtra("cc_number") ?: ""
      currLimitBalance = intent.getStringExtra("cc_curr_limit_balance") ?: ""
      holderShortName = intent.getStringExtra("cc_holder_short_name") ?: ""
      // Missing extras become empty strings, except relation, which defaults to S.
      relation = intent.getStringExtra("cc_relation") ?: "S"
      expiryDate = intent.getStringExtra("cc_expiry_date") ?: ""

      with(billingSummaryCardView) {
        cardNumberText.text = AppHelper.maskCardNumber(cardNumber)
        nominalText.text = currLimitBalance
        customerNameText.text = holderShortName

        // Only P counts as primary; any other value, including the default S, gets the
        // supplementary and credit limit labels.
        if (relation == "P") {
          primaryText.text = getString(R.string.primary)
          creditLimitText.text = getString(R.string.available_limit)
        } else {
          primaryText.text = getString(R.string.supplementary)
          creditLimitText.text = getString(R.string.kredit_limit)
        }
        validityText.text = expiryDate
        tvDetail.hide()
      }

      // The first six digits of the card number select the card artwork
      val sig6 = cardNumber?.take(6) ?: ""
      // A prefix that matches none of the cases leaves the card panel's existing background
      // unchanged.
      when(sig6){
        "426750" -> {
          binding.billingSummaryCardView.cardPanel.setBackgroundResource(R.drawable.img_cc_platinum)
        }
        "432443" -> {
          binding.billingSummaryCardView.cardPanel.setBackgroundResource(R.drawable.img_cc_gold)
        }
        "512630" -> {
          binding.billingSummaryCardView.cardPanel.setBackgroundResource(R.drawable.img_cc_mastercard)
        }
      }

      with(binding.billingSummaryCardView) {
        primaryText.setTextColor(Color.WHITE)
        nominalText.setTextColor(Color.WHITE)
        creditLimitText.setTextColor(Color.WHITE)
        validText.setTextColor(Color.WHITE)
        validityText.setTextColor(Color.WHITE)
        cardNumberText.setTextColor(Color.WHITE)
        customerNameText.setTextColor(Color.WHITE)
      }

      // cardNumber was just set to a non-null value, so this block runs even when the extra is
      // missing and then requests details for an empty string. The loading dialog is shown first,
      // and both handlers run on the presenter's main scheduler.
      cardNumber?.let {
        presenter.view.onRetry()
        presenter.disposable.add(
          presenter.repository.getCardDetails(it)
            .observeOn(presenter.mainSchedulers)
            .subscribe(CardDetailsSuccessHandler(presenter), CardDetailsErrorHandler(presenter))
        )
      }
    }
  }

  override fun initListeners() = with(binding) {
    billingSummaryToolbar.onBackListener = {
      onBackPressCallback()
    }
  }

  override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(applySavedLanguage(newBase))
  }

  override fun onError(message: String) {
    // The message is localized first, then split with the selectors t and b into the title and
    // body of the failure dialog.
    val EMessage = tools.pickLocalizedText(this, message)
    val Title = tools.extractMessage(this, EMessage, "t")
    val ErrorMessage = tools.extractMessage(this, EMessage, "b")
    tools.showDismissibleFailedDialog(this, R.drawable.cross_ic, Title, ErrorMessage)
  }

  override fun onEmpty() {
    binding.billingSummaryTabLayout.hide()
    binding.billingSummaryViewPager.hide()
    binding.rvEmptyBilSummary.show()
  }

  override fun onPageSelected(position: Int) {
    tools.showDismissibleFailedDialog(this, R.drawable.cross_ic, "Oops", getString(R.string.timeout))
  }

  override fun onRefresh() {
    tools.dismissDialog()
  }

  override fun onRetry() {
    tools.showLoading(this)
  }

  companion object {
    const val INITIAL = 0
  }

}
