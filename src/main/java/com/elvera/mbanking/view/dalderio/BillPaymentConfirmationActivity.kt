/*
 * Shows a confirmation screen for a prepaid purchase (pulsa, data package or PLN token), collects
 * the PIN and submits the payment. initViews decodes the Gson bundle from the launching intent
 * into billData and fills the summary, with extra PLN-only fields. The PIN sheet calls
 * onPinEntered, which builds a JSON request and sends it through the presenter. The presenter
 * reports back through onSuccess, onDetail or onFailure. onSuccess keeps the response in
 * selectedItems so that the receipt link can forward it later.
 */
package com.elvera.mbanking.view.dalderio

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.PendingPaymentActivity
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.elvera.mbanking.view.alnonor.AlnoNorActivity
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.ExpandableViewBinding
import app.biller.model.BillerDetailProduct
import app.biller.model.BillerPaymentSubmitResponse
import app.biller.model.PrepaidBillerBundle
import app.format.show
import app.remote.inquiry.InquiryApiClient
import app.ui.sheet.PinInputSheet
import app.transfer.handler.BillerInquiryPresenter
import app.transfer.handler.BillerInquiryPresenterImpl
import app.util3.RealmHelper
import app.util3.AppHelper.filterInput
import app.util3.formatCardNumber
import app.util3.formatRupiahPrefixed
import app.util3.globalReq
import app.util3.maskName
import app.util3.recordException
import app.feature.listener.RequestStatus
import app.billpayment.ui.BillPaymentCallback
import app.billpayment.ui.BillPaymentErrorDisplayTask
import app.billpayment.ui.BillPaymentResultDisplayTask
import app.billpayment.ui.ToggleVisibilityClickListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("InflateParams")
class BillPaymentConfirmationActivity : BaseViewBindingActivity<ExpandableViewBinding>(),
    BillPaymentCallback, View.OnClickListener, PinInputSheet.Listener {

    /**
     * Set only in the "pln" branch of initViews. onPinEntered reads its power and segmentation.
     */
    private var detailProduct: BillerDetailProduct? = null
    /**
     * Stays null until onSuccess runs. Before that, the receipt click sends Gson's "null" text as
     * the result.
     */
    private var selectedItems: BillerPaymentSubmitResponse? = null
    private var category: String? = null
    private var customerName: String? = null
    private var detailProductsJson: String? = null
	private var billData: PrepaidBillerBundle? = null

	companion object {
		const val DEFAULT_VALUE = 0
	}
	
    /**
     * The presenter is created lazily with this activity as its callback, so its results come back
     * to onSuccess, onDetail or onFailure. It opens its own Realm, separate from the realm field
     * below.
     */
    val presenter: BillerInquiryPresenter by lazy {
		BillerInquiryPresenterImpl(
			InquiryApiClient(RealmHelper(RealmHelper.openRealm(this.applicationContext))),
			this
		)
	}

	private val realm by lazy { RealmHelper.openRealm(applicationContext) }

	/**
	 * Used only to read the decrypted preference values that onPinEntered puts into the request.
	 */
	private val repository by lazy { RealmHelper(realm) }
	
	override fun createBinding(): ExpandableViewBinding {
		return ExpandableViewBinding.inflate(layoutInflater)
	}

	override fun initViews(savedInstanceState: Bundle?) {
        val extras = intent.extras
        // The "dataBundle" extra is required: the !! throws if the extras or that string are
        // missing.
        val prodSelected = extras?.getString("dataBundle")!!
        category = extras.getString("keyCategory")
        customerName = extras.getString("customerName", "")
        billData = Gson().fromJson(prodSelected, PrepaidBillerBundle::class.java)
        val accProdName = extras.getString("acc_prod_name")

        binding.txtBankDari.text = accProdName

		binding.txtNasabahDari.text = billData?.accountName
		binding.txtRekeningDari.text = billData?.accountNumber
		binding.phoneNumberTextView.text = billData?.phoneNumber
		binding.txtTypePayment.text = billData?.billerType

		binding.etNominalTransfer.text = formatRupiahPrefixed(billData?.amount)
		binding.tvNominal.text = formatRupiahPrefixed(billData?.amount)
		binding.tvNominalAdmin.text = formatRupiahPrefixed(billData?.fee)

		// Missing amount or fee counts as 0. For example, amount 10000 and fee 2500 give 12500,
		// and with no fee the total is 10000.
		val totalAmount = (billData?.amount?.toInt() ?: DEFAULT_VALUE) + (billData?.fee?.toInt() ?: DEFAULT_VALUE)
        binding.tvTotalPayment.text = formatRupiahPrefixed("$totalAmount")

        // Any other category keeps the layout's default logo and the labels set above.
        when (category) {
            "pulsa" -> binding.ivPurchaseLogo.setImageResource(R.drawable.ic_pulsa)
            "data-package" -> binding.ivPurchaseLogo.setImageResource(R.drawable.ic_topup_paket_data)
            "pln" -> {
                binding.ivPurchaseLogo.setImageResource(R.drawable.ic_pln_prepaid)

                // visible pln tariff
                binding.llPlnTarif.show()

                binding.tvDetailTitle.text = getString(R.string.customer_details)
                binding.tvTransactionTitle.text = getString(R.string.detail_payment)

                // For PLN the same views are reused. The phone row shows the masked customer name,
                // the type row shows the formatted phoneNumber, and the nominal row shows
                // billerType.
                binding.phoneNumberTextView.text = maskName(customerName)
                binding.txtTypePayment.text = formatCardNumber(billData?.phoneNumber)
                binding.etNominalTransfer.text = billData?.billerType

                detailProductsJson = extras.getString("detailproducts", "")
                detailProduct = Gson().fromJson(detailProductsJson, BillerDetailProduct::class.java)
                // For example, segmentation "R1" and power 1300 give "R1/1300 VA". A missing
                // detail product renders "null/null VA".
                binding.tvPlnTarif.text = "${detailProduct?.segmentation}/${detailProduct?.power} VA"
                binding.tvAdminTitle.text = getString(R.string.administration_fee)
            }
        }
    }

	override fun initListeners() {
        binding.imgBack.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.viewSuccess.ivClose.setOnClickListener(this)
        binding.viewSuccess.linSeeReceipt.setOnClickListener(this)
        binding.ivPeek.setOnClickListener(ToggleVisibilityClickListener(binding))
    }

    /**
     * Once the success view is visible, back returns to HomeActivity and clears the task instead
     * of going back to the form.
     */
    override fun onBackPressCallback() {
        if (binding.viewSuccess.root.isVisible) {
            startActivity(Intent(this, HomeActivity::class.java))
            finishAffinity()
        } else super.onBackPressCallback()
    }

    override fun onDestroy() {
        presenter.clear()
        preferenceHelper.dismissDialog()
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> finish()
            // The sheet reports the entered PIN to onPinEntered on this activity.
            R.id.btnSubmit -> PinInputSheet("").show(supportFragmentManager).setListener(this)
            R.id.iv_close -> {
                startActivity(Intent(this, HomeActivity::class.java))
                finishAffinity()
            }
            // Forwards the response saved by onSuccess. For PLN it adds the same customer name and
            // biller flag that onSuccess sends.
            R.id.lin_see_receipt -> {
                startActivity(
                    Intent(this, AlnoNorActivity::class.java).apply {
                        putExtra("result", Gson().toJson(selectedItems))
                        putExtra("typeTrx", billData?.billerType)

            			if (category == "pln") {
            				putExtra("customerName", customerName)
            				putExtra("biller_flag", "pln-prepaid")
            			}
                    }
                )
            }
        }
    }

	/**
	 * runOnUiThread moves error display onto the main thread, whatever thread the presenter calls
	 * from.
	 */
	override fun onFailure(e: Throwable) {
        runOnUiThread(BillPaymentErrorDisplayTask(this, e))
    }

	override fun onDetail(items: BillerPaymentSubmitResponse, requestType: RequestStatus) {
		runOnUiThread(BillPaymentResultDisplayTask(this, items))
    }

	/**
	 * Stores the response before launching PendingPaymentActivity, because the receipt click later
	 * reads selectedItems.
	 */
	override fun onSuccess(items: BillerPaymentSubmitResponse) {
        preferenceHelper.dismissDialog()
        selectedItems = items
        startActivity(Intent(this, PendingPaymentActivity::class.java).apply {
            putExtra("extra_trx_type", category) // pulsa, data-package, pln
            putExtra("result", Gson().toJson(selectedItems))
            putExtra("typeTrx", billData?.billerType)
            if (category == "pln") {
                putExtra("customerName", customerName)
                putExtra("biller_flag", "pln-prepaid")
            }
        })
        // Only messageCode "85" switches to the pending description and title. Any other code gets
        // the success title.
        val title = if (items.messageCode == "85") {
            binding.viewSuccess.tvDesc.text = getString(R.string.biller_pending_desc)
            getString(R.string.biller_pending_title)
        } else getString(R.string.biller_success_title)

        binding.viewSuccess.tvTitle.text = title
    }

	override fun onPinEntered(pin: String) {
		val obj = JSONObject().apply {
			// A JSONException here is only recorded. The request is still sent with whatever
			// fields were put before the failure.
			try {
				put("customerid", filterInput(billData?.phoneNumber, "integer"))
				put("c318", filterInput(repository.getDecryptedPref("c318"), "string"))
				put("67ae", filterInput(pin, "string"))
				put("productid", filterInput(billData?.productId, "string"))
				put("sourceaccno", filterInput(billData?.accountNumber, "integer"))
				put("6d24", filterInput(repository.getDecryptedPref("6d24"), "string"))
			} catch (ex: JSONException) {
				recordException(ex)
			}
		}

		// The loading dialog is dismissed in onSuccess and in onDestroy.
		preferenceHelper.showLoading(this)

		// PLN needs extra inquiry fields and goes through loadBillerInquiry. Every other category
		// calls submitBillerPayment with only the base fields.
		if (category == "pln") {
			val detailProducts = JSONObject().apply {
				put("power", detailProduct?.power)
				put("subscriber_segmentation", detailProduct?.segmentation)
			}

			obj.put("customername", filterInput(customerName, "string"))
			obj.put("refno", filterInput(billData?.refNo, "string"))
			obj.put("transactionid", filterInput(billData?.transactionId, "string"))
			obj.put("amount", filterInput(billData?.amount, "string"))
			// period is always sent as an empty array.
			obj.put("period", JSONArray())
			obj.put("detailproducts", detailProducts)

			presenter.loadBillerInquiry(
                globalReq(
					obj
                )
			)
		} else presenter.submitBillerPayment(
            globalReq(
				obj
            )
        )

        obj.toString()
        globalReq(obj).toString()
    }

	/**
	 * Closing the PIN sheet without a PIN does nothing, so the screen stays as it was.
	 */
	override fun onClose() {}
}
