/*
 * Shows the receipt screen for a request-money payment result. createBinding inflates the receipt
 * layout, checks that each required view exists and binds it. initViews reads the status text and
 * the payment result from the launching intent, then calls populateReceipt to fill the text views.
 * initListeners makes OK go home and the share icon open a share sheet, and a back press returns
 * to HomeActivity. Every method casts binding to ReceiptBinding3, so createBinding must keep
 * returning that type.
 */
package com.elvera.mbanking.view.requestmoney.view.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.Receipt3Binding as ReceiptBinding3
import app.ui.binding.SimpleLayoutBinding
import app.format.setClickListener
import app.format.setVisible
import app.requestmoney.PaymentRequestMoneyResult
import app.requestmoney.listener.ReceiptDownloadHandler
import app.requestmoney.listener.ReceiptGoHomeClickListener
import app.util3.AppHelper
import app.util2.groupWithSpacesDefaults
import app.util2.removeWhitespace
import app.util2.showShareSheet
import app.util2.splitAndJoin
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RequestMoneyReceiptActivity : BaseViewBindingActivity<ViewBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Shown as the transaction status; initViews replaces it with the "MESSAGE" extra, which is
     * null when that extra is absent.
     */
    var message: String? = ""
    /**
     * Null until initViews reads the intent; populateReceipt reads it only through safe calls.
     */
    var data: PaymentRequestMoneyResult? = null

    override fun onBackPressCallback() {
        val intent = Intent(this, HomeActivity::class.java)
        // With CLEAR_TOP and SINGLE_TOP, an existing HomeActivity in the task is brought forward
        // and the activities above it are finished, instead of stacking a new home screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        startActivity(intent)
        finish()
    }

    override fun createBinding(): ViewBinding {
        // Inflated without a parent, so the layout's own root becomes the binding root.
        val view = layoutInflater.inflate(R.layout.receipt3, null, false)

        // Fails like the generated binding does when a required view is absent
        fun missing(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // Each lookup throws before bind is reached, so a layout missing one of these ids fails
        // with that id's resource name in the message.
        val btnOk = view.findViewById<Button>(R.id.btn_ok) ?: missing(R.id.btn_ok)
        val footerLayout = view.findViewById<View>(R.id.footer_layout) ?: missing(R.id.footer_layout)
        // Throws ClassCastException if footer_layout is not a LinearLayout.
        val footer = SimpleLayoutBinding(footerLayout as LinearLayout)
        val imgShare = view.findViewById<AppCompatImageView>(R.id.img_share) ?: missing(R.id.img_share)
        val linearLayout = view.findViewById<LinearLayout>(R.id.linear_layout) ?: missing(R.id.linear_layout)
        val tvAccNumber = view.findViewById<TextView>(R.id.tv_acc_number) ?: missing(R.id.tv_acc_number)
        val tvAdministrationFee =
            view.findViewById<TextView>(R.id.tv_administration_fee) ?: missing(R.id.tv_administration_fee)
        val tvMessage = view.findViewById<TextView>(R.id.tv_message) ?: missing(R.id.tv_message)
        val tvNominalTransfer =
            view.findViewById<TextView>(R.id.tv_nominal_transfer) ?: missing(R.id.tv_nominal_transfer)
        val tvRecipientName =
            view.findViewById<TextView>(R.id.tv_recipient_name) ?: missing(R.id.tv_recipient_name)
        val tvTransactionDate =
            view.findViewById<TextView>(R.id.tv_transaction_date) ?: missing(R.id.tv_transaction_date)
        val tvTransactionId =
            view.findViewById<TextView>(R.id.tv_transaction_id) ?: missing(R.id.tv_transaction_id)
        val tvTransactionStatus =
            view.findViewById<TextView>(R.id.tv_transaction_status) ?: missing(R.id.tv_transaction_status)
        val tvTransactionTime =
            view.findViewById<TextView>(R.id.tv_transaction_time) ?: missing(R.id.tv_transaction_time)
        val tvTransferMethod =
            view.findViewById<TextView>(R.id.tv_transfer_method) ?: missing(R.id.tv_transfer_method)

        // The layout root must be a ScrollView, or this cast throws.
        return ReceiptBinding3.bind(view as ScrollView)
    }

    override fun initListeners() {
        val binding = binding as ReceiptBinding3
        binding.btnOk.setOnClickListener(ReceiptGoHomeClickListener(this))

        // The download handler gets this activity so the share sheet can act on the current
        // receipt.
        binding.imgShare.setClickListener {
            showShareSheet(this,
                ReceiptDownloadHandler(this)
            )
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        message = resources.getString(R.string.receipt_berhasil)
        // Any exception from reading extras or filling views is recorded and swallowed, leaving
        // whatever views were already set.
        try {
            message = intent.getStringExtra("MESSAGE")
            // API 33 and above use the typed overload. Older versions use the untyped call, and
            // the safe cast turns a value of another type into null.
            data =  if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("Data Object Payment Request Money", PaymentRequestMoneyResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(
                    "Data Object Payment Request Money"
                ) as? PaymentRequestMoneyResult
            }
            populateReceipt()
        } catch (e: Exception) {
            AppHelper.recordException(e)
        }
    }

    /**
     * Shows or hides the share icon and the OK button together.
     */
    fun setShareButtonsVisible(visible: Boolean) {
        val binding = binding as ReceiptBinding3
        binding.imgShare.setVisible(visible)
        binding.btnOk.setVisible(visible)
    }

    @SuppressLint("SetTextI18n")
    fun populateReceipt() = with(binding as ReceiptBinding3) {
        tvTransactionStatus.text = message

        // The colour depends on the displayed text: the processing message gives orange, the
        // failed message gives the error colour, and any other text, including empty, gives green.
        if (tvTransactionStatus.text.toString() == getString(R.string.receipt_message_process)) {
            tvTransactionStatus.setTextColor(ContextCompat.getColor(this@RequestMoneyReceiptActivity, R.color.colorTextOrange))
        } else if (tvTransactionStatus.text.toString() == getString(R.string.receipt_message_failed)) {
            tvTransactionStatus.setTextColor(ContextCompat.getColor(this@RequestMoneyReceiptActivity, R.color.colorTextError))
        } else {
            tvTransactionStatus.setTextColor(ContextCompat.getColor(this@RequestMoneyReceiptActivity, R.color.new_status_green))
        }

        var dateString: String? = data?.transactionDate
        var date: Date?
        try {
            // A non-empty date in yyyy-MM-dd form is shown as day, full month name and year. Both
            // formats use the device's default locale, so the month name follows the device
            // language. A null or empty date shows as an empty string.
            dateString = if ((dateString != null) && (dateString.isNotEmpty())) {
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                date = sdf.parse(dateString)

                (if (date != null) {
                    val month = SimpleDateFormat("dd MMMM yyyy")
                    month.format(date)
                } else {
                    null
                }).toString()
            } else {
                ""
            }
        } catch (e: ParseException) {
            // The assignment above never completes on a parse failure, so dateString still holds
            // the raw text and that is shown unchanged.
            AppHelper.recordException(e)
            dateString = dateString.toString()
        }
        tvTransactionDate.text = dateString
        tvTransactionTime.text = data?.transactionTime
        tvRecipientName.text = data?.beneficiaryName?.splitAndJoin()
        // Account line is the bank name, " - ", then the account number with its whitespace
        // stripped and regrouped by groupWithSpacesDefaults.
        tvAccNumber.text = resources.getString(R.string.name_mnc_bank) + " - " + (data?.beneficiaryAcc?.removeWhitespace()?.groupWithSpacesDefaults())

        tvNominalTransfer.text = AppHelper.formatRupiahPrefixed(data?.amount)
        // The administration fee is always shown as zero, whatever the result holds.
        tvAdministrationFee.text = AppHelper.formatRupiahPrefixed("0")

        tvTransferMethod.text =
            resources.getString(R.string.transfer_on_us).uppercase(Locale.ROOT)
        tvTransactionId.text = data?.transactionNo
        tvMessage.text = data?.message

    }
}
