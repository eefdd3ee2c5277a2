/*
 * Displays a bill payment receipt from a BillModel passed in the launching intent, colouring the
 * status by message code and formatting dates, account, amounts and period into the bound views.
 * initViews reads the intent extras into the fields, fills the views, and picks a navigation mode
 * from isFromHistory; initListeners makes the same choice again and wires the share icon.
 * Back-only mode returns RESULT_OK to the caller and finishes. Done-only mode opens HomeActivity
 * and calls finishAffinity. Sharing hands the binding to ReceiptShareSetupAction through
 * showShareSheet.
 */
package com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import app.general.helper.common.util.CommonUtils
import app.general.helper.common.util.groupWithSpacesDefaults
import app.general.helper.common.util.parseAmountToLong
import app.general.helper.common.util.reformatDate
import app.general.helper.common.util.showShareSheet
import app.general.helper.common.util.splitAndJoin
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.ActivityPdamReceiptBinding
import app.util3.DateFormats
import app.ui.core.extension.formatCurrency
import app.ui.core.extension.hide
import app.format.setClickListener
import app.ui.core.extension.setVisible
import app.ui.core.extension.show
import app.bill.model.BillModel
import app.pdam.form.callbacks.ReceiptShareSetupAction
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity

class PdamReceiptActivity :
    BaseViewBindingActivity<ActivityPdamReceiptBinding>() {
    override fun createBinding(): ActivityPdamReceiptBinding {
        return ActivityPdamReceiptBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A missing extra defaults to false, so a launch without the flag shows the done button
        // instead of the back icon.
        isFromHistory = intent.getBooleanExtra(IS_FROM_HISTORY, false)
        // If the extra is absent, billModel stays null and the whole let block below is skipped,
        // leaving the views with their layout defaults.
        billModel = intent.getParcelableExtra<BillModel>(BILL_MODEL)

        language = CommonUtils.getMotionLanguage(this)

        binding.apply {
            billModel?.let {
                val statusCode = it.messageCode
                // Only "85", "42" and "00" have their own text; any other code, including null,
                // falls back to the same processing message as "85".
                val messageStatusText = when (statusCode) {
                    "85" -> getString(R.string.receipt_message_process)
                    "42" -> getString(R.string.receipt_message_failed)
                    "00" -> getString(R.string.receipt_message_success)
                    else -> getString(R.string.receipt_message_process)
                }
                // The colour mapping mirrors the text mapping case by case, so an unknown code is
                // shown as processing in both text and colour.
                val messageStatusColor = when (statusCode) {
                    "85" -> ContextCompat.getColor(this@PdamReceiptActivity, R.color.colorIcon6)
                    "42" -> ContextCompat.getColor(this@PdamReceiptActivity, R.color.colorRed_ca294d)
                    "00" -> ContextCompat.getColor(this@PdamReceiptActivity, R.color.new_status_green)
                    else -> ContextCompat.getColor(this@PdamReceiptActivity, R.color.colorIcon6)
                }
                tvTransactionStatus.text = messageStatusText
                tvTransactionStatus.setTextColor(messageStatusColor)

                if (isFromHistory) showBackButtonOnly() else showDoneButtonOnly()

                // Operator info is "region|pam name"
                val info = it.additionalInfoPdamOperator?.split("|")
                // For an operator value such as "North|Central PAM", index 0 gives the region
                // "North" and index 1 gives the name "Central PAM".
                val pamName = info?.get(1)
                val region = info?.get(0)
                // Only the exact value "en" selects the En fields; any other language value,
                // including empty, selects the Id fields.
                val billName = if (language == "en") {
                    it.additionalInfoBillNameEn.toString()
                } else {
                    it.additionalInfoBillNameId.toString()
                }
                val billPeriod = if (language == "en") {
                    it.additionalInfoPeriodeNameEn.toString()
                } else {
                    it.additionalInfoPeriodeNameId.toString()
                }

                // History records parse both date and time with DEFAULT_DATE_TIME_FORMAT, while a
                // fresh transaction uses separate before and after patterns for each field.
                if (isFromHistory) {
                    tvTransactionDate.text = it.date?.reformatDate(
                        inputFormat = DateFormats.DEFAULT_DATE_TIME_FORMAT,
                        outputFormat = "dd MMMM yyyy"
                    )
                    tvTransactionTime.text = it.time?.reformatDate(
                        inputFormat = DateFormats.DEFAULT_DATE_TIME_FORMAT,
                        outputFormat = DateFormats.TRANSFER_TIME_AFTER_FORMAT
                    )
                } else {
                    tvTransactionDate.text = it.date?.reformatDate(
                        inputFormat = DateFormats.TRANSFER_DATE_BEFORE_FORMAT,
                        outputFormat = DateFormats.TRANSFER_DATE_AFTER_FORMAT
                    )
                    tvTransactionTime.text = it.time?.reformatDate(
                        inputFormat = DateFormats.TRANSFER_TIME_BEFORE_FORMAT,
                        outputFormat = DateFormats.TRANSFER_TIME_AFTER_FORMAT
                    )
                }

                tvSourceAccountName.text = it.sourceAccountName?.splitAndJoin()
                tvSourceAccountNumber.text = it.sourceAccountNumber?.groupWithSpacesDefaults()
                tvRegion.text = region?.splitAndJoin()
                tvPdamPamName.text = pamName
                tvCustomerName.text = it.customerName?.splitAndJoin()
                tvCustomerId.text = it.customerId
                // The amount string is converted to a Long before currency formatting; a null
                // amount leaves the view text null.
                tvBillAmount.text = it.amount?.parseAmountToLong()?.formatCurrency()
                tvAdministrationFee.text = it.fee?.parseAmountToLong()?.formatCurrency()
                tvTransactionId.text = it.transactionId
                // The period comes first and the bill name follows in parentheses, giving
                // "<period> (<bill name>)".
                tvBillPeriod.text = "$billPeriod ($billName)"
            }
        }
    }

    /**
     * These fields are written in initViews and read in initListeners, so they hold the intent
     * values only after initViews has run.
     */
    var isFromHistory: Boolean = false
    private var language: String = ""
    var billModel: BillModel? = null
    override fun initListeners() {
        binding.apply {
            // The back icon is visible only in history mode, which matches the click handling that
            // showBackButtonOnly installs.
            imgBack.setVisible(isFromHistory)
            imgShare.setClickListener {
                showShareSheet(
                    this@PdamReceiptActivity,
                    ReceiptShareSetupAction(binding, this@PdamReceiptActivity)
                )
            }
            if (isFromHistory) {
                showBackButtonOnly()
            } else {
                showDoneButtonOnly()
            }
        }
    }

    fun showBackButtonOnly() {
        binding.apply {
            btnOk.hide()
            imgBack.setClickListener {
                // The result carries an empty intent, so the caller receives RESULT_OK without any
                // extras.
                Intent().apply { setResult(RESULT_OK, this) }
                finish()
            }
            // The callback is created enabled, so a system back press follows the same path as the
            // back icon.
            onBackPressedDispatcher.addCallback(
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        Intent().apply { setResult(RESULT_OK, this) }
                        finish()
                    }
                }
            )
        }
    }

    fun showDoneButtonOnly() {
        binding.apply {
            btnOk.show()
            btnOk.setClickListener {
                startActivity(Intent(this@PdamReceiptActivity, HomeActivity::class.java))
                // finishAffinity also finishes the activities below this one that share its
                // affinity, so back from HomeActivity does not return to the payment flow.
                finishAffinity()
            }
            onBackPressedDispatcher.addCallback(
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        startActivity(Intent(this@PdamReceiptActivity, HomeActivity::class.java))
                        finishAffinity()
                    }
                }
            )
        }
    }

    companion object {
        /**
         * The key contains spaces, so senders have to use this constant rather than retyping the
         * string.
         */
        const val IS_FROM_HISTORY: String = "IS FROM HISTORY"
        const val BILL_MODEL: String = "BILL_MODEL"
    }
}
