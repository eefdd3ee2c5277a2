/*
 * A form screen that collects a participant number, a period and a source account, then sends a
 * payment inquiry and opens a confirmation screen with the result. In initViews the Presenter is
 * asked for accounts, and showBills builds the account sheet from them. Three public validity
 * flags feed updateNextButtonState, which enables Next only when all three are true. On Next, the
 * form values are packed into a request, turned into JSON, passed through AppHelper.globalReq and
 * sent via DaldeRioPresenter. The callbacks then dismiss the loading dialog and either navigate or
 * show a dialog.
 */
package com.elvera.mbanking.view.bpjstk.view

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.binding.MultiEditFormBinding2
import app.transfer.handler.DaldeRioPresenter
import app.format.setButtonEnabled
import app.format.setClickListener
import app.util3.AppHelper
import app.model.AccountDetail
import app.biller.model.BillerPaymentInquiryResponse
import app.ui.sheet.InfoBottomSheet
import app.ui.sheet.PeriodSheet
import app.ui.sheet.SourceAccountSheet2
import app.ui.callbacks.JsonHelper
import app.billpayment.ui.BillPaymentView
import app.bpjs.receipt.RALNEFENReqInq as BpjsInquiryRequest
import app.ralnefen.presenter.Presenter
import app.ralnefen.view.AccountSelectionListener
import app.ralnefen.view.RalnefenView
import app.ralnefen.view.PeriodBottomSheetListener
import app.ralnefen.view.PeriodDialogClickListener as SourceAccountClickListener
import app.ralnefen.view.ToolbarBackListener
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEditText
import com.elvera.mbanking.customview.MNCNewToolbar
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import app.ralnefen.view.*
import app.util2.showErrorDialog
import app.util2.removeWhitespace
import app.util2.showMessageDialog
import org.json.JSONObject
import com.elvera.mbanking.view.ralnefen.view.RALNEFENTransferConfirmationActivity

