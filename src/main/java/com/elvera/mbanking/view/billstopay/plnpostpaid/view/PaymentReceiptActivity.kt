/*
 * Shows a bill payment receipt built from a HistoryReceipt that arrives as JSON in the
 * "RECEIPT_DATA" intent extra, with the "DETAIL_TYPE" extra choosing between two display modes.
 * initViews decodes the receipt, styles the status, formats date and time according to the mode,
 * fills the shared receipt fields and then sets button visibility, while initListeners wires the
 * buttons. The "TRANSACTION" mode and every other value differ in date parsing, the information
 * row, which buttons show, and where back navigation leads. The stored detailType is set in
 * initViews and read later by onBackPressCallback.
 */
package com.elvera.mbanking.view.billstopay.plnpostpaid.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import m.i.a.e0.g.a.a.history.HistoryReceipt
import app.billing.ui.DownloadReceiptClickListener
import app.billing.ui.GoHomeClickListener
import app.billing.ui.ShareReceiptClickListener
import app.format.hide
import app.format.setVisible
import app.format.show
import app.util2.groupWithSpaces
import app.ui.binding.BottomSheetBinding
import com.elvera.mbanking.databinding.PaymentReceiptBinding
import app.ui.listener.BaseViewBindingActivity
import app.util3.DateFormats
import app.util3.DateFormatter
import app.util3.DebouncedClickListener
import app.util3.formatRupiahPrefixed
import app.util3.logException
import app.util3.maskName
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import java.text.ParseException
import java.text.SimpleDateFormat

class PaymentReceiptActivity : BaseViewBindingActivity<ViewBinding>() {
    /**
     * Null until initViews reads it from the intent; both back handling and button setup compare
     * it against "TRANSACTION".
     */
    @JvmField var detailType: String? = null

    override fun createBinding(): ViewBinding =
        PaymentReceiptBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // An empty builder yields a VM policy with no checks enabled, and setting it replaces any
        // VM policy installed earlier in the process.
        val builder: StrictMode.VmPolicy.Builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        detailType = intent?.getStringExtra("DETAIL_TYPE") as String
        val historyReceipt: HistoryReceipt = Gson().fromJson(
            intent?.getStringExtra("RECEIPT_DATA"),
            HistoryReceipt::class.java
        )

