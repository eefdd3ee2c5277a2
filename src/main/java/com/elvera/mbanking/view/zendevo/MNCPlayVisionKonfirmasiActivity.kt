/*
 * Shows the confirmation screen for a bill payment and turns the server's reply into the next
 * screen. The intent extras supply the source account, the product name, the transaction type and
 * a JSON inquiry response. `initViews` fills the labels from these. `initListeners` wires the
 * back, detail-toggle and submit controls, and submit opens a PIN sheet. The presenter reports
 * back through the `BillPaymentCallback` methods, and each of them first dismisses the `tools`
 * dialog. A success serializes a result model with Gson and opens `SuccessPlayVisionActivity`,
 * while a rejection or error is shown on this screen.
 */
package com.elvera.mbanking.view.zendevo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.elvera.mbanking.R
import app.ui.listener.BaseViewBindingActivity
import app.biller.model.BillerPaymentInquiryResponse
import app.biller.model.BillerPaymentSubmitResponse
import com.elvera.mbanking.databinding.ActivityMncplayVisionKonfirmasiBinding
import app.ui.binding.SuccessDialogBinding
import app.format.formatCurrencyDefaults as applyFormatCurrency
import app.format.formatBlank
import app.format.setClickListener
import app.ui.callbacks.JsonHelper
import app.transfer.handler.BillerInquiryPresenter
import app.transfer.handler.BillerInquiryPresenterImpl
import app.remote.inquiry.InquiryApiClient
import app.ui.sheet.PinInputSheet
import app.billpayment.ui.BillPaymentCallback
import app.feature.listener.RequestStatus as RequestType
import app.zendevo.listeners.PlayVisionDetailToggleListener
import app.zendevo.listeners.PlayVisionPinConfirmListener
import app.zendevo.listeners.SuccessPlayVisionModel
import app.util3.AppHelper
import app.util3.DateFormats
import app.util3.RealmHelper
import app.util2.handleActivityError
import app.util2.parseAmountToLong
import app.util2.showErrorToast
import app.util2.showMessageDialog
import org.koin.android.ext.android.inject

class MNCPlayVisionKonfirmasiActivity : BaseViewBindingActivity<ViewBinding>(), BillPaymentCallback {

    /**
     * Built on first access and given this activity as its callback, so results arrive in
     * `onSuccess`, `onDetail` or `onFailure` below.
     */
    val billerPresenter: BillerInquiryPresenter by lazy {
        BillerInquiryPresenterImpl(InquiryApiClient(RealmHelper(RealmHelper.openRealm(applicationContext))), this)
    }
    val userPrefs by inject<RealmHelper>()
    val accountNumber: String? by lazy {
        intent.getStringExtra("nomor_rekening")
    }
    /**
     * Creates the shared `JsonHelper` with double-checked locking before parsing the extra. If the
     * extra is absent, an empty string is parsed instead. If parsing yields null, an empty
     * response is used, so every later read goes through nullable `results`.
     */
    val billerInquiry: BillerPaymentInquiryResponse by lazy {
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val jsonHelper = JsonHelper.instance!!
        jsonHelper.fromJson(intent.getStringExtra("biller_inquiry_model") ?: "",
            BillerPaymentInquiryResponse::class.java) ?: BillerPaymentInquiryResponse()
    }
    private val transactionType: String? by lazy {
        intent.getStringExtra("type")
    }

