/*
 * Shows the receipt of a prepaid top-up, either right after a purchase or when opened from
 * history, built from a BillModel passed in the launching intent. initViews fills the text fields
 * from that receipt and starts collecting the view model's status-check results. showStatusMessage
 * then colours the status line and picks the buttons and back behaviour for the mode. In history
 * mode, unfinished transactions get a check-status button, and leaving returns RESULT_OK to the
 * caller. In live mode, leaving always opens HomeActivity through finishAffinity.
 */
package com.elvera.mbanking.mvvm.presentation.prepaid.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.common.android.util.ext.groupWithSpacesDefaults
import app.common.android.util.ext.parseAmountToLong
import app.util3.reformatDate
import app.common.android.util.ext.showShareSheet
import app.common.android.util.ext.splitAndJoin
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.PrepaidReceiptBinding
import app.mobile.core.extensions.formatCurrency
import app.mobile.core.extensions.hide
import app.format.setClickListener
import app.mobile.core.extensions.setVisible
import app.mobile.core.extensions.show
import app.ui.extensions.ObserveWithLifecycle
import app.bill.model.BillModel
import payment.request.CheckStatusRequest
import app.prepaid.form.listeners.CheckStatusClickListener
import app.prepaid.form.listeners.ReceiptActionsBinder
import app.prepaid.form.listeners.ReceiptDataCollector
import app.prepaid.viewmodel.PrepaidViewModel
import app.util3.DateFormats
import app.util3.RealmHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class PrepaidReceiptActivity :
    BaseViewBindingActivity<ViewBinding>() {
    companion object

    /**
     * Read from the "IS FROM HISTORY" extra. False selects the live date formats and title source,
     * and routes the buttons to setupHomeActions.
     */
    var isFromHistory = false
    val viewModel: PrepaidViewModel by inject()
    private val prepaidConfig: RealmHelper by inject()

    private var receipt: BillModel? = null
    /**
     * The last code passed to showStatusMessage. It stays null if no receipt was shown, and
     * setupStatusActions treats null like an unfinished transaction.
     */
    var statusCode: String? = null

    override fun createBinding(): ViewBinding =
        PrepaidReceiptBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        isFromHistory = intent.getBooleanExtra("IS FROM HISTORY", false)
        receipt = intent.getParcelableExtra("OBJECT_BUNDLE")

        // Live purchases match PrepaidState.product exactly, so only "gopay-driver" gives the
        // gopay title. History receipts compare productId ignoring case, and a null productId
        // falls to the grab title.
        val title = if (!isFromHistory) {
            if (PrepaidState.product != "gopay-driver")
                resources.getString(R.string.grab_driver)
            else
                resources.getString(R.string.gopay_driver)
        } else {
            if (receipt?.productId?.equals("gopay-driver", true) == true)
                resources.getString(R.string.gopay_driver)
            else
                resources.getString(R.string.grab_driver)
        }

        // Any line breaks in the title resource become spaces, so the product name shows on one
        // line.
        val formattedTitle = title.replace("\n", " ")

        (binding as PrepaidReceiptBinding).apply {
            receipt?.let { item ->
                showStatusMessage(item.messageCode)
                // Live receipts carry the date and time in the compact formats, and history
                // receipts in the default date-time format. Both are rewritten to the transfer
                // formats, and a null source leaves the field empty.
                tvTransactionDate.text = item.date?.reformatDate(
                    if (!isFromHistory) DateFormats.compactYmd else DateFormats.DEFAULT_DATE_TIME_FORMAT,
                    DateFormats.TRANSFER_DATE_AFTER_FORMAT
                )
                tvTransactionTime.text = item.time?.reformatDate(
                    if (!isFromHistory) DateFormats.compactTime else DateFormats.DEFAULT_DATE_TIME_FORMAT,
                    DateFormats.TRANSFER_TIME_AFTER_FORMAT
                )
                tvName.text = item.customerName?.splitAndJoin()
                tvPhoneNumber.text = item.customerId?.groupWithSpacesDefaults()
                tvProductName.text = formattedTitle
                // Amount and fee are parsed to Long before currency formatting. A null at either
                // step leaves the text null.
                tvTopUpAmount.text = item.amount?.parseAmountToLong()?.formatCurrency()
                tvAdministrationFee.text = item.fee?.parseAmountToLong()?.formatCurrency()
                tvTransactionId.text = item.transactionId
            }
        }

        // Collect status check result
        lifecycleScope.launch(EmptyCoroutineContext) {
            // Status-check results reach ReceiptDataCollector only while the activity is at least
            // STARTED.
            ObserveWithLifecycle(
                viewModel.checkStatusState,
                lifecycleOwner = this@PrepaidReceiptActivity,
                lifecycleState = Lifecycle.State.STARTED,
                action = ReceiptDataCollector(this@PrepaidReceiptActivity)::invoke
            )
        }
    }

    /**
     * Configures history mode: a check-status button for any code except "00" and "42", plus back
     * handling that returns RESULT_OK. For example, "85" or null shows the button, while "00"
     * hides it.
     */
    private fun setupStatusActions(code: String?) {
        (binding as PrepaidReceiptBinding).btnCheckStatus.apply {
            // Only transactions that are neither successful nor failed can be checked again
            if (code != "00" && code != "42") {
                show()

                val c318 = prepaidConfig.getDecryptedPref("c318")
                // The request is built once, here, so each click reuses the transaction id and the
                // "c318" value read at setup time.
                val checkStatusRequest = CheckStatusRequest(
                    receipt?.transactionId,
                    c318
                )

                setClickListener(action = CheckStatusClickListener(this@PrepaidReceiptActivity, checkStatusRequest))
            } else {
                hide()
            }
        }

        (binding as PrepaidReceiptBinding).imgBack.setClickListener {
            setResult(RESULT_OK, Intent())
            finish()
        }

        // System back behaves like imgBack, handing RESULT_OK with an empty intent to the caller.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    setResult(RESULT_OK, Intent())
                    finish()
                }
            }
        )

        (binding as PrepaidReceiptBinding).btnOk.hide()
    }

    /**
     * Configures live mode: only btnOk is visible. Both btnOk and system back start HomeActivity,
     * then finishAffinity closes this activity and those below it in the task with the same
     * affinity.
     */
    private fun setupHomeActions() {
        (binding as PrepaidReceiptBinding).btnCheckStatus.hide()

        (binding as PrepaidReceiptBinding).btnOk.apply {
            show()
            setClickListener {
                startActivity(Intent(this@PrepaidReceiptActivity, HomeActivity::class.java))
                finishAffinity()
            }
        }

        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    startActivity(Intent(this@PrepaidReceiptActivity, HomeActivity::class.java))
                    finishAffinity()
                }
            }
        )
    }

    override fun initListeners() {
        (binding as PrepaidReceiptBinding).apply {
            // The back arrow appears only for history receipts; live receipts leave through btnOk
            // or system back.
            imgBack.setVisible(isFromHistory)

            imgShare.setClickListener {
                this@PrepaidReceiptActivity.showShareSheet(ReceiptActionsBinder(binding as PrepaidReceiptBinding, this@PrepaidReceiptActivity))
            }

            // Repeats the mode setup with the stored statusCode, so the buttons match the mode
            // even when no receipt was shown. Back callbacks added earlier stay registered, and
            // the dispatcher runs the most recently added enabled one.
            if (isFromHistory)
                setupStatusActions(statusCode)
            else
                setupHomeActions()
        }
    }

    /** A short note at the bottom of the screen (the answer of a status check). */
    fun showSimpleSnack(message: String) = android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()

    /**
     * Stores the code, then maps it to a message and colour. "00" gives success in green, "42"
     * gives failure in red, and "85", null or any other code gives the in-process message in
     * colorIcon6. Finally it applies the buttons for the current mode.
     */
    private fun showStatusMessage(code: String?) {
        statusCode = code
        val msg = when (code) {
            "00" -> resources.getString(R.string.receipt_message_success)
            "42" -> resources.getString(R.string.receipt_message_failed)
            "85" -> resources.getString(R.string.receipt_message_process)
            else -> resources.getString(R.string.receipt_message_process)
        }

        val color = when (code) {
            "00" -> ContextCompat.getColor(this@PrepaidReceiptActivity, R.color.new_status_green)
            "42" -> ContextCompat.getColor(this@PrepaidReceiptActivity, R.color.colorRed_ca294d)
            "85" -> ContextCompat.getColor(this@PrepaidReceiptActivity, R.color.colorIcon6)
            else -> ContextCompat.getColor(this@PrepaidReceiptActivity, R.color.colorIcon6)
        }

        (binding as PrepaidReceiptBinding).tvTransactionStatus.apply {
            text = msg
            setTextColor(color)
        }

        // Buttons depend on the code, so they are reconfigured each time a status is shown.
        if (isFromHistory) setupStatusActions(code) else setupHomeActions()
    }
}
