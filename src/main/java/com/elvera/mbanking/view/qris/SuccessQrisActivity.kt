/*
 * Shows the outcome of a QRIS payment passed in as JSON under the "result" extra, with merchant
 * details from further extras, and lets the user open the receipt or re-check a pending payment.
 * initViews parses the result, fills the views, sets isSuccess from statusId and starts a Lottie
 * animation whose follow-up runnable is posted 1500 ms later. While the payment is pending, the
 * submit button sends a status check through the lazily built presenter. The presenter answers
 * through showPaymentInfo or onMessage, which change statusId and isSuccess for the button handler
 * and updateResultView to read. Every path to ReceiptQrisActivity passes qrisResult re-serialised
 * with Gson.
 */
package com.elvera.mbanking.view.qris

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.format.fadeOut
import app.format.setClickListener
import app.qris.model.QrisCheckStatusReq
import app.qris.model.QrisCheckStatusResult
import app.qris.model.QrisInqResultResp
import app.qris.model.QrisPaymentResultResp
import app.qris.model.QrisResponseWrapper
import app.qris.scanner.listeners.DetailToggleClickListener
import app.qris.scanner.listeners.QrScanView
import app.qris.scanner.listeners.QrisSuccessHideRunnable
import app.qris.scanner.listeners.QrisSuccessPlayRunnable
import app.qris.scanner.listeners.SuccessFadeInRunnable
import app.feature.listener.RequestStatus
import com.elvera.mbanking.databinding.SuccessQrisBinding
import app.ui.listener.BaseViewBindingActivity
import app.account.RequestContract
import app.account.RequestPresenter
import app.item.datasource.ItemRemoteSource
import app.util2.handleActivityError
import app.util2.showMessageDialogDefaults
import app.util3.AppHelper
import app.util3.RealmHelper
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity

