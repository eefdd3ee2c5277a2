/*
 * Shows the confirmation screen for a QR payment and submits the payment once a PIN is entered.
 * initViews copies the merchant, card, amount and tip extras from the launching Intent into fields
 * and views and computes the total. onPinEntered later reads those same fields to build a
 * QrisPaymentReq for the presenter, so initViews must have run first. The presenter reports back
 * through the QrScanView callbacks: success opens SuccessQrisActivity, and messages show a dialog
 * whose dismissal either reopens the PIN sheet or returns to HomeActivity.
 */
package com.elvera.mbanking.view.qris

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.elvera.mbanking.view.dashboard.HomeActivity
import app.format.setClickListener
import app.feature.listener.RequestStatus
import app.qris.model.QrisCheckStatusResult
import app.qris.model.QrisInqResultResp
import app.qris.model.QrisPaymentReq
import app.qris.model.QrisPaymentResultResp
import app.qris.model.QrisResponseWrapper
import app.qris.scanner.listeners.PaymentConfirmationDetailToggleListener
import app.qris.scanner.listeners.PaymentConfirmationScanListener
import app.qris.scanner.listeners.QrScanView
import app.transfer.TransferOption
import com.elvera.mbanking.databinding.PaymentConfirmationQrisBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.PinInputSheet
import app.util2.handleActivityError
import app.util2.showMessageDialogDefaults
import app.util3.AppHelper
import app.util3.RealmHelper
import app.item.datasource.ItemRemoteSource
import app.account.RequestPresenter