class RALNEFENActivity : BaseViewBindingActivity<MultiEditFormBinding2>(), RalnefenView, BillPaymentView {
    /**
     * Resolved from Koin with this activity as the parameter, so the Presenter can call back into
     * it. It is created on the first getPresenter call, which happens in initViews.
     */
    private val presenterLazy: Lazy<Presenter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(Presenter::class, null) { parametersOf(this) }
    }

    /**
     * Casts the base class binding to this screen's binding type so that views can be reached by
     * name.
     */
    private val formBinding: MultiEditFormBinding2
        get() {
            return binding as MultiEditFormBinding2
        }


    /**
     * Inflates the layout with no parent and looks up each required child in turn. missingId is
     * moved forward before each lookup, so the first null lookup leaves the id of the missing view
     * for the exception message.
     */
    override fun createBinding(): MultiEditFormBinding2 {

        val view  = layoutInflater.inflate(R.layout.activity_bpjs_tk,null, false)

        // Tracks the id of the first required child that could not be found
        var missingId = R.id.btn_next
        run {
            val btnNext = view.findViewById<Button>(R.id.btn_next) ?: return@run
            missingId = R.id.edtNationalNumber
            val edtNationalNumber = view.findViewById<MNCNewEditText>(R.id.edtNationalNumber) ?: return@run
            missingId = R.id.edtPeriod
            val edtPeriod = view.findViewById<MNCNewEditText>(R.id.edtPeriod) ?: return@run
            missingId = R.id.edtSourceAcc
            val edtSourceAcc = view.findViewById<MNCNewEditText>(R.id.edtSourceAcc) ?: return@run
            missingId = R.id.img_bpjs_information
            val imgBpjsInformation = view.findViewById<AppCompatImageView>(R.id.img_bpjs_information) ?: return@run
            missingId = R.id.ll_current_balance
            val llCurrentBalance = view.findViewById<LinearLayout>(R.id.ll_current_balance) ?: return@run
            missingId = R.id.rl_information
            val rlInformation = view.findViewById<RelativeLayout>(R.id.rl_information) ?: return@run
            missingId = R.id.toolbar
            val toolbar = view.findViewById<MNCNewToolbar>(R.id.toolbar) ?: return@run
            missingId = R.id.tv_acc_balance
            val tvAccBalance = view.findViewById<TextView>(R.id.tv_acc_balance) ?: return@run
            missingId = R.id.tv_not_choose_acc_yet
            val tvNotChooseAccYet = view.findViewById<TextView>(R.id.tv_not_choose_acc_yet) ?: return@run
            missingId = R.id.tv_source_acc_type
            val tvSourceAccType = view.findViewById<TextView>(R.id.tv_source_acc_type) ?: return@run
            missingId = R.id.txvDesc
            val txvDesc = view.findViewById<TextView>(R.id.txvDesc) ?: return@run
            missingId = R.id.txvTitle
            val txvTitle = view.findViewById<TextView>(R.id.txvTitle) ?: return@run

            // The root view must be a RelativeLayout, or this cast throws.
            return MultiEditFormBinding2(
                    view as RelativeLayout,
                    btnNext,
                    edtNationalNumber,
                    edtPeriod,
                    edtSourceAcc,
                    imgBpjsInformation,
                    llCurrentBalance,
                    rlInformation,
                    toolbar,
                    tvAccBalance,
                    tvNotChooseAccYet,
                    tvSourceAccType,
                    txvDesc,
                    txvTitle

            )
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initViews(bundle: Bundle?) {
        // Asks for the account list first; the answer arrives later in showBills.
        getPresenter().loadBills();

        val data = intent.getStringExtra("extra_data_from_favorite")
        // A non-empty extra is taken as valid without the 16-character check used by the text
        // listener.
        if(data != null && data.isNotEmpty()){
            formBinding.edtNationalNumber.setText(data)
            isNationalNumberValid = true
            updateNextButtonState()
        }
    }

    override fun initListeners() {
        formBinding.toolbar.setOnToolbarDrawableStartClick(ToolbarBackListener(this))
        val img_ralnefen_information  = formBinding.imgBpjsInformation
         img_ralnefen_information.setClickListener(true) {
            val title =
                resources.getString(R.string.bpjs_information_title)
            val desc =
                resources.getString(R.string.bpjs_information_description)
            val infoSheet = InfoBottomSheet.newInstance(title, desc)
            infoSheet.show(this.supportFragmentManager)
         }

        formBinding.edtSourceAcc.setOnEditTextClickCallback(SourceAccountClickListener(this))

        formBinding.edtPeriod.setOnEditTextClickCallback(PeriodBottomSheetListener(this))

        // Recomputes the flag and button state on every change. Empty text gives the empty-field
        // message, 15 characters give the sixteen-digit message, and 16 or more characters pass
        // null.
        formBinding.edtNationalNumber.setOnTextChangeListener{
            val msg = if("" == it) {
                isNationalNumberValid = false
                updateNextButtonState()
                resources.getString(R.string.field_cannot_be_empty)
            } else {
                if(it.length >=16) {
                    isNationalNumberValid = true
                    updateNextButtonState()
                    null
                } else {
                    isNationalNumberValid = false
                    updateNextButtonState()
                    resources.getString(R.string.national_id_number_must_be_sixteen_digits)
                }
            }

            formBinding.edtNationalNumber.setErrorMessage(msg, true)
        }


        formBinding.btnNext.setClickListener(true) {
            val participantNumber  = formBinding.edtNationalNumber.text
            // Spaces are stripped from the account text, and only digits are kept from the period
            // text, so "Ab 1-2" becomes "12".
            val sourceAccountNumber = formBinding.edtSourceAcc.text.removeWhitespace()
            val period = formBinding.edtPeriod.text.filter(Char::isDigit)

            // The constant arguments are passed through unchanged.
            val ralnefenRequest = BpjsInquiryRequest("0", participantNumber , "1606", sourceAccountNumber , period)
            // This loading dialog is dismissed in showSuccess, showError or showResult.
            tools.showLoading(this)
            val inquiryService = inquiryServiceLazy.value
            // Lazily creates the shared JsonHelper instance
            if (JsonHelper.instance == null) {
                synchronized(JsonHelper::class.java) {
                    if (JsonHelper.instance == null) {
                        JsonHelper.instance = JsonHelper()
                    }
                }
            }
            val bpjtkJsonStr = JsonHelper.instance!!.toJson(ralnefenRequest)
            val encryptedJsonRequest =  AppHelper.globalReq(JSONObject(bpjtkJsonStr))
            // The DaldeRioPresenter was created with this activity as its parameter, so its reply
            // is expected through this class's view callbacks.
            inquiryService.loadDaldeRio(encryptedJsonRequest)
        }

    }

    /**
     * Assigned in showBills, so it is null until the account list has loaded.
     */
    @JvmField var sourceAccountSheet: SourceAccountSheet2? = null
    /**
     * These flags are public so they can be changed from outside. After changing one, call
     * updateNextButtonState, because the button is refreshed only there.
     */
    var isPeriodValid = false
    var isNationalNumberValid = false
    var isSourceAccountValid = false
    /**
     * showSuccess navigates only when this is non-null.
     */
    var selectedSourceAccount:AccountDetail? = null

    @JvmField var ralnefenDialog: PeriodSheet? = null
    fun updateNextButtonState(){


        formBinding.btnNext.setButtonEnabled(isPeriodValid && isNationalNumberValid && isSourceAccountValid)
    }
    /**
     * Builds the account sheet using the current source field text and the account list serialised
     * with Gson, then attaches a listener that wraps this activity. Nothing here shows the sheet.
     */
    override fun showBills(listSourceAccount: ArrayList<AccountDetail>) {
        sourceAccountSheet = SourceAccountSheet2.create(
            resources.getString(R.string.dari_rekening),
            resources.getString(R.string.please_select_source_account),
            formBinding.edtSourceAcc.text,
            Gson().toJson(listSourceAccount)
        )

        sourceAccountSheet!!.setSelectionListener(
            AccountSelectionListener(
                this
            )
        )
    }

    /**
     * Always dismisses the loading dialog. It starts the confirmation screen only if results is
     * non-null and an account has been selected, and otherwise does nothing more.
     */
    override fun showSuccess(items: BillerPaymentInquiryResponse) {
        tools.dismissDialog()

        items.results?.let { inquiryResult ->
            selectedSourceAccount?.let { sourceAccount ->
                startActivity(Intent(this, RALNEFENTransferConfirmationActivity::class.java).apply {
                    // The same guarded creation is repeated before each use of the shared
                    // instance.
                    if (JsonHelper.instance == null) {
                        synchronized(JsonHelper::class.java) {
                            if (JsonHelper.instance == null) {
                                JsonHelper.instance = JsonHelper()
                            }
                        }
                    }
                    putExtra("inquiry_data",  JsonHelper.instance!!.toJson(inquiryResult))
                    if (JsonHelper.instance == null) {
                        synchronized(JsonHelper::class.java) {
                            if (JsonHelper.instance == null) {
                                JsonHelper.instance = JsonHelper()
                            }
                        }
                    }
                    // Both extras are JSON strings, so the confirmation screen has to parse them
                    // back.
                    putExtra("source_acc_model",  JsonHelper.instance!!.toJson(sourceAccount))
                })
            }
        }
    }

    override fun showError(e: Throwable) {
        // Dismisses the dialog before showing the error, so the loader does not stay on top.
        tools.dismissDialog()
        showErrorDialog(tools, e)
    }

    override fun showMessage(title: String) {
    }

    /**
     * Used for inquiry replies that are shown as a message instead of leading to the next screen.
     */
    override fun showResult(items: BillerPaymentInquiryResponse) {
        tools.dismissDialog()
        showMessageDialog(tools, items.message)
    }

    /**
     * Created on the first Next click, with this activity as its parameter.
     */
    private val inquiryServiceLazy: Lazy<DaldeRioPresenter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(DaldeRioPresenter::class, null) { parametersOf(this) }
    }

    fun getPresenter(): Presenter = presenterLazy.value

    override fun onDestroy() {
        // Disposes the presenter before the base class tears down the activity.
        getPresenter().dispose()
        super.onDestroy()
    }

    override fun onPause() {
        // Runs on every pause, including when the confirmation screen is opened.
        getPresenter().clear()
        super.onPause()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