@SuppressLint("InflateParams")
class SuccessQrisActivity : BaseViewBindingActivity<ViewBinding>(),
    QrScanView {
    /**
     * Null when the "result" extra is absent, because Gson returns null for null input. In that
     * case the result-based fields keep their defaults and isSuccess stays true.
     */
    var qrisResult: QrisPaymentResultResp? = null
    override fun createBinding(): ViewBinding = SuccessQrisBinding.inflate(layoutInflater)

    val lazyTools: Lazy<AppHelper> = lazy { AppHelper() }

    /**
     * Built on first access, which happens only on a pending-status check. The activity is passed
     * in as the view, so the presenter's callbacks land in this class.
     */
    val lazyPresenter: Lazy<RequestContract> = lazy {
        RequestPresenter(
            ItemRemoteSource(RealmHelper(RealmHelper.openRealm(this))),
            this
        )
    }
    /**
     * A separate RealmHelper over its own opened Realm, used only to read the decrypted preference
     * for the status request.
     */
    val lazyApiHelper: Lazy<RealmHelper> = lazy { RealmHelper(RealmHelper.openRealm(this)) }
    var merchantName = ""
    var merchantId = ""
    var city = ""
    var totalNominal = ""
    var transactionRef: String = ""

    /**
     * Starts true and becomes false only when statusId is "2"; a successful status check sets it
     * back to true. It decides which animation plays, which texts updateResultView sets and what
     * the submit button does.
     */
    var isSuccess = true
    override fun initViews(savedInstanceState: Bundle?) {
        val extras = intent.extras
        val result = if (extras != null) extras.getString("result") else null
        result.toString()
        val potato = Gson()
        qrisResult = potato.fromJson(result, QrisPaymentResultResp::class.java)
        val binding = this.binding as SuccessQrisBinding
        if (intent.getStringExtra("QRIS_NAMA_MERCHANT") != null) {
            merchantName = java.lang.String.valueOf(
                intent.getStringExtra(
                    "QRIS_NAMA_MERCHANT"
                )
            )
        }
        if (intent.getStringExtra("QRIS_CITY") != null) {
            city = java.lang.String.valueOf(intent.getStringExtra("QRIS_CITY"))
        }
        // Provisional text that is replaced by the result's own merchant name further down
        // whenever a result was parsed.
        binding.tvMerchantName.text = "$merchantName - $city"

        if (intent.getStringExtra("QRIS_MERCHANT_ID") != null) {
            merchantId = java.lang.String.valueOf(
                intent.getStringExtra(
                    "QRIS_MERCHANT_ID"
                )
            )
            // The extra fills both the summary and the detail id. The summary one is overwritten
            // by the result's merchantId if a result exists.
            binding.tvMerchantId.text = merchantId
            binding.tvMerchantIdDetail.text = merchantId
        }

        if (intent.getStringExtra("QRIS_TOTAL_NOMINAL") != null) {
            totalNominal = java.lang.String.valueOf(
                intent.getStringExtra(
                    "QRIS_TOTAL_NOMINAL"
                )
            )
            binding.tvTotalPaymentAtas.text = "IDR $totalNominal"
        }
        qrisResult?.let {
            // created date holds the date and the time separated by a space
            val splitstr = it.createdDate.split(" ")
            // A value such as "A B" gives "A" formatted with pattern "dq" and "B" formatted with
            // "t". The value must contain a space, or index 1 is out of range.
            binding.tvDate.text = tools.formatDateByPattern(splitstr[0], "dq")
            binding.tvTime.text = tools.formatDateByPattern(splitstr[1], "t")
            binding.tvMerchantName.text = it.merchantName
            binding.tvNamaPengakuisisi.text = it.acquirerName
            binding.tvCustomerPan.text = it.customerPan
            binding.tvMerchantPan.text = it.merchantPan
            binding.tvTerminalId.text = it.terminalLabel
            binding.tvReffId.text = it.rrn
            binding.tvTransactionId.text = it.transactionId
            // Kept so the pending-status request can name this transaction.
            transactionRef = it.transactionId
            binding.tvMerchantId.text = it.merchantId

            // Compared ignoring case. Every other statusId counts as success at this point,
            // including "3" and "4", which this class sets later.
            if (it.statusId.equals("2", true)) {
                isSuccess = false
            }
        }

        // Passing 0 for both animations turns off the window transition into this screen.
        overridePendingTransition(0, 0)

        // Success plays the yellow transition and pending plays the pending one. Each then
        // schedules a different runnable on the animation view 1500 ms later.
        if (isSuccess) {
            binding.successLottie.setAnimation(R.raw.transition_yellow)
            binding.successLottie.playAnimation()
            binding.successLottie.postDelayed(QrisSuccessPlayRunnable(binding, this), 1500)
        } else {
            binding.successLottie.setAnimation(R.raw.transition_pending)
            binding.successLottie.playAnimation()
            binding.successLottie.postDelayed(QrisSuccessHideRunnable(binding, this), 1500)
        }
    }


    override fun onError(e: Throwable, requestType: RequestStatus) {
        handleActivityError(tools, e)
    }

    override fun showMerchant(data: QrisInqResultResp?) {

    }

    override fun showPaymentSuccess(data: QrisPaymentResultResp) {

    }

    override fun showPaymentError(data: QrisPaymentResultResp) {

    }

    override fun showQrisResult(data: QrisResponseWrapper) {

    }

    override fun showLoading() {
        tools.dismissDialog()
    }

    override fun hideLoading() {
        tools.showLoading(this)
    }

    /**
     * A completed check marks the payment as status "3" and flips isSuccess, so the next submit
     * tap opens the receipt. The checklist animation fades out and SuccessFadeInRunnable is posted
     * 500 ms later.
     */
    override fun showPaymentInfo(data: QrisCheckStatusResult) {
        val binding = this.binding as SuccessQrisBinding
        qrisResult?.statusId = "3"
        isSuccess = true
        binding.checklistLottie.fadeOut()
        binding.checklistLottie.postDelayed(SuccessFadeInRunnable(this, binding), 500)

    }

    override fun onMessage(message: String, requestType: RequestStatus) {
        // A failed check records status "4" and goes straight to the receipt without a dialog.
        if (requestType == RequestStatus.CHECK_STATUS_FAILED) {
            qrisResult?.statusId = "4"
            val reqStatus = Intent(this@SuccessQrisActivity, ReceiptQrisActivity::class.java)
            reqStatus.putExtra("result", Gson().toJson(qrisResult))
            Gson().toJson(qrisResult)
            startActivity(reqStatus)
        } else {
            // Other messages show a dialog. Dismissing it opens the receipt only for
            // CHECK_STATUS_3TIME; otherwise the user stays here and may check again.
            showMessageDialogDefaults(tools, message, requestType, onDismiss = {
                if (requestType == RequestStatus.CHECK_STATUS_3TIME) {
                    val reqStatus =
                        Intent(this@SuccessQrisActivity, ReceiptQrisActivity::class.java)
                    reqStatus.putExtra("result", Gson().toJson(qrisResult))
                    Gson().toJson(qrisResult)
                    startActivity(reqStatus)
                }
            })
        }
    }

    /**
     * Opens HomeActivity, then finishes this activity together with those below it in the task
     * that share its affinity, so going back does not return into the payment flow.
     */
    override fun onBackPressCallback() {
        val intent = Intent(this@SuccessQrisActivity, HomeActivity::class.java)
        startActivity(intent)
        finishAffinity()
    }

    override fun initListeners() {
        val binding = this.binding as SuccessQrisBinding
        // The listener receives the whole binding rather than a single view.
        binding.ivPeek.setOnClickListener(
            DetailToggleClickListener(binding)
        )
        binding.btnSubmit.setClickListener {
            if (isSuccess) {
                val reqStatus = Intent(this, ReceiptQrisActivity::class.java)
                reqStatus.putExtra("result", Gson().toJson(qrisResult))
                startActivity(reqStatus)
            } else {
                // Builds the request from the stored decrypted "c318" preference and the saved
                // transaction id, then hands it to the presenter; the answer arrives via
                // showPaymentInfo or onMessage.
                val statusReq =
                    QrisCheckStatusReq()
                statusReq.c318 = lazyApiHelper.value.getDecryptedPref("c318")
                statusReq.transactionID = transactionRef
                lazyPresenter.value.checkQrisStatus(statusReq)

            }
        }
        // The close icon behaves the same as back.
        binding.ivClose.setClickListener {
            onBackPressCallback()
        }
    }

    /**
     * Sets the button label, title, subtitle and checklist animation from isSuccess. It only
     * assigns the animation and does not start it playing.
     */
    fun updateResultView() {
        val binding = this.binding as SuccessQrisBinding
        if (isSuccess) {
            binding.btnSubmit.text = getString(R.string.lihat_receipt)
            binding.tvTitle.text = getString(R.string.pembayaran_berhasil)
            binding.tvSubTitle.text = getString(R.string.transaksi_berhasil_qris)
            binding.checklistLottie.setAnimation(R.raw.checklist_yellow)
        } else {

            binding.btnSubmit.text = getString(R.string.cek_status)
            binding.tvTitle.text = getString(R.string.transaksi_tertunda_qris)
            binding.tvSubTitle.text = getString(R.string.transaksi_tertunda_qris_sub)
            binding.checklistLottie.setAnimation(R.raw.pending)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
