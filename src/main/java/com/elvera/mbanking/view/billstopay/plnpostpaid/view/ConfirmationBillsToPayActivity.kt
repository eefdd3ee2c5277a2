/*
 * Shows a confirmation screen for a postpaid bill and submits the payment once a PIN is entered.
 * initViews reads the bill bundle and the inquiry result from intent extras as JSON and fills the
 * text views. The pay button opens a PinInputSheet, and the PIN comes back through onPinEntered,
 * which builds a DalderioPayRequest and hands it as a JSONObject to the presenter. The presenter
 * reports back through showNewRef, onError or onMessage, and showNewRef forwards the response to
 * BillsPaymentProcessActivity. initViews must run before a PIN is entered, because onPinEntered
 * reads the billInfo and dalderioData fields that it sets.
 */
package com.elvera.mbanking.view.billstopay.plnpostpaid.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.util.AppUtils
import app.ui.listener.BaseViewBindingActivity
import app.biller.model.PrepaidBillerBundle
import com.elvera.mbanking.databinding.ActivityConfirmationBillsToPayBinding
import m.i.a.e0.g.a.a.dalderio.ResultsInquiry
import m.i.a.e0.g.a.a.dalderio.ResultsInquiryResponse
import dalderio.pay.model.DetailProductsPayRequest
import dalderio.pay.model.DalderioPayRequest
import dalderio.pay.model.DalderioPayResponse
import app.billing.callback.HistoryPresenter
import app.billing.callback.HistoryPresenterImpl
import app.billing.parser.PlnPostpaidRepositoryImpl
import app.billing.ui.FinishClickListener
import app.billing.ui.HistoryView
import app.billing.ui.ShowConfirmErrorRunnable
import app.billing.ui.ShowRequestErrorRunnable
import app.billing.ui.ToggleConfirmDetailClickListener
import app.feature.listener.RequestStatus
import app.util3.DebouncedClickListener
import app.util3.RealmHelper
import app.util3.formatIdr
import app.util3.formatRupiahPrefixed
import app.util3.maskName
import app.ui.sheet.PinInputSheet
import app.ui.callbacks.JsonHelper
import com.elvera.mbanking.R
import org.json.JSONObject
import org.koin.android.ext.android.inject

class ConfirmationBillsToPayActivity : BaseViewBindingActivity<ViewBinding>(), HistoryView, PinInputSheet.Listener {

    /**
     * Inflates the layout with no parent and wraps it in the generated binding, which the rest of
     * the class casts back to ActivityConfirmationBillsToPayBinding.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_confirmation_bills_to_pay, null, false)

        // Looks up a required child view, failing with its resource name when it is missing
        fun <T : View> requireView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The generated binding makes the same required-view checks.
        return ActivityConfirmationBillsToPayBinding.bind(view)
    }
    @JvmField var isProcessing = false
    var billInfo: PrepaidBillerBundle? = null

    /**
     * Built on first access, wiring a Realm opened on the application context through RealmHelper
     * and PlnPostpaidRepositoryImpl into a presenter that calls back into this activity.
     */
    val presenter: HistoryPresenter by lazy {
        HistoryPresenterImpl(
            this,
            PlnPostpaidRepositoryImpl(
                RealmHelper(
                    RealmHelper.openRealm(
                        applicationContext
                    )
                )
            )
        )
    }
    /**
     * Supplied by Koin and used only to read the two decrypted values placed in the pay request.
     */
    val secureStorage by inject<RealmHelper>()
    /**
     * Holds an empty ResultsInquiry until initViews replaces it with the parsed inquiry results,
     * which may be null.
     */
    var dalderioData: ResultsInquiry? = ResultsInquiry()
    var productName: String? = ""

    /**
     * Receives the pay response from the presenter. It closes the loading dialog opened in
     * onPinEntered and passes the response and the bill bundle on as JSON strings.
     */
    override fun showNewRef(data: DalderioPayResponse) {
        preferenceHelper.dismissDialog()
        val mIntent = Intent(this, BillsPaymentProcessActivity::class.java)
        // Creates the shared JsonHelper on first use with a double-checked lock; the same pattern
        // appears before each toJson call in this class.
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        mIntent.putExtra("DATA_PAY_POSTPAID", JsonHelper.instance!!.toJson(data))
        val bundle = billInfo
        val jsonBill =
            if (bundle != null) {
                if (JsonHelper.instance == null) {
                    synchronized(JsonHelper::class.java) {
                        if (JsonHelper.instance == null) {
                            JsonHelper.instance = JsonHelper()
                        }
                    }
                }
                JsonHelper.instance!!.toJson(bundle)
            } else (null)
        // The extra is null when no bill bundle was parsed.
        mIntent.putExtra("DATA_BUNDLE", jsonBill)
        startActivity(mIntent)
    }

