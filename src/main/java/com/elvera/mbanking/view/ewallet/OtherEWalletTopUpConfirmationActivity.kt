/*
 * Shows a confirmation screen for an e-wallet top-up, takes the user's PIN and submits the payment
 * through a biller presenter. initViews reads the bill data from the launching intent into
 * billDetails and fills the labels and logo. initListeners wires the buttons: submit opens a
 * PinInputSheet, whose PIN arrives in onPinEntered, which builds the JSON request and calls
 * submitBillerPayment. The presenter answers through onSuccess, onDetail or onFailure. The
 * presenter and the Realm-backed helper are lazy, so nothing opens a Realm until first use, and
 * onDestroy clears the presenter.
 */
package com.elvera.mbanking.view.ewallet

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.PendingPaymentActivity
import com.elvera.mbanking.view.dashboard.HomeActivity
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.PinInputSheet
import com.elvera.mbanking.databinding.OtherEWalletTopUpConfirmationBinding
import app.ui.binding.SuccessDialogBinding
import app.format.setClickListener
import app.util3.AppHelper
import app.util3.RealmHelper
import app.remote.inquiry.InquiryApiClient
import app.transfer.handler.BillerInquiryPresenter
import app.transfer.handler.BillerInquiryPresenterImpl
import app.biller.model.BillerPaymentSubmitResponse
import app.biller.model.PrepaidBillerBundle
import app.billpayment.ui.BillPaymentCallback
import app.feature.listener.RequestStatus
import app.ewallet.topup.OtherEWalletCloseClickListener
import app.ewallet.topup.OtherEWalletConfirmationRunnable
import app.ewallet.topup.OtherEWalletDetailToggleClickListener
import app.ewallet.topup.OtherEWalletErrorRunnable
import app.ewallet.topup.OtherEWalletHomeClickListener
import app.ewallet.topup.OtherEWalletReceiptClickListener
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements PinInputSheet.Listener to receive the entered PIN, and BillPaymentCallback so the
 * presenter can report results back to this screen.
 */
