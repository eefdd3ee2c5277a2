/*
 * Shows one installment record that arrives as JSON in the intent. initViews parses the
 * "detailJsonStringKey" extra into an InstallmentHistoryModel and copies its fields into the text
 * views, and initListeners wires the back image to a close listener. createBinding inflates an
 * InstallmentDetailBinding, and both other methods cast the binding back to that type, so the
 * three must change together.
 */
package com.elvera.mbanking.view.installment

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.InstallmentDetailBinding
import app.ui.callbacks.JsonHelper
import app.ui.listener.BaseViewBindingActivity
import app.util3.AppHelper
import app.util3.DateFormats
import app.installment.InstallmentHistoryModel
import app.installment.ui.InstallmentDetailCloseListener

class InstallmentDetailActivity : BaseViewBindingActivity<ViewBinding>() {

    /**
     * Stays null until the extra is parsed; the null check in initViews stops a second call on the
     * same instance from parsing again.
     */
    private var installmentDetail: InstallmentHistoryModel? = null

    override fun initViews(savedInstanceState: Bundle?) {
        // With no extras, or a missing or empty extra, nothing is filled and the views keep their
        // layout defaults.
        if (installmentDetail == null && intent.extras != null) {

            val installmentDetailString = intent.getStringExtra("detailJsonStringKey")
            if (installmentDetailString != null && installmentDetailString.isNotEmpty()) {
                // Create the shared JSON helper on first use
                if (JsonHelper.instance == null) {
                    synchronized(JsonHelper::class.java) {
                        if (JsonHelper.instance == null) {
                            JsonHelper.instance = JsonHelper()
                        }
                    }
                }
                // fromJson may give null, in which case the let block below is skipped and no view
                // is filled.
                installmentDetail =
                    JsonHelper.instance!!.fromJson(installmentDetailString, InstallmentHistoryModel::class.java)

                with(binding as InstallmentDetailBinding){
                    installmentDetail?.let {
                        statusTextView.text = it.status
                        // Date and time both come from requestDate read with the same
                        // dateTimeFormat; only the date formatter takes the activity as a context.
                        dateTextView.text = AppHelper.formatDateWithFormat(this@InstallmentDetailActivity,DateFormats.dateTimeFormat, it.requestDate)
                        timeTextView.text = AppHelper.formatTime(DateFormats.dateTimeFormat, it.requestDate)
                        // E.g. month 12, billingAmountMonthly 500000 and interestRate 1.5 give "12
                        // <kp_months text> x IDR <formatDecimal of 500000> (1.5%)"; the currency
                        // label is fixed.
                        tenureTextView.text =
                            it.month.toString() + " ${resources.getString(R.string.kp_months)} x IDR ${AppHelper.formatDecimal(
                                it.billingAmountMonthly)} (${it.interestRate}%)"
                        transactionDateTextView.text = AppHelper.formatDateWithFormat(this@InstallmentDetailActivity,DateFormats.dateTimeFormat,it.transactionDate)
                        transactionTimeTextView.text = AppHelper.formatTime(DateFormats.dateTimeFormat, it.transactionDate)
                        transactionIdTextView.text = it.authorizationNumber
                        merchantNameTextView.text =  it.transactionDesc
                        // Shows only the last four characters, e.g. "1234567812345678" gives
                        // "5678". A shorter number is shown whole.
                        it.cardNumber?.let { number ->
                            endingNumberTextView.text = number.takeLast(4)
                        }
                    }
                }

            }
        }
    }

    override fun initListeners() {
        (binding as InstallmentDetailBinding).imgBack.setOnClickListener(InstallmentDetailCloseListener(this))
    }

    override fun createBinding(): ViewBinding = InstallmentDetailBinding.inflate(layoutInflater)
}
