/*
 * Shows the receipt of a QRIS payment that arrives as JSON in the "result" intent extra, and lets
 * the user ask the server about a pending payment. initViews parses the receipt, fills the layout
 * and builds the share/save dialog. initListeners then wires the main button, the share icon and
 * the back arrow. The needsStatusCheck flag links these steps: initViews sets it for status "2",
 * the button reads it, and showPaymentInfo clears it when a result arrives. Where back leads
 * depends on whether an "INTENTFROM" extra was present.
 */
package com.elvera.mbanking.view.qris

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.util2.handleActivityError
import app.util2.showMessageDialog
import app.account.RequestContract
import app.account.RequestPresenter
import com.elvera.mbanking.databinding.ReceiptQrisBinding
import app.feature.listener.RequestStatus
import app.qris.scanner.listeners.QrScanView
import app.qris.scanner.listeners.ReceiptDownloadClickListener
import app.qris.scanner.listeners.ReceiptShareClickListener
import app.format.setClickListener
import app.item.datasource.ItemRemoteSource
import app.qris.model.QrisCheckStatusReq
import app.qris.model.QrisCheckStatusResult
import app.qris.model.QrisInqResultResp
import app.qris.model.QrisPaymentResultResp
import app.qris.model.QrisResponseWrapper
import app.ui.listener.BaseViewBindingActivity
import app.util3.AppHelper
import app.util3.RealmHelper
import app.util.AppUtils
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity

@SuppressLint("InflateParams")
class ReceiptQrisActivity : BaseViewBindingActivity<ViewBinding>(), QrScanView {

    private var receipt: QrisPaymentResultResp? = null
    /**
     * True when the screen was opened with an "INTENTFROM" extra; back then returns to the caller
     * instead of restarting HomeActivity.
     */
    private var isFromIntent = false

    @JvmField var shareDialog: AlertDialog? = null

    /**
     * True only after a bound receipt with status "2" and before showPaymentInfo runs; it decides
     * both the button label and what a click does.
     */
    private var needsStatusCheck = false

    private val appHelper by lazy {
        AppHelper()
    }

    val dialogBuilder by lazy {
        AlertDialog.Builder(this)
    }