    override fun onError(t: Throwable, requestType: RequestStatus) {
        // Posted through runOnUiThread, so these callbacks can be invoked from any thread.
        runOnUiThread(ShowConfirmErrorRunnable(this, t))
    }

    override fun onMessage(message: String, requestType: RequestStatus) {
        runOnUiThread(
            ShowRequestErrorRunnable(this, message, requestType)
        )
    }

    override fun onClose() {
    }

    override fun onPinEntered(pin: String) {
        // Every field comes from the inquiry result through safe calls. If dalderioData is
        // null, each field is sent as null rather than throwing.
        val detailProducts = DetailProductsPayRequest(
            adminFee = dalderioData?.fee,
            numberOfBill = dalderioData?.detailProducts?.numberOfBill,
            blthSummary = dalderioData?.detailProducts?.blthSummary,
            billStatus = dalderioData?.detailProducts?.numberOfBill,
            customerName = dalderioData?.customerName,
            power = dalderioData?.detailProducts?.power,
            standMeterSummary = dalderioData?.detailProducts?.standMeterSummary,
            subscriberSegmentation = dalderioData?.detailProducts?.subscriberSegmentation,
            period = dalderioData?.period
        )
        // Both values are read by key and decrypted from storage each time a PIN is submitted.
        val cid = secureStorage.getDecryptedPref("c318")
        val sess = secureStorage.getDecryptedPref("6d24")
        // Arguments are positional, so their order must match the DalderioPayRequest
        // constructor. The PIN goes between the two stored values.
        val body = DalderioPayRequest(
            cid,
            pin,
            sess,
            dalderioData?.totalAmount,
            dalderioData?.customerId,
            dalderioData?.customerName,
            detailProducts, dalderioData?.period,
            dalderioData?.productId,
            dalderioData?.refNo,
            billInfo?.accountNumber.toString(),
            dalderioData?.transactionId
        )
        // Left open until showNewRef or onDestroy dismisses it.
        preferenceHelper.showLoading(this)
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        // The request is serialized to a string and then parsed into a JSONObject, which is the
        // form the presenter accepts.
        val j = JsonHelper.instance!!.toJson(body)
        presenter.inquireHistory(JSONObject(j))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Both extras are JSON strings. mData.results is read without a null check, so mData must
        // parse to a non-null object.
        billInfo = AppUtils.parseJson(intent.getStringExtra("dataBundle"), PrepaidBillerBundle::class.java)
        val mData = AppUtils.parseJson(
            intent.getStringExtra("DATA_DALDERIO_POSTPAID"),
            ResultsInquiryResponse::class.java
        )
        productName = intent.getStringExtra("acc_prod_name")
        dalderioData = mData.results
        val detailProduct = dalderioData?.detailProducts
        (binding as ActivityConfirmationBillsToPayBinding).apply {
            tvProductName.text = productName
            tvNasabahName.text = billInfo?.accountName
            tvNasabahAccount.text = billInfo?.accountNumber
            tvCustomerName.text = maskName(dalderioData?.customerName)
            tvCustomerAccount.text = dalderioData?.customerId
            // With numberOfBill 2 this shows "2" followed by the R.string.bulan text. If
            // detailProducts is null, the template shows "null".
            tvPeriod.text = "${detailProduct?.numberOfBill} ${resources.getString(R.string.bulan)}"
            tvBillPeriod.text = detailProduct?.blthSummary
            // Amount and fee use formatRupiahPrefixed, while the total uses formatIdr.
            tvBillAmount.text = dalderioData?.amount.formatRupiahPrefixed()
            tvAdministrationFee.text = dalderioData?.fee.formatRupiahPrefixed()
            tvTotalAmount.text = dalderioData?.totalAmount.formatIdr()
        }
    }

    override fun initListeners() {
        (binding as ActivityConfirmationBillsToPayBinding).apply {
            btnDetailPayment.setOnClickListener(ToggleConfirmDetailClickListener(this@ConfirmationBillsToPayActivity))
            btnBack.setOnClickListener(FinishClickListener(this@ConfirmationBillsToPayActivity))
            // Each accepted click shows a new PinInputSheet with this activity as its listener, so
            // the entered PIN arrives in onPinEntered.
            btnPay.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View?) {
                    PinInputSheet().show(supportFragmentManager).setListener(this@ConfirmationBillsToPayActivity)
                }
            })
        }
    }

    /**
     * Closes any open dialog and disposes the presenter before the superclass teardown.
     */
    override fun onDestroy() {
        preferenceHelper.dismissDialog()
        presenter.dispose()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
