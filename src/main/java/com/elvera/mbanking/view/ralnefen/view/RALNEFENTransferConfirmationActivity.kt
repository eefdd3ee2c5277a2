/*
 * Shows a confirmation screen for a biller payment. It rebuilds an inquiry result and a source
 * account from JSON intent extras and fills the layout with account, customer, program and amount
 * details. Pressing confirm opens a PIN sheet with a PinConfirmationListener attached. Submit
 * results arrive through the BillPaymentCallback methods: success turns the response into a
 * receipt model and starts the success screen with the receipt and account as JSON extras, while
 * failure or detail shows a dialog. Wherever the shared JsonHelper singleton is needed, it is
 * created on demand under a class lock.
 */
package com.elvera.mbanking.view.ralnefen.view

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import com.elvera.mbanking.R
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.ActivityRalnefenTransferConfirmationBinding
import app.ui.sheet.PinInputSheet
import app.format.setClickListener
import app.ui.callbacks.JsonHelper
import app.model.AccountDetail
import app.biller.model.BillerPaymentInquiryResult
import app.biller.model.BillerPaymentSubmitResponse
import app.transfer.handler.BillerInquiryPresenter
import app.program.list.ProgramAdapter
import app.ralnefen.view.CloseActivityListener
import app.ralnefen.view.DropDownToggleListener
import app.ralnefen.view.PinConfirmationListener
import app.ralnefen.view.ProgramDropDownListener
import app.bpjs.receipt.ReceiptBPJSModel as BpjsReceiptModel
import app.feature.listener.RequestStatus
import app.billpayment.ui.BillPaymentCallback
import app.util3.RealmHelper
import app.util3.AppHelper
import app.util.AppUtils
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Each callback method first dismisses the dialog held by tools before showing the next step.
 */
class RALNEFENTransferConfirmationActivity : BaseViewBindingActivity<ViewBinding>(), BillPaymentCallback {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * These are exposed as plain fields; programExpanded starts true to match the program arrow
     * rotated 180 degrees in initViews.
     */
    @JvmField var detailExpanded = false
    @JvmField var programExpanded = true

    val realmHelper: RealmHelper by inject()
    /**
     * Koin passes this activity as the construction parameter of the injected presenter.
     */
    val savingService: BillerInquiryPresenter by inject { parametersOf(this@RALNEFENTransferConfirmationActivity) }

    /**
     * Lazy, so the intent is read only on first access. A missing extra is passed as an empty
     * string, and a null parse result falls back to an empty BillerPaymentInquiryResult, so
     * inquiryData is never null.
     */
    private val inquiryDataHolder = lazy {
        // Shared JsonHelper instance, created on first use
        if (JsonHelper.instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating an instance.
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val jsonHelper = JsonHelper.instance!!
        val stringExtra = intent.getStringExtra("inquiry_data")
        jsonHelper.fromJson(stringExtra ?: "", BillerPaymentInquiryResult::class.java)
            ?: BillerPaymentInquiryResult()
    }
    /**
     * Same lazy pattern as the inquiry holder, reading the account from the "source_acc_model"
     * extra with an empty AccountDetail as fallback.
     */
    private val savingModelHolder = lazy {
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val jsonHelper = JsonHelper.instance!!
        val stringExtra = intent.getStringExtra("source_acc_model")
        jsonHelper.fromJson(stringExtra ?: "", AccountDetail::class.java) ?: AccountDetail()
    }

    /**
     * Both getters go through the lazy holders, so each extra is parsed at most once per activity
     * instance.
     */
    val inquiryData: BillerPaymentInquiryResult get() = inquiryDataHolder.value
    val savingModel: AccountDetail get() = savingModelHolder.value

    override fun createBinding(): ViewBinding = ActivityRalnefenTransferConfirmationBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        val binding = getBinding<ActivityRalnefenTransferConfirmationBinding>()
        with(binding) {
            tvSourceAccountName.text = savingModel.accName
            // Account number shown in groups of four digits
            tvSourceAccountNumber.text = savingModel.acc_no.chunked(4).joinToString(" ")
            tvSourceAccountProdName.text = savingModel.accProdName
            tvBpjsName.text = inquiryData.customerName
            tvNationalId.text = inquiryData.customerId

            // Copying into a new ArrayList gives the adapter its own list rather than the inquiry
            // object's collection.
            val listProgram = ArrayList(inquiryData.description)

            getBinding<ActivityRalnefenTransferConfirmationBinding>().rvProgram.adapter = ProgramAdapter().apply {
                programs = listProgram
            }
            getBinding<ActivityRalnefenTransferConfirmationBinding>().rvProgram.setHasFixedSize(true)

            // The same value selects the plural form and fills the format argument, with null
            // giving 0; a nominal of 3 selects the form for 3 and prints 3.
            tvTotalPeriod.text = resources.getQuantityString(
                R.plurals.period_month,
                inquiryData.nominal?.toInt() ?: 0,
                inquiryData.nominal?.toInt() ?: 0
            )
            tvAmount.text = AppHelper.formatRupiahPrefixed(inquiryData.amount)
            tvAdministrationFee.text = AppHelper.formatRupiahPrefixed(inquiryData.fee)
            tvTotalPayment.text = AppHelper.formatIdr(inquiryData.totalAmount)

            // Rotates the program arrow over 300 ms at startup so it shows the expanded state.
            AppUtils.animateRotation(imgArrowProgram, 180.0f, 300L)
        }
    }