    private val inflater by lazy {
        getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * Inflated without a parent, so the root's layout params from the XML are not applied; it
     * becomes the whole content of shareDialog.
     */
    private val sheetView by lazy {
        inflater.inflate(R.layout.custom_bottom_sheet_behavior, null)
    }

    private val shareLayout by lazy {
        sheetView.findViewById<LinearLayout>(R.id.linearShare)
    }

    private val saveLayout by lazy {
        sheetView.findViewById<LinearLayout>(R.id.linearSimpan)
    }

    /**
     * Set to the receipt's transactionId and sent as the transaction ID of the status check. It
     * stays empty when no receipt is parsed, but needsStatusCheck then stays false, so the empty
     * value is never sent.
     */
    private var referenceNumber = ""

    /**
     * Opens its own Realm through RealmHelper.openRealm, separate from the one that request opens
     * below.
     */
    private val checkStatusPresenter: RequestContract by lazy {
        RequestPresenter(ItemRemoteSource(RealmHelper(RealmHelper.openRealm(this))), this)
    }
    private val request by lazy {
        RealmHelper(RealmHelper.openRealm(this))
    }

    override fun createBinding(): ViewBinding {
        return ReceiptQrisBinding.inflate(layoutInflater)
    }

    override fun showMerchant(merchant: QrisInqResultResp?) {}

    override fun showLoading() {
        tools.dismissDialog()
    }

    override fun hideLoading() {
        tools.showLoading(this@ReceiptQrisActivity)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val binding = this.binding as ReceiptQrisBinding
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        val bundle = intent.extras
        val `object` =
            if (bundle != null) bundle.getString("result") else null
        Gson().toJson(`object`)

        // Gson returns null for a null string, so a missing "result" extra skips the binding block
        // below and the views keep their layout defaults.
        receipt = Gson().fromJson(`object`, QrisPaymentResultResp::class.java)
        // A non-null "INTENTFROM" swaps the OK button for the back arrow. The status-"2" branch
        // runs later and can make the button visible again.
        if (bundle?.getString("INTENTFROM") != null) {
            isFromIntent = true
            binding.ivBack.visibility = View.VISIBLE
            binding.btnOkReceipt.visibility = View.GONE
        }
        dialogBuilder.setView(sheetView)
        dialogBuilder.setCancelable(true)
        shareDialog = dialogBuilder.create()
        AppUtils.setWindowColor(shareDialog?.window, 0)
        shareLayout.setOnClickListener(ReceiptShareClickListener(this))
        saveLayout.setOnClickListener(ReceiptDownloadClickListener(this))
        Gson().toJson(receipt)
        if (receipt != null) {
            // createdDate holds the date and the time separated by a space
            val t = receipt!!.createdDate.split(" ")
            binding.tvTanggal.text = tools.formatDateByPattern(t[0], "dq")
            binding.tvWaktu.text = tools.formatDateByPattern(t[1], "t")
            AppHelper.setStatusText(receipt!!.statusId, binding.tvStatus, this)
            binding.tvAccountNo.text = receipt!!.crDebtAccountNumber
            binding.tvNama.text = receipt!!.customerName
            binding.tvMerchantName.text = receipt!!.merchantName
            binding.tvCity.text = receipt!!.merchantLocation
            binding.tvNamaPengakuisisi.text = receipt!!.acquirerName
            binding.tvNominal.text =
                AppHelper.convertCurrencyToIDR(receipt!!.transactionAmount)
            // Example: a tipAmount of "0" or "" hides both the tip title and its value, while
            // "5000" is shown converted to IDR.
            if (receipt!!.tipAmount != "0" && receipt!!.tipAmount != "") {
                binding.tvTip.text =
                    AppHelper.convertCurrencyToIDR(receipt!!.tipAmount)
            } else {
                binding.tvTipTitle.visibility = View.GONE
                binding.tvTip.visibility = View.GONE
            }
            binding.tvCustomerPan.text = receipt!!.customerPan
            binding.tvMerchantPan.text = receipt!!.merchantPan
            binding.tvTerminalId.text = receipt!!.terminalLabel
            binding.tvRrn.text = receipt!!.rrn
            binding.tvIdTransaksi.text = receipt!!.transactionId
            referenceNumber = receipt!!.transactionId
            binding.tvIdMerchant.text = receipt!!.merchantId

            // Status "2" shows the pending notice and offers a status check; "5" is a refund
            if (receipt!!.statusId.equals("2", ignoreCase = true)) {
                binding.layoutNotifPending.visibility = View.VISIBLE
                binding.btnOkReceipt.visibility = View.VISIBLE
                needsStatusCheck = true
            } else if (receipt!!.statusId.equals("5", ignoreCase = true)) {
                binding.tvMetodePembayaran.text = getString(R.string.metode_refund_qris)
            }

            // Example: status "2" gives the check-status label; any other status, including "5",
            // gives OK.
            binding.btnOkReceipt.text =
                if (needsStatusCheck) getString(R.string.check_status) else getString(R.string.ok)
        }
    }

    override fun initListeners() {
        val binding = this.binding as ReceiptQrisBinding
        binding.btnOkReceipt.setClickListener {
            if (needsStatusCheck) {
                val req = QrisCheckStatusReq()
                // c318 is read from the stored preference of the same key, decrypted through
                // RealmHelper.
                req.c318 = request.getDecryptedPref("c318")
                req.transactionID = referenceNumber

                checkStatusPresenter.checkQrisStatus(req)
            } else onBackPressCallback()
        }

        binding.ivShare.setClickListener {
            shareDialog?.show()
        }

        binding.ivBack.setClickListener {
            onBackPressCallback()
        }
    }

    override fun onBackPressCallback() {
        if (!isFromIntent) {
            // finishAffinity closes this activity and every activity below it in the same task, so
            // HomeActivity is left as the only screen.
            startActivity(Intent(this, HomeActivity::class.java))
            finishAffinity()
        } else super.onBackPressCallback()
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        handleActivityError(tools, e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showMessageDialog(tools, errorMessage, requestType) {
            // For CHECK_STATUS_3TIME the screen is left once the dialog's callback runs; other
            // request types only show the message.
            if (requestType == RequestStatus.CHECK_STATUS_3TIME) {
                onBackPressCallback()
            }
        }
    }

    override fun showQrisResult(data: QrisResponseWrapper) {}

    /**
     * Only the button changes: its label becomes OK and the flag is cleared, so the next click
     * leaves the screen. The status text and pending notice stay as initViews bound them.
     */
    override fun showPaymentInfo(resultData: QrisCheckStatusResult) {
        val binding = this.binding as ReceiptQrisBinding
        binding.btnOkReceipt.text = getString(R.string.ok)
        needsStatusCheck = false
    }

    override fun showPaymentSuccess(data: QrisPaymentResultResp) {}

    override fun showPaymentError(data: QrisPaymentResultResp) {}

    fun updateActionButtonVisibility(isActive: Boolean?) {
        val binding = this.binding as ReceiptQrisBinding
        // isActive must not be null, because the !! throws before either view changes. The button
        // and the share icon always follow the same value.
        binding.btnOkReceipt.visibility = if (isActive!!) View.VISIBLE else View.GONE
        binding.ivShare.visibility = if (isActive) View.VISIBLE else View.GONE
    }

    companion object {
        const val UNUSED_FLAG = 0
    }
}