@SuppressLint("InflateParams")
class PaymentConfirmationQrisActivity : BaseViewBindingActivity<PaymentConfirmationQrisBinding>(),
    PinInputSheet.Listener,
    QrScanView {

    /**
     * These stay 0 when the matching extra is missing or is not an integer, because the parse
     * errors in initViews are caught and dropped.
     */
    private var nominal = 0
    private var tip = 0
    /**
     * Set to nominal + tip in initViews, then passed as a string to the success screen.
     */
    private var total = 0

    private var qrCode = ""
    /**
     * Sent as sourceOfFund, and keeps this default unless the "acctype" extra overrides it.
     */
    private var accountType = "2"
    private var merchantName = ""
    private var merchantId = ""
    /**
     * Raw extra text, shown after "Rp " without formatting. An empty tipStr hides the tip rows.
     */
    private var nominalStr = "";
    private var tipStr = "";
    private var city = ""
    private var cardName = ""
    private var cardAccountNo = ""

  /**
   * Lazy, so the Realm is opened only on first use. The presenter gets this activity as its view,
   * which is how the show* and on* callbacks arrive here.
   */
  private val  qrisPresenter: RequestPresenter by lazy {
        val realmHelper = RealmHelper(RealmHelper.openRealm(this))
        RequestPresenter(ItemRemoteSource(realmHelper), this)
    }

    /**
     * The session key is saved with savePref before the activity starts. The whole response is
     * also passed on as JSON under "result".
     */
    override fun showPaymentSuccess(item: QrisPaymentResultResp) {
        val intent = Intent(this, SuccessQrisActivity::class.java)
        val dataOption = TransferOption("363a", item.sessionKey)

        apiService.savePref(dataOption)

        intent.putExtra("QRIS_NAMA_MERCHANT", merchantName)
        intent.putExtra("QRIS_MERCHANT_ID", merchantId)
        intent.putExtra("QRIS_CITY", city)
        intent.putExtra("QRIS_TOTAL_NOMINAL", total.toString())
        intent.putExtra("result", Gson().toJson(item))
        startActivity(intent)
    }

    /**
     * Saves the session key the same way as the success path, but opens no screen.
     */
    override fun showPaymentError(item: QrisPaymentResultResp) {
        val intent = Intent(this, SuccessQrisActivity::class.java)
        val dataOption = TransferOption("363a", item.sessionKey)

        apiService.savePref(dataOption)
    }

    override fun showPaymentInfo(item: QrisCheckStatusResult) {

    }

    override fun showQrisResult(data: QrisResponseWrapper) {

    }

    /**
     * tokenService and apiService each open their own Realm through separate lazy helpers.
     */
    private val tokenService: RealmHelper by lazy {
        RealmHelper(RealmHelper.openRealm(this))
    }



    private val apiService: RealmHelper by lazy {
        RealmHelper(RealmHelper.openRealm(this))
    }

    /**
     * Reading qrisPresenter here creates it, and opens its Realm, if it was never used before.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.qrisPresenter.clearSubscriptions()
    }

    /**
     * The c318 value and the mobile number come decrypted from stored prefs, and the rest comes
     * from fields set in initViews. For example, if QRIS_NOMINAL was "abc", amount is sent as 0.
     * cardNo is always sent empty.
     */
    override fun onPinEntered(pin: String) {
        val request = QrisPaymentReq()
        request.c318 = tokenService.getDecryptedPref("c318")
        request.mobileNumber = tokenService.getDecryptedPref("nomorhp")
        request.accountNo = cardAccountNo
        request.qrData = qrCode
        request._67ae = pin
        request.amount = nominal
        request.tipAmount = tip
        request.sourceOfFund = accountType
        request.cardNo = ""
        request.customerName = cardName

        val json: String = Gson().toJson(request)

        this.qrisPresenter.qrisPayment(request);
    }

    override fun createBinding(): PaymentConfirmationQrisBinding =
        PaymentConfirmationQrisBinding.inflate(layoutInflater)

    /**
     * Each extra is applied only when present. Otherwise the field keeps its default and the view
     * keeps its layout text.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        if (intent.getStringExtra("QRIS_NAMA_PENGAKUISISI") != null) {
            binding.tvNamaPengakuisisi.text = intent.getStringExtra("QRIS_NAMA_PENGAKUISISI").toString()
        }
        if (intent.getStringExtra("QRIS_MERCHANT_PAN") != null) {
            binding.tvMerchantPan.text = intent.getStringExtra("QRIS_MERCHANT_PAN").toString()
        }
        if (intent.getStringExtra("QRIS_TERMINAL_ID") != null) {
            binding.tvTerminalId.text = intent.getStringExtra("QRIS_TERMINAL_ID").toString()
        }

        if (intent.getStringExtra("HASIL_QR") != null) this.qrCode =
            intent.getStringExtra("HASIL_QR").toString()
        if (intent.getStringExtra("acctype") != null) this.accountType =
            intent.getStringExtra("acctype").toString()
        if (intent.getStringExtra("CARD_NAME") != null) {
            this.cardName = intent.getStringExtra("CARD_NAME").toString()
            binding.tvCardName.text = this.cardName
        }

        if (intent.getStringExtra("CARD_ACC_NO") != null) {
            this.cardAccountNo = intent.getStringExtra("CARD_ACC_NO").toString()
            binding.tvAccountNo.text = this.cardAccountNo
        }

        if (intent.getStringExtra("QRIS_NAMA_MERCHANT") != null) {
            this.merchantName = intent.getStringExtra("QRIS_NAMA_MERCHANT").toString()
            binding.tvMerchant.text = this.merchantName
        }

        if (intent.getStringExtra("QRIS_CITY") != null) {
            this.city = intent.getStringExtra("QRIS_CITY").toString()
            binding.tvCity.text = this.city
        }

        if (intent.getStringExtra("QRIS_MERCHANT_ID") != null) {
            this.merchantId = intent.getStringExtra("QRIS_MERCHANT_ID").toString()
            binding.tvId.text = this.merchantId
        }

        // With QRIS_NOMINAL "50000" and QRIS_TIP "2000", nominal becomes 50000, tip 2000 and total
        // 52000, which is then formatted by AppHelper.formatIdr.
        if (intent.getStringExtra("QRIS_NOMINAL") != null) {
            nominalStr = intent.getStringExtra("QRIS_NOMINAL").toString()
            binding.tvNominal.text = "Rp $nominalStr"
            try {
                nominal = nominalStr.toInt()
            } catch (error:Exception) { }
        }
        if (intent.getStringExtra("QRIS_TIP") != null) {
            this.tipStr = intent.getStringExtra("QRIS_TIP").toString()
            // An empty tip hides both the tip title and the tip value. A missing QRIS_TIP extra
            // leaves both visible with their layout text.
            if(this.tipStr!=""){
                binding.tvTip.text = "Rp ${this.tipStr}"

                try {
                    tip = tipStr.toInt()
                } catch (error:Exception) { }
            }else{
                binding.tvTipTitle.visibility = View.GONE
                binding.tvTip.visibility = View.GONE
            }

        }
        // Computed even when neither amount extra is present, which gives a total of 0.
        total = nominal + tip
        binding.tvTotalPayment.text = AppHelper.formatIdr(total.toString())

        if (intent.getStringExtra("acc_prod_name") != null) {
            val name = intent.getStringExtra("acc_prod_name")
            binding.tvType.text = name
        }

        // Enabled whatever extras were found, including when none were.
        binding.btnNext.isEnabled = true
    }

    override fun onError(throwable: Throwable, requestStatus: RequestStatus) {
        handleActivityError(this.tools, throwable)
    }

    override fun showLoading() {
        tools.dismissDialog()
    }

    override fun hideLoading() {
        tools.showLoading(this)
    }

    /**
     * The ErrorAction runs when the dialog is dismissed, so what happens next depends on
     * requestStatus.
     */
    override fun onMessage(responseMessage: String, requestStatus: RequestStatus) {
        showMessageDialogDefaults(
            this.tools,
            responseMessage,
            requestStatus,
            onDismiss = ErrorAction(requestStatus, this)
        )
    }

    /**
     * Implemented as a function object so it can be passed where a () -> Unit is expected.
     * WRONG_PIN reopens the PIN sheet for another try. Any other status starts HomeActivity and
     * finishAffinity closes this task's activities.
     */
    class ErrorAction(
        private val requestType: RequestStatus,
        private val activity: PaymentConfirmationQrisActivity
    ) : () -> Unit {
        override fun invoke() {
            if (requestType == RequestStatus.WRONG_PIN) {
                activity.showPinDialog()
            } else {
                activity.startActivity(Intent(activity, HomeActivity::class.java))
                activity.finishAffinity()
            }
        }
    }

    /**
     * Closing the PIN sheet without entering a PIN leaves this screen as it is.
     */
    override fun onClose() {

    }

    /**
     * The back image just finishes the activity. The peek toggle gets the binding so it can change
     * the detail views itself.
     */
    override fun initListeners() {
        binding.imgBack.setClickListener { finish() }
        binding.btnNext.setOnClickListener(PaymentConfirmationScanListener(this))
        binding.ivPeekDetail.setOnClickListener(PaymentConfirmationDetailToggleListener(binding))
    }



    override fun showMerchant(item: QrisInqResultResp?) {

    }

    /**
     * Builds a new sheet on each call with this activity as its listener, so the entered PIN
     * arrives in onPinEntered.
     */
    fun showPinDialog() {
        val pinInputBuilder = PinInputSheet("")
        pinInputBuilder.show(this.supportFragmentManager).setListener(this)
    }

}