class OtherEWalletTopUpConfirmationActivity : BaseViewBindingActivity<OtherEWalletTopUpConfirmationBinding>(), PinInputSheet.Listener,
    BillPaymentCallback {

    /**
     * Built on first access with this activity as its callback; it wraps its own RealmHelper over
     * a Realm it opens itself, separate from contextHelper.
     */
    private val presenter = lazy<BillerInquiryPresenter> {
        BillerInquiryPresenterImpl(
            InquiryApiClient(RealmHelper(RealmHelper.openRealm(applicationContext))),
            this
        )
    }

    /**
     * Null until initViews parses the "dataBundle" extra; onPinEntered and onSuccess read it
     * afterwards.
     */
    @JvmField var billDetails: PrepaidBillerBundle? = null

    /**
     * Holds the last payment response so onSuccess can serialize it to JSON for
     * PendingPaymentActivity.
     */
    @JvmField var paymentResult: BillerPaymentSubmitResponse? = null

    /**
     * Opened only when secureStorage is first used, which happens when onPinEntered reads the
     * stored preferences.
     */
    private val contextHelper = lazy { RealmHelper.openRealm(applicationContext) }
    private val secureStorage = lazy { RealmHelper(contextHelper.value) }

    /**
     * Replaced in initViews by the "keyCategory" extra, which may be null; it picks the logo and
     * is forwarded as "extra_trx_type".
     */
    private var paymentCategory: String? = ""

    /**
     * The puts run in order inside one try. If one throws, the exception is recorded, the later
     * fields are skipped, and the request built so far is still submitted. Each value goes through
     * AppHelper.filterInput with a type tag.
     */
    override fun onPinEntered(pin: String) {
        val request = JSONObject().apply {
            try {
                put("customerid", AppHelper.filterInput(billDetails?.phoneNumber, "integer"))
                put("c318", AppHelper.filterInput(secureStorage.value.getDecryptedPref("c318"), "string"))
                put("67ae", AppHelper.filterInput(pin, "string"))
                put("productid", AppHelper.filterInput(billDetails?.productId, "string"))
                put("sourceaccno", AppHelper.filterInput(billDetails?.accountNumber, "integer"))
                put("6d24", AppHelper.filterInput(secureStorage.value.getDecryptedPref("6d24"), "string"))
            } catch (e: JSONException) {
                AppHelper.recordException(e)
            }
        }
        // The loading dialog stays up until onSuccess or onDestroy dismisses it.
        preferenceHelper.showLoading(this)
        presenter.value.submitBillerPayment(AppHelper.globalReq(request))
        request.toString()
        AppHelper.globalReq(request).toString()
    }

    /**
     * Inflates the layout without a parent, then looks up each required view so that a missing ID
     * fails early, naming the resource. The final bind casts the root, so a root that is not a
     * LinearLayout throws ClassCastException.
     */
    override fun createBinding(): OtherEWalletTopUpConfirmationBinding {
        val view = layoutInflater.inflate(R.layout.activity_other_ewallet_top_up_confirmation, null, false)
        val appBar = view.findViewById<AppBarLayout>(R.id.appBar)
            ?: throw missingViewException(view, R.id.appBar)
        val btnSubmit = view.findViewById<Button>(R.id.btnSubmit)
            ?: throw missingViewException(view, R.id.btnSubmit)
        val etNominalTransfer = view.findViewById<TextView>(R.id.etNominalTransfer)
            ?: throw missingViewException(view, R.id.etNominalTransfer)
        val ewalletTypeTextView = view.findViewById<TextView>(R.id.ewalletTypeTextView)
            ?: throw missingViewException(view, R.id.ewalletTypeTextView)
        val imgBack = view.findViewById<ImageView>(R.id.imgBack)
            ?: throw missingViewException(view, R.id.imgBack)
        val ivPeek = view.findViewById<ImageView>(R.id.iv_peek)
            ?: throw missingViewException(view, R.id.iv_peek)
        val ivPurchaseLogo = view.findViewById<ImageView>(R.id.iv_purchase_logo)
            ?: throw missingViewException(view, R.id.iv_purchase_logo)
        val llDetail = view.findViewById<LinearLayout>(R.id.ll_detail)
            ?: throw missingViewException(view, R.id.ll_detail)
        val phoneNumberTextView = view.findViewById<TextView>(R.id.phoneNumberTextView)
            ?: throw missingViewException(view, R.id.phoneNumberTextView)
        val successView = view.findViewById<View>(R.id.success_view)
            ?: throw missingViewException(view, R.id.success_view)
        val tvNominal = view.findViewById<TextView>(R.id.tv_nominal)
            ?: throw missingViewException(view, R.id.tv_nominal)
        val tvNominalAdmin = view.findViewById<TextView>(R.id.tv_nominal_admin)
            ?: throw missingViewException(view, R.id.tv_nominal_admin)
        val tvTotalPayment = view.findViewById<TextView>(R.id.tv_total_payment)
            ?: throw missingViewException(view, R.id.tv_total_payment)
        val txtBankDari = view.findViewById<TextView>(R.id.txtBankDari)
            ?: throw missingViewException(view, R.id.txtBankDari)
        val txtNasabahDari = view.findViewById<TextView>(R.id.txtNasabahDari)
            ?: throw missingViewException(view, R.id.txtNasabahDari)
        val txtRekeningDari = view.findViewById<TextView>(R.id.txtRekeningDari)
            ?: throw missingViewException(view, R.id.txtRekeningDari)
        val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
            ?: throw missingViewException(view, R.id.txtTitle)
        val txtdarirekening = view.findViewById<TextView>(R.id.txtdarirekening)
            ?: throw missingViewException(view, R.id.txtdarirekening)
        return OtherEWalletTopUpConfirmationBinding.bind(view as LinearLayout)
    }

    /**
     * getResourceName returns the full "package:type/entry" name, so the message identifies which
     * view is absent.
     */
    private fun missingViewException(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Both !! assertions throw NullPointerException if the intent has no extras or no "dataBundle"
     * string.
     */
    override fun initViews(savedState: Bundle?) {
        val bundle = intent.extras
        val billDataString = bundle?.getString("dataBundle")!!
        paymentCategory = bundle!!.getString("keyCategory")
        billDetails = Gson().fromJson(billDataString, PrepaidBillerBundle::class.java)
        val productName = bundle.getString("acc_prod_name")

        binding.txtNasabahDari.text = billDetails?.accountName
        binding.txtRekeningDari.text = billDetails?.accountNumber
        binding.phoneNumberTextView.text = billDetails?.phoneNumber
        binding.ewalletTypeTextView.text = billDetails?.billerType
        binding.etNominalTransfer.text = StringBuilder("IDR ").append(billDetails?.amount).toString()
        binding.tvNominal.text = StringBuilder("IDR ").append(billDetails?.amount).toString()
        binding.tvNominalAdmin.text = StringBuilder("IDR ").append(billDetails?.fee).toString()
        // A null amount or fee counts as "0", but non-numeric text throws NumberFormatException.
        // Example: amount "50000" and fee "1500" give 51500, which goes through formatIdr and is
        // prefixed with "IDR ". The three labels above show the raw strings unformatted.
        binding.tvTotalPayment.text = StringBuilder("IDR ")
            .append(AppHelper.formatIdr((Integer.parseInt(billDetails?.amount ?: "0") + Integer.parseInt(billDetails?.fee ?: "0")).toString())).toString()
        binding.txtBankDari.text = productName

        // An unknown or null category returns early and leaves the layout's default image in
        // place.
        when (paymentCategory) {
            "go-pay" -> binding.ivPurchaseLogo.setImageResource(R.drawable.go_pay_logo)
            "shopee-pay" -> binding.ivPurchaseLogo.setImageResource(R.drawable.shopee_logo)
            "ovo" -> binding.ivPurchaseLogo.setImageResource(R.drawable.ovo_logo)
            "dana" -> binding.ivPurchaseLogo.setImageResource(R.drawable.dana_logo)
            "linkaja" -> binding.ivPurchaseLogo.setImageResource(R.drawable.link_aja_logo)
            else -> return
        }
    }

    override fun initListeners() {
        binding.imgBack.setOnClickListener(OtherEWalletCloseClickListener(this))
        binding.successView.btnBackToHome.setOnClickListener(OtherEWalletHomeClickListener(this))
        binding.successView.btnViewReceipt.setOnClickListener(OtherEWalletReceiptClickListener(this))
        binding.ivPeek.setOnClickListener(OtherEWalletDetailToggleClickListener(binding))
        // Sets the listener on the sheet returned by show so that the entered PIN comes back to
        // onPinEntered.
        binding.btnSubmit.setClickListener { PinInputSheet("").show(supportFragmentManager).setListener(this@OtherEWalletTopUpConfirmationActivity) }
    }

    /**
     * Once the success view is visible, back goes to HomeActivity, and finishAffinity removes this
     * task's activities instead of returning to the confirmation form.
     */
    override fun onBackPressCallback() {
        if (binding.successView.root.visibility == View.VISIBLE) {
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
            finishAffinity()
        } else {
            super.onBackPressCallback()
        }
    }

    /**
     * Dismisses loading, then starts PendingPaymentActivity with the category, the serialized
     * response, the biller type and a fixed "ewallet" flag before updating this screen's success
     * view.
     */
    override fun onSuccess(items: BillerPaymentSubmitResponse) {
        preferenceHelper.dismissDialog()
        paymentResult = items
        val i = Intent(this@OtherEWalletTopUpConfirmationActivity, PendingPaymentActivity::class.java)
        i.putExtra("extra_trx_type", paymentCategory)
        i.putExtra("result", Gson().toJson(paymentResult))
        i.putExtra("typeTrx", billDetails?.billerType)
        i.putExtra("biller_flag", "ewallet")
        startActivity(i)

        // response code "85" marks a pending transaction
        if (items.messageCode == "85") {
            binding.successView.tvTitle.text = getString(R.string.biller_pending_title)
            binding.successView.tvDescription.text = getString(R.string.biller_pending_desc)
        } else {
            // Any code other than "85" changes only the title; the description keeps whatever the
            // layout already holds.
            binding.successView.tvTitle.text = getString(R.string.biller_success_title)
        }
    }

    /**
     * runOnUiThread runs the runnable at once when called on the main thread, and otherwise posts
     * it there, so the runnables can touch views.
     */
    override fun onDetail(items: BillerPaymentSubmitResponse, requestType: RequestStatus) {
        runOnUiThread(OtherEWalletConfirmationRunnable(this, items))
    }

    /**
     * The error is handed to a runnable on the UI thread, the same way onDetail does it.
     */
    override fun onFailure(e: Throwable) {
        runOnUiThread(OtherEWalletErrorRunnable(this, e))
    }

    override fun onClose() {
    }

    /**
     * Reading presenter.value here creates the presenter if it was never used, so that clear can
     * run before the activity is destroyed.
     */
    override fun onDestroy() {
        presenter.value.clear()
        preferenceHelper.dismissDialog()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
