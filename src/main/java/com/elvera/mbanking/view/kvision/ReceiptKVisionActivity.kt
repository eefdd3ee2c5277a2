/*
 * Shows the receipt of a top-up transaction that arrives as a JSON string in the launching intent,
 * and lets the user share or save it from a dialog. initViews decodes the receipt, picks status
 * text and colour from its status code, and fills the fields. The IS_FROM_HISTORY extra is read
 * once and controls both the header controls and where back navigation leads. The back arrow, the
 * OK button and the system back action all go through onBackPressCallback.
 */
package com.elvera.mbanking.view.kvision

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.ui.binding.BottomSheetBinding
import com.elvera.mbanking.databinding.ReceiptBinding
import app.format.setClickListener
import app.kvision.payment.actions.ReceiptDownloadListener
import app.kvision.payment.actions.ReceiptShareListener
import app.payment.kvision.model.DataReceiptKVision
import app.ui.listener.BaseViewBindingActivity
import app.util3.AppHelper
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity

class ReceiptKVisionActivity : BaseViewBindingActivity<ReceiptBinding>() {
    /**
     * Read from EXTRA_FROM_HISTORY in initViews and defaults to false when the extra is missing;
     * onBackPressCallback and the header layout both depend on it.
     */
    private var isFromHistory: Boolean = false
    // tools: the base activity's AppHelper (getTools)


    private var receipt = DataReceiptKVision()

    /**
     * From history, the normal back handling applies; otherwise HomeActivity is started and
     * finishAffinity closes this activity and those below it in the task.
     */
    override fun onBackPressCallback() {
        if (isFromHistory)
            super.onBackPressCallback()
        else {
            this.startActivity(Intent(this, HomeActivity::class.java))
            finishAffinity()
        }
    }

    override fun createBinding(): ReceiptBinding {
        return ReceiptBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Replace the VM policy with one that has no checks
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        isFromHistory = intent.getBooleanExtra(EXTRA_FROM_HISTORY, false)

        binding.apply {
            // In history mode only the back arrow is shown and the share icon uses the blue
            // variant; otherwise only the OK button is shown.
            if (isFromHistory) {
                ivBack.visibility = View.VISIBLE
                ivBack.setImageResource(R.drawable.ic_back_new)
                ivShare.setImageResource(R.drawable.icon_share_blue)
                btnOkReceipt.visibility = View.GONE
            } else {
                ivBack.visibility = View.GONE
                btnOkReceipt.visibility = View.VISIBLE
            }

            // The extra must hold a JSON object whose fields match DataReceiptKVision.
            val dataReceipt = intent?.getStringExtra("DATA_RECEIPT")
            receipt = Gson().fromJson(dataReceipt, DataReceiptKVision::class.java)

            // Status code "00" gives the green success text, "85" gives the pending text, and any
            // other code, including null, gives the failed text in the error colour.
            if (receipt.statusCd == "00") {
                tvStatus.text = getString(R.string.receipt_message_success)
                tvStatus.setTextColor(ContextCompat.getColor(this@ReceiptKVisionActivity, R.color.new_status_green))
            } else if (receipt.statusCd == "85") {
                tvStatus.text = getString(R.string.receipt_message_pending)
                tvStatus.setTextColor(ContextCompat.getColor(this@ReceiptKVisionActivity, R.color.colorIcon6))
            } else {
                tvStatus.text = getString(R.string.receipt_message_failed)
                tvStatus.setTextColor(ContextCompat.getColor(this@ReceiptKVisionActivity, R.color.colorTextError))
            }

            // Date and time arrive as compact strings, for example a time of "143005" in HHmmss
            // becomes "14:30:05".
            tvDate.text = AppHelper.reformatDate(receipt.date, "yyMMdd", "d MMMM yyyy")
            tvTime.text = AppHelper.reformatDate(receipt.time, "HHmmss", "HH:mm:ss")
            tvCustomerNumber.text = receipt.customerId
            tvProductName.text = getString(R.string.label_top_up_space)
            tvCustomerName.text = receipt.customerName
            tvBillAmount.text = AppHelper.formatRupiahPrefixed(receipt.nominalTransfer)
            tvAdministrationFee.text = AppHelper.formatRupiahPrefixed(receipt.administrationFee)
            tvTransactionId.text = receipt.transactionId
        }
    }

    override fun initListeners() {
        binding.ivShare.setClickListener {
            // The bottom sheet layout is placed inside an AlertDialog whose window background is
            // made transparent. The dialog is shown first, then both buttons receive it and this
            // activity so that their listeners can act on it.
            val builder = AlertDialog.Builder(this)
            val bottomSheetBinding = BottomSheetBinding.inflate(getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            builder.setView(bottomSheetBinding.root)
            builder.setCancelable(true)
            val dialog = builder.create()
            dialog.window?.apply { setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
            dialog.show()

            bottomSheetBinding.shareButton.setOnClickListener(ReceiptShareListener(dialog, this))
            bottomSheetBinding.saveButton.setOnClickListener(ReceiptDownloadListener(dialog, this))
        }

        binding.btnOkReceipt.setClickListener { onBackPressCallback() }
        binding.ivBack.setClickListener { onBackPressCallback() }
    }

    /**
     * The share icon is visible only while isLoading is true. The OK button changes only when the
     * status text equals the progress string; otherwise its visibility stays as initViews left it.
     */
    fun setLoadingState(isLoading: Boolean) {
        if(binding.tvStatus.text == getString(R.string.receipt_message_progress)) {
            binding.btnOkReceipt.visibility = if(isLoading) View.VISIBLE else View.GONE
        }
        binding.ivShare.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Intent extra key that callers set to true when they open the receipt from transaction
         * history.
         */
        const val EXTRA_FROM_HISTORY = "IS_FROM_HISTORY"
    }
}
