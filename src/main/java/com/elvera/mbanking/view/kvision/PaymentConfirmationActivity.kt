package com.elvera.mbanking.view.kvision

import android.content.Intent
import android.os.Bundle
import app.biller.model.PrepaidBillerBundle
import app.feature.listener.RequestStatus
import app.format.setClickListener
import app.kvision.payment.actions.KVisionPaymentView
import app.kvision.payment.actions.PaymentDetailToggleListener
import app.kvision.payment.actions.pin.PaymentPresenterImpl
import app.payment.kvision.model.DataPaymentRequest
import app.payment.kvision.model.DataPaymentResult
import app.payment.kvision.model.DataTopUpInquiryResult
import app.payment.repository.PaymentRepositoryImpl
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.PinInputSheet
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.PaymentConfirmationBinding
import com.elvera.mbanking.utils.BaseLangguage
import com.google.gson.Gson

/**
 * Confirmation of a K-Vision top-up (started by KVisionActivity.showTopUpInquiry with "dataBundle"
 * = the source account and amount, "responseInquiry" = the biller's inquiry, "keyCategory" =
 * "kvision", "acc_prod_name"). Pay asks for the PIN and sends KVISION_PAYMENT; a paid ("00") or
 * pending ("85") result opens PaymentKVisionProcessActivity with DATA_PAY / DATA_INQ.
 */
class PaymentConfirmationActivity : BaseViewBindingActivity<PaymentConfirmationBinding>(), KVisionPaymentView,
    PinInputSheet.Listener {

    private var billData = PrepaidBillerBundle()
    private var inquiry = DataTopUpInquiryResult()
    private var category = ""

    private val realmHelper by lazy { RealmHelper(RealmHelper.openRealm(applicationContext)) }

    private val presenter by lazy {
        PaymentPresenterImpl(PaymentRepositoryImpl(RealmHelper(RealmHelper.openRealm(BaseLangguage.appContext))), this)
    }

    override fun createBinding(): PaymentConfirmationBinding = PaymentConfirmationBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        billData = Gson().fromJson(intent.getStringExtra("dataBundle"), PrepaidBillerBundle::class.java) ?: billData
        inquiry = Gson().fromJson(intent.getStringExtra("responseInquiry"), DataTopUpInquiryResult::class.java) ?: inquiry
        category = intent.getStringExtra("keyCategory").orEmpty()
        with(binding) {
            tvTitle.text = getString(R.string.konfirmasi)
            tvCustomerName.text = inquiry.customerName
            tvCustomerId.text = inquiry.customerId
            tvSourceAccount.text = billData.accountNumber
            tvSourceProduct.text = intent.getStringExtra("acc_prod_name").orEmpty()
            tvAmount.text = AppHelper.formatRupiahPrefixed(inquiry.amount)
            tvFee.text = AppHelper.formatRupiahPrefixed(inquiry.fee)
            tvTotal.text = AppHelper.formatRupiahPrefixed(inquiry.totalAmount)
        }
    }

    override fun initListeners() {
        binding.imgBack.setClickListener { finish() }
        binding.ivArrow.setOnClickListener(PaymentDetailToggleListener(this))
        binding.btnPay.setClickListener {
            PinInputSheet("").show(supportFragmentManager).setListener(this)
        }
    }

    override fun onClose() {
    }

    override fun onPinEntered(pin: String) {
        presenter.pay(
            DataPaymentRequest(
                pin = pin,
                uuid = realmHelper.getDecryptedPref("6d24"),
                gcn = realmHelper.getDecryptedPref("c318"),
                productId = inquiry.productId,
                sourceAccNo = billData.accountNumber.orEmpty(),
                amount = inquiry.amount,
                customerId = inquiry.customerId,
                customerName = inquiry.customerName,
                transactionId = inquiry.transactionId,
                refNo = inquiry.refNumber,
                period = inquiry.period
            )
        )
    }

    /** Paid ("00"). */
    override fun showPaymentResult(data: DataPaymentResult) = openResult(data, true, false)

    /** Pending at the biller ("85"). */
    override fun showPaymentDetail(data: DataPaymentResult) = openResult(data, false, true)

    private fun openResult(data: DataPaymentResult, success: Boolean, pending: Boolean) {
        val intent = Intent(this, PaymentKVisionProcessActivity::class.java)
        intent.putExtra("IS_SUCCESS", success)
        intent.putExtra("IS_PENDING", pending)
        intent.putExtra("DATA_PAY", Gson().toJson(data))
        intent.putExtra("DATA_INQ", Gson().toJson(inquiry))
        intent.putExtra("keyCategory", category)
        startActivity(intent)
        finish()
    }

    override fun showTopUpInquiry(data: DataTopUpInquiryResult) {
    }

    override fun setLoading(status: Boolean) {
        if (status) {
            preferenceHelper.showLoading(this)
        } else {
            preferenceHelper.dismissDialog()
        }
    }

    override fun onError(throwable: Throwable, status: RequestStatus) {
        showErrorDialog(preferenceHelper, throwable)
    }

    override fun onMessage(message: String, status: RequestStatus) {
        showMessageDialog(preferenceHelper, message, status, 0, null, null)
    }

    override fun onDestroy() {
        presenter.dispose()
        preferenceHelper.dismissDialog()
        super.onDestroy()
    }
}