    /**
     * Inflates the layout without a parent and looks up each required view by ID before binding. A
     * missing view fails here with its resource name in the message rather than later inside the
     * generated `bind`.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_mncplay_vision_konfirmasi, null, false)

        // Every view of the layout is required; the first missing one is reported
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val appBar = view.findViewById<AppBarLayout>(R.id.appBar) ?: missingView(R.id.appBar)
        val btnSubmit = view.findViewById<Button>(R.id.btnSubmit) ?: missingView(R.id.btnSubmit)
        val imgBack = view.findViewById<ImageView>(R.id.imgBack) ?: missingView(R.id.imgBack)
        val ivCustomerDetail = view.findViewById<ImageView>(R.id.iv_customer_detail) ?: missingView(R.id.iv_customer_detail)
        val ivPeek = view.findViewById<ImageView>(R.id.iv_peek) ?: missingView(R.id.iv_peek)
        val layoutFee = view.findViewById<LinearLayout>(R.id.layout_fee) ?: missingView(R.id.layout_fee)
        val lyDetail = view.findViewById<LinearLayout>(R.id.ly_detail) ?: missingView(R.id.ly_detail)
        val tvCustomerName = view.findViewById<TextView>(R.id.tv_customer_name) ?: missingView(R.id.tv_customer_name)
        val tvCustomerNumber = view.findViewById<TextView>(R.id.tv_customer_number) ?: missingView(R.id.tv_customer_number)
        val tvFee = view.findViewById<TextView>(R.id.tv_fee) ?: missingView(R.id.tv_fee)
        val tvNominal = view.findViewById<TextView>(R.id.tv_nominal) ?: missingView(R.id.tv_nominal)
        val tvPeriod = view.findViewById<TextView>(R.id.tv_period) ?: missingView(R.id.tv_period)
        val tvTotalPayment = view.findViewById<TextView>(R.id.tv_total_payment) ?: missingView(R.id.tv_total_payment)
        val tvType = view.findViewById<TextView>(R.id.tv_type) ?: missingView(R.id.tv_type)
        val txtBankDari = view.findViewById<TextView>(R.id.txtBankDari) ?: missingView(R.id.txtBankDari)
        val txtNasabahDari = view.findViewById<TextView>(R.id.txtNasabahDari) ?: missingView(R.id.txtNasabahDari)
        val txtRekeningDari = view.findViewById<TextView>(R.id.txtRekeningDari) ?: missingView(R.id.txtRekeningDari)
        val txtTitle = view.findViewById<TextView>(R.id.txtTitle) ?: missingView(R.id.txtTitle)
        val txtdarirekening = view.findViewById<TextView>(R.id.txtdarirekening) ?: missingView(R.id.txtdarirekening)
        val viewSuccess = view.findViewById<View>(R.id.viewSuccess) ?: missingView(R.id.viewSuccess)

        return ActivityMncplayVisionKonfirmasiBinding.bind(view)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val sourceAcc = intent.getStringExtra("acc_prod_name")

        with(binding as ActivityMncplayVisionKonfirmasiBinding) {
            txtNasabahDari.text = userPrefs.getDecryptedPref("NamaNasabah")
            txtRekeningDari.text = accountNumber
            tvCustomerName.text = billerInquiry.results?.customerName
            tvCustomerNumber.text = billerInquiry.results?.customerId
            tvType.text = transactionType
            // Only the last entry of `periode` is shown, reformatted from
            // `COMPACT_YEAR_MONTH_FULL` to `MONTH_YEAR_ALT`. An empty or null list passes an empty
            // string to the formatter.
            tvPeriod.text = AppHelper.reformatDate(billerInquiry.results?.periode?.lastOrNull() ?: "", DateFormats.COMPACT_YEAR_MONTH_FULL, DateFormats.MONTH_YEAR_ALT)
            // Amount strings are parsed to a long before formatting. If the field is null, the
            // `let` is skipped and the label's text is set to null.
            tvNominal.text = billerInquiry.results?.amount?.let { parseAmountToLong(it).applyFormatCurrency() }
            tvFee.text = billerInquiry.results?.fee?.let { parseAmountToLong(it).applyFormatCurrency() }
            // The total is formatted with `formatBlank`, unlike nominal and fee, which use the
            // default currency formatter.
            tvTotalPayment.text = billerInquiry.results?.totalAmount?.let { parseAmountToLong(it).formatBlank() }
            txtBankDari.text = sourceAcc
        }
    }

    override fun initListeners() {
        with(binding as ActivityMncplayVisionKonfirmasiBinding) {
            imgBack.setClickListener {
                finish()
            }

            // Inside `with`, `this` is the binding, so the toggle listener receives the binding,
            // not the activity.
            ivCustomerDetail.setOnClickListener(PlayVisionDetailToggleListener(this))

            btnSubmit.setClickListener {
                // The PIN listener receives the activity itself, so it has access to the presenter
                // and to this callback.
                PinInputSheet().show(supportFragmentManager).setListener(PlayVisionPinConfirmListener(this@MNCPlayVisionKonfirmasiActivity))
            }
        }
    }

    override fun onDestroy() {
        // The presenter is cleared before the activity's own teardown. Because the presenter is
        // lazy, this call creates it if nothing used it earlier.
        billerPresenter.clear()
        super.onDestroy()
    }

    override fun onSuccess(items: BillerPaymentSubmitResponse) {
        tools.dismissDialog()
        // This variable, named `customerName`, is filled from `customerId`. It becomes the model's
        // first constructor argument, and the model's `customerName` is then overwritten in the
        // `also` block below.
        val customerName =  items.results?.customerId ?: ""
        val transaction = items.results?.nominalTransfer ?: ""
        val admin = items.results?.administration ?: ""
        val trxDate = items.results?.date ?: ""
        val trxTime = items.results?.time ?: ""
        val productTitle = items.results?.productTitle ?: ""
        val trxId = items.results?.transactionId ?: ""
        val trxType = items.messageCode
        val categoryType = items.results?.categoryType

        val successPlayVisionModel = SuccessPlayVisionModel(
            customerName,
            transaction,
            admin,
            trxDate,
            trxTime,
            productTitle,
            trxId,
            trxType,
            categoryType = categoryType
        ).also {
            // The name comes from the inquiry, not from the submit response, so it matches what
            // the confirmation screen showed.
            it.customerName = billerInquiry.results?.customerName
            // The period is copied from the label's already formatted text, so the success screen
            // gets the same month-year string, or an empty string if the period label was null.
            it.period = (binding as ActivityMncplayVisionKonfirmasiBinding).tvPeriod.text.toString()
        }

        // The model travels as a JSON string extra, so `SuccessPlayVisionActivity` must read
        // `extra_model_success_play_vision` and parse it into the same type. This activity is not
        // finished here, so it stays on the back stack.
        val modelJson = Gson().toJson(successPlayVisionModel)
        val intent = Intent(this, SuccessPlayVisionActivity::class.java)
        intent.putExtra("extra_model_success_play_vision", modelJson)
        startActivity(intent)
    }

    override fun onDetail(items: BillerPaymentSubmitResponse, requestType: RequestType) {
        tools.dismissDialog()
        // A wrong PIN or a blocked account gets a message dialog. Every other request status gets
        // only a toast with the server message.
        when(requestType){
            RequestType.WRONG_PIN, RequestType.BLOCKED_ACCOUNT -> {
                showMessageDialog(tools, items.message, requestType)
            }
            else -> {
                showErrorToast(tools, items.message)
            }
        }
    }

    override fun onFailure(e: Throwable) {
        tools.dismissDialog()
        // Thrown errors go to the shared activity error handler after the dialog is dismissed.
        handleActivityError(tools, e)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