    override fun initListeners() {
        with(getBinding<ActivityRalnefenTransferConfirmationBinding>()) {
            toolbar.setOnClickListener(CloseActivityListener(this@RALNEFENTransferConfirmationActivity))
            // The drop-down listeners get both the activity and the binding.
            layoutDropDownProgram.setOnClickListener(ProgramDropDownListener(this@RALNEFENTransferConfirmationActivity,this))
            layoutDropDownDetailTransfer.setOnClickListener(DropDownToggleListener(this@RALNEFENTransferConfirmationActivity,this))
            // A new PIN sheet is shown on every press, and the listener is set on the sheet
            // returned by show.
            btnConfirmation.setClickListener {
                PinInputSheet().show(supportFragmentManager)
                    .setListener(PinConfirmationListener(this@RALNEFENTransferConfirmationActivity))
            }
        }
    }

    /**
     * Every absent field in the response data becomes an empty string, empty list or false, so the
     * receipt never carries nulls.
     */
    override fun onSuccess(items: BillerPaymentSubmitResponse) {
        tools.dismissDialog()

        val receipt = BpjsReceiptModel(
            customerName = items.data?.customerName ?: "",
            customerID = items.data?.customerId ?: "",
            amount = items.data?.nominalTransfer ?: "",
            fee = items.data?.administration ?: "",
            date = items.data?.date ?: "",
            time = items.data?.time ?: "",
            inactiveDate = items.data?.detailProducts?.inactiveDate ?: "",
            transactionId = items.data?.transactionId ?: "",
            description =  items.data?.detailProducts?.description?.toMutableList() ?: arrayListOf(),
            nominal = items.data?.detailProducts?.nominal ?: "",
            categoryType = items.data?.categoryType ?: "",
            isFavorite = items.data?.isFavorite ?: false
        )
        // The source account is forwarded under the same "source_acc_model" key this screen reads.
        val sourceAccount = savingModel

        val intent = Intent(this, RALNEFENSuccessScreenActivity::class.java)
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        intent.putExtra("Inquiry Data Success", JsonHelper.instance!!.toJson(receipt))
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        intent.putExtra("source_acc_model", JsonHelper.instance!!.toJson(sourceAccount))
        startActivity(intent)
    }

    /**
     * The exception is handed to the default error dialog after the progress dialog is dismissed.
     */
    override fun onFailure(e: Throwable) {
        tools.dismissDialog()
        showErrorDialogDefaults(tools, e)
    }

    /**
     * The response message is shown together with the request status that came with it.
     */
    override fun onDetail(items: BillerPaymentSubmitResponse, requestType: RequestStatus) {
        tools.dismissDialog()
        showMessageDialogDefaults(tools, items.message, requestType)
    }
}
