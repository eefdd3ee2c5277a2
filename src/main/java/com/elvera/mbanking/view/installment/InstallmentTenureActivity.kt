/*
 * Lets the user choose an installment tenure for one card transaction. initViews reads the card
 * number, the transaction JSON and the eligible-plan JSON from the intent, then inflates one row
 * per plan showing the monthly amount, month count and rate. Tapping a row passes that plan to
 * InstallmentTenureConfirmListener. Presenter errors and messages reach the UI thread through
 * runnables, and showRetry opens SuccessNonPaymentActivity with a fixed success model. Fields
 * marked internal can be read and changed by other classes in the same module.
 */
package com.elvera.mbanking.view.installment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.SuccessNonPaymentActivity
import com.elvera.mbanking.model.SuccessNonPaymentModel
import app.ui.listener.BaseViewBindingActivity
import app.util3.AppHelper
import app.util3.RealmHelper
import app.ui.callbacks.JsonHelper
import app.feature.listener.RequestStatus
import app.installment.InstallmentEligiblePlanModel
import app.installment.InstallmentEligiblePlanListResponse
import app.model.CardTransaction
import app.installment.ui.InstallmentRetryView
import app.installment.ui.InstallmentTenureErrorHandlerRunnable
import app.installment.ui.InstallmentTenureErrorRunnable
import app.installment.ui.InstallmentTenureConfirmListener
import app.installment.ui.InstallmentTenureCloseListener
import app.installment2.MiniStatementPresenter
import app.net.card.CardServiceImpl
import com.elvera.mbanking.databinding.AppBarContentBinding

class InstallmentTenureActivity : BaseViewBindingActivity<ViewBinding>(), InstallmentRetryView {

    var loadingDialog: Dialog? = null
    /**
     * Stays empty when the plan extra is missing, empty or not parsed, and then no rows are drawn.
     */
    private var tenureList = mutableListOf<InstallmentEligiblePlanModel>()
    /**
     * Holds an empty CardTransaction until the detail extra replaces it.
     */
    internal var installmentDetailList = CardTransaction()
    /**
     * Starts as "", but becomes null when extras exist without the card number key, because
     * getStringExtra returns null then.
     */
    internal var cardNumber: String? = ""

    /**
     * Opens its own Realm on first access, separate from the one behind tenureRepository.
     */
    internal val tenurePresenter: MiniStatementPresenter by lazy {
        val realmHelper = RealmHelper(RealmHelper.openRealm(this.applicationContext))
        MiniStatementPresenter(this, CardServiceImpl(realmHelper))
    }
    /**
     * Holds the Realm from openRealm; it is opened the first time tenureRepository is read.
     */
    private val networkClient by lazy {
        RealmHelper.openRealm(this@InstallmentTenureActivity.applicationContext)
    }

    internal val tenureRepository: RealmHelper by lazy {
        RealmHelper(networkClient)
    }

    override fun createBinding(): ViewBinding = AppBarContentBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        if (intent.extras != null) {
            cardNumber = intent.getStringExtra("cardNumberStringKey")

            val installmentList = intent.getStringExtra("installmentEligibleListKey")
            val installmentDetailListString = intent.getStringExtra("detailJsonStringKey")

            if (installmentDetailListString != null && installmentDetailListString.isNotEmpty()) {
                // Create the shared JSON helper on first use
                if (JsonHelper.instance == null) {
                    synchronized(JsonHelper::class.java) {
                        if (JsonHelper.instance == null) {
                            JsonHelper.instance = JsonHelper()
                        }
                    }
                }
                // The !! makes a null parse result throw rather than keep the default
                // CardTransaction.
                installmentDetailList = JsonHelper.instance!!.fromJson(
                    installmentDetailListString,
                    CardTransaction::class.java
                )!!
            }

            // True only for a non-null, non-empty string; a null extra gives null == true, which
            // is false.
            if (installmentList?.isNotEmpty() == true) {

                // The helper is checked again because the detail branch above may have been
                // skipped.
                if (JsonHelper.instance == null) {
                    synchronized(JsonHelper::class.java) {
                        if (JsonHelper.instance == null) {
                            JsonHelper.instance = JsonHelper()
                        }
                    }
                }
                // A null result skips the let block and leaves tenureList empty.
                val data = JsonHelper.instance!!
                    .fromJson(installmentList, InstallmentEligiblePlanListResponse::class.java)
                data?.let {
                    val installmentEligiblePlan = it.results as List<*>?
                    if (installmentEligiblePlan != null) {
                        // The element types are not checked by this cast; a wrong element would
                        // fail only when the loop below reads it.
                        tenureList = installmentEligiblePlan.toList() as MutableList<InstallmentEligiblePlanModel>
                    }
                }

            }
        }
        with(binding as AppBarContentBinding) {
            // Clearing first keeps a repeated initViews from adding each plan row twice.
            content.removeAllViews()
            tenureList.forEach {
                // Inflating with attachToRoot false takes content's layout params without
                // attaching, so the row is added once by addView.
                val child = LayoutInflater.from(applicationContext).inflate(
                    R.layout.item_installment_tenure,
                    content,
                    false
                )
                // E.g. billingAmountMonthly 250000 gives "IDR " followed by formatDecimal's text
                // for 250000.
                child.findViewById<TextView>(R.id.amountView).text =
                    buildString {
                        append("IDR ")
                        append(AppHelper.formatDecimal(it.billingAmountMonthly))
                    }
                // month and rate fill the month_and_rate format arguments in that order.
                child.findViewById<TextView>(R.id.installmentTenureDesription).text =
                    getString(R.string.month_and_rate, it.month, it.rate)
                child.findViewById<TextView>(R.id.tv_title_month).text =
                    getString(R.string.installment_tenure_month_description)
                // Each row's listener captures its own plan, so a tap confirms only that tenure.
                child.setOnClickListener(InstallmentTenureConfirmListener(this@InstallmentTenureActivity, it))

                content.addView(child)
            }
        }
    }

    override fun initListeners() {
        with(binding as AppBarContentBinding) {
            with(image) {
                setOnClickListener(InstallmentTenureCloseListener(this@InstallmentTenureActivity))
            }
        }
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        // requestType is ignored here and in onMessage; only the throwable or message text reaches
        // the runnable.
        runOnUiThread(InstallmentTenureErrorHandlerRunnable(this, e))
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        runOnUiThread(InstallmentTenureErrorRunnable(this, errorMessage))
    }

    override fun showRetry() {
        // Dismisses the shared dialog, then builds the success screen's title, body and button
        // text from string resources.
        preferenceHelper.dismissDialog()

        val model = SuccessNonPaymentModel(
            successTitle = getString(R.string.success_installment_cc_title),
            successBody = getString(
                R.string.success_installment_cc_body
            ),
            successBtnText = getString(R.string.ok)
        )

        val intent = Intent(
            this@InstallmentTenureActivity,
            SuccessNonPaymentActivity::class.java
        )

        intent.putExtra("extra_success_non_payment", model)
        intent.putExtra("extra_success_non_payment_flag", false)

        // This activity is not finished here, so it stays below the success screen on the back
        // stack.
        startActivity(intent)
    }
}