        // Only status, date, time and the information row depend on the mode; the fields after the
        // branch are filled the same way in both modes.
        with(binding as PaymentReceiptBinding) {
            if (detailType == "TRANSACTION") {
                applyStatusStyle(historyReceipt.statusCode)
                // In transaction mode date and time arrive as separate fields, each converted by
                // DateFormatter from its own source pattern; the date is shown as "dd MMMM yyyy".
                tvDate.text = DateFormatter.formatDate(
                    historyReceipt.date,
                    "dd MMMM yyyy",
                    DateFormats.PLN_POSTPAID_DATE_BEFORE_FORMAT
                )

                tvTime.text = DateFormatter.formatDate(
                    historyReceipt.time,
                    DateFormats.PLN_POSTPAID_TIME_AFTER_FORMAT,
                    DateFormats.PLN_POSTPAID_TIME_BEFORE_FORMAT
                )
            } else {
                // In history mode the date field holds date and time separated by a space, so
                // index 0 feeds tvDate and index 1 feeds tvTime below.
                val getDate = historyReceipt.date?.split(" ")
                applyStatusStyle(historyReceipt.statusCode)

                // History dates come as "<date> <time>"; the date part is reformatted for display
                val dateText = getDate?.get(0)
                val formatFrom = DateFormats.PLN_POSTPAID_DATE_BEFORE_FORMAT_HISTORY
                // An empty date part shows as an empty string; if parsing with the history pattern
                // throws ParseException, the exception is logged and the raw date part is shown
                // unchanged.
                tvDate.text = try {
                    if (dateText != null && dateText.isNotEmpty()) {
                        val date = SimpleDateFormat(formatFrom).parse(dateText)
                        // The one-argument SimpleDateFormat uses the default locale, so month
                        // names follow the device language.
                        val format = SimpleDateFormat("dd MMMM yyyy")
                        date?.let { format.format(it) }.toString()
                    } else {
                        ""
                    }
                } catch (e: ParseException) {
                    logException(e)
                    dateText.toString()
                }
                tvTime.text = getDate?.get(1)

                val informationText = historyReceipt.infoText
                // Only the exact values "" and "-" hide the information row; any other value shows
                // it with that text.
                if (informationText == "" || informationText == "-") {
                    layoutInformation.hide()
                } else {
                    layoutInformation.show()
                    tvInformation.text = informationText
                }
            }

            //Set View
            tvCustomerAccount.text = historyReceipt.customerId?.groupWithSpaces(4)
            tvCustomerName.text = maskName(historyReceipt.customerName)
            tvBlth.text = historyReceipt.blthSummary
            tvMeterStand.text = historyReceipt.standMeter
            tvTotalAmount.text = formatRupiahPrefixed(historyReceipt.billAmount)
            tvTransactionId.text = historyReceipt.transactionId
            tvAdministrationFee.text = formatRupiahPrefixed(historyReceipt.administrationFee)
            tvTotalPayment.text = formatRupiahPrefixed(historyReceipt.totalAmount)

            // Button setup always passes visible = true, so detailType alone decides which buttons
            // appear.
            if (detailType != null) {
                updateButtonVisibility(true, detailType.toString())
            }
        }
    }

    override fun onBackPressCallback() {
        // In transaction mode, back opens HomeActivity and finishAffinity closes this activity
        // along with those beneath it in the task sharing its affinity, so back cannot return to
        // earlier screens; other modes use the base class handling.
        if (detailType == "TRANSACTION") {
            startActivity(Intent(this, HomeActivity::class.java))
            finishAffinity()
        } else {
            super.onBackPressCallback()
        }
    }


    override fun initListeners() {
        with(binding as PaymentReceiptBinding) {
            btnShare.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View?) {
                    // Each debounced click builds a new dialog from a freshly inflated
                    // BottomSheetBinding; the transparent window background replaces the default
                    // dialog background behind that layout.
                    val dialogBuilder = AlertDialog.Builder(this@PaymentReceiptActivity)
                    val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val binding: BottomSheetBinding = BottomSheetBinding.inflate(inflater)
                    dialogBuilder.setView(binding.root)
                    dialogBuilder.setCancelable(true)
                    val dialog = dialogBuilder.create()

                    dialog.window?.let {
                        it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }

                    dialog.show()

                    // Both listeners are created per dialog and receive that dialog instance along
                    // with the activity.
                    binding.shareButton.setOnClickListener(ShareReceiptClickListener(dialog, this@PaymentReceiptActivity))
                    binding.saveButton.setOnClickListener(DownloadReceiptClickListener(dialog,this@PaymentReceiptActivity))
                }
            })

            btnBack.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View?) {
                    finish()
                }
            })

            // Unlike share and back, OK uses GoHomeClickListener directly rather than a
            // DebouncedClickListener.
            btnOk.setOnClickListener(GoHomeClickListener(this@PaymentReceiptActivity))
        }
    }

    /**
     * With visible = true, "TRANSACTION" shows share and OK and hides back, while any other type
     * shows back and share and hides OK; with false, the buttons passed through setVisible follow
     * the flag and the hidden one stays hidden.
     */
    fun updateButtonVisibility(visible: Boolean, detailType: String){
        with(binding as PaymentReceiptBinding) {
            if (detailType == "TRANSACTION"){
                btnBack.hide()
                btnShare.setVisible(visible)
                btnOk.setVisible(visible)
            } else {
                btnBack.setVisible(visible)
                btnShare.setVisible(visible)
                btnOk.hide()
            }
        }
    }

    /**
     * Maps status codes to a message and color: "00" to the success message in new_status_green,
     * "42" to the failed message in colorTextError, "85" to the process message in colorIcon6.
     * Null or any other code leaves tvStatus as the layout defines it.
     */
    fun applyStatusStyle(status: String?) {
        with(binding as PaymentReceiptBinding) {
            status?.let { getStatus ->
                when (getStatus) {
                    "00" -> {
                        tvStatus.text = resources.getString(R.string.receipt_message_success)
                        tvStatus.setTextColor(ContextCompat.getColor(this@PaymentReceiptActivity, R.color.new_status_green))
                    }
                    "42" -> {
                        tvStatus.text = resources.getString(R.string.receipt_message_failed)
                        tvStatus.setTextColor(ContextCompat.getColor(this@PaymentReceiptActivity, R.color.colorTextError))
                    }
                    "85" -> {
                        tvStatus.text = resources.getString(R.string.receipt_message_process)
                        tvStatus.setTextColor(ContextCompat.getColor(this@PaymentReceiptActivity, R.color.colorIcon6))
                    }
                }
            }

        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
