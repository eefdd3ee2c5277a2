/*
 * Collects a virtual-account number and a source account, then runs an inquiry for the chosen
 * product. initViews reads the product flag from the intent, which sets the title, productType and
 * productCode and starts the bill menu load whose items come back through showFavorites. Without
 * extras, it restores the account and VA number from the session payload. It then builds the
 * source-account list from the session. Exactly one debitable account fixes the source and clears
 * allowEdit, which ButtonStateWatcher reads. Any other count builds a picker sheet. Next either
 * shows a validation dialog, sends a multi-biller inquiry through daldeRioViewModel, or posts a VA
 * inquiry directly and hands the reply to VaPaymentResponseListener.
 */
package com.elvera.mbanking.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import app.ui.listener.BaseViewBindingActivity
import app.ui.listener.DialogDismissClick
import app.mobile.core.base.ValidationOkClickListener
import app.ui.listener.VAFormListener
import app.ui.listener.VAFormRefreshRunnable
import app.ui.listener.VaPaymentResponseListener
import app.remote.inquiry.InquiryApiClient
import com.elvera.mbanking.databinding.VAFormBinding
import app.transfer.handler.DaldeRioPresenter
import app.transfer.handler.DaldeRioPresenterImpl
import app.billpayment.ui.BillPaymentView
import app.feature.listener.RequestStatus
import app.zendevo.listeners.FavoriteListView
import app.zendevo.list.BillMenuPresenter
import app.zendevo.list.BillMenuPresenterImpl
import app.zendevo.parse.BillMenuRepositoryImpl
import app.ui.callbacks.CryptoHelper
import app.ui.callbacks.JsonHelper
import app.model.AccountDetail
import app.biller.model.BillerPaymentInquiryResponse
import app.biller.model.BillerProviderItem
import app.callback.Marker
import app.ui.sheet.SourceAccountSheet2
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.restfulapi.URL
import com.elvera.mbanking.utils.BaseLangguage
import com.elvera.mbanking.view.zendevo.MNCPlayVisionKonfirmasiActivity
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import app.util2.handleActivityError
import app.util2.pickLocalizedPart
import app.util2.showErrorToast

class VAFormNewActivity : BaseViewBindingActivity<VAFormBinding>(), View.OnClickListener, BillPaymentView, FavoriteListView {
    var leasingTitle: String? = null
    var dialogView: View? = null
    var dialogBuilder: AlertDialog.Builder? = null
    var extras: Bundle? = null
    var accountNumber: String? = null
    var accProdName: String? = ""
    var productId: String = ""
    @JvmField
    var flagMnc: String? = null
    /**
     * Stays true while the source can still be chosen and is set to false only when exactly one
     * debitable account exists. ButtonStateWatcher enables Next only when this is false.
     */
    var allowEdit: Boolean = true
    var productType: String? = ""
    var productCode: String = ""
    var preferences: RealmHelper? = null
    var parser: CryptoHelper? = null
    var dataStore: io.realm.Realm? = null
    var helper: Marker? = null
    var sessionData: GlobalPrefs? = null
    var inflater: LayoutInflater? = null
    /**
     * Holds only accounts whose debet flag is "T", in the order the session JSON lists them.
     */
    val accountList: MutableList<AccountDetail> = ArrayList()

    @JvmField
    var sourceSheet: SourceAccountSheet2? = null

    /**
     * Built on first use, which is the first Stream or Sky submit. It opens its own RealmHelper
     * and passes this activity as the view that receives the results.
     */
    val daldeRioViewModel: DaldeRioPresenter by lazy {
        DaldeRioPresenterImpl(
            InquiryApiClient(
                RealmHelper(RealmHelper.openRealm(applicationContext))
            ), this
        )
    }

    /**
     * Built lazily when initViews calls loadBillMenu, which happens only when flag_mnc is present.
     * Its Realm comes from BaseLangguage.appContext rather than this activity.
     */
    val accountViewModel: BillMenuPresenter by lazy {
        BillMenuPresenterImpl(this, BillMenuRepositoryImpl(RealmHelper(RealmHelper.openRealm(BaseLangguage.appContext))))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun createBinding(): VAFormBinding {
        return VAFormBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        sessionData = GlobalPrefs.getInstance()
        preferenceHelper = AppHelper()
        // One Realm is opened here and shared by dataStore and preferences, which later supplies
        // decrypted request values in onClick.
        val store = RealmHelper.openRealm(applicationContext)
        dataStore = store
        preferences = RealmHelper(store)
        parser = CryptoHelper()

        extras = intent.extras
        leasingTitle = getString(R.string.mnc_leasing)

        if (extras != null) {

            // The flag selects the product. A flag that matches no branch leaves productCode
            // empty, yet loadBillMenu still runs with that empty code.
            flagMnc = extras!!.getString("flag_mnc")
            productId = extras?.getString("product_id") ?: ""

            if (flagMnc != null) {
                // Any non-null flag marks the session as onboarded before the branch is matched.
                sessionData!!.isOnboarded = true
                when (flagMnc) {
                    "mnc_fin" -> {
                        binding.txtTitle.setText(R.string.mnc_finance)
                        binding.layoutTime.visibility = View.VISIBLE
                        productType = "Acme Credit"
                        productCode = "other-10002"
                    }
                    "mnc_ins" -> {
                        binding.txtTitle.setText(R.string.mnc_insurance)
                        binding.layoutTime.visibility = View.VISIBLE
                        productType = "Acme Cover"
                        productCode = "other-10003"
                    }
                    "mnc_lif" -> {
                        binding.txtTitle.setText(R.string.mnc_life)
                        binding.tvTitleNova.setText(R.string.mnc_policy_number)
                        binding.etNumberVa.setHint(R.string.mnc_enter_policy_number)
                        binding.layoutTime.visibility = View.VISIBLE
                        productType = "Acme Care"
                        productCode = "other-10004"
                    }
                    "mnc_play" -> {
                        binding.txtTitle.setText("Acme Stream")
                        binding.layoutTime.visibility = View.VISIBLE
                        productType = "Acme Stream"
                        productCode = "other-10006"
                    }
                    "mnc_multi" -> {
                        binding.txtTitle.setText(leasingTitle)
                        binding.layoutTime.visibility = View.VISIBLE
                        // The multi product takes the localized leasing title as its type, so its
                        // productType depends on the device language. It is never Stream or Sky,
                        // so onClick still routes it to the VA lookup.
                        productType = leasingTitle
                        productCode = "other-10005"
                    }
                    "mnc_vision" -> {
                        binding.txtTitle.setText("Acme Sky")
                        binding.layoutTime.visibility = View.VISIBLE
                        productType = "Acme Sky"
                        productCode = "other-10007"
                    }
                }
                accountViewModel.loadBillMenu(productCode, "")
            }
        } else if (sessionData!!.jsonPayload != null && sessionData!!.jsonPayload.length() != 0) {
            val jObj = sessionData!!.jsonPayload

            try {
                // Both fields are stored encrypted in the payload and are decrypted before
                // display. A missing key throws JSONException, which is recorded, and the fields
                // keep whatever was set before the failure.
                accountNumber = parser!!.decryptKeystore(jObj.getString("acc_no"))
                val traId = parser!!.decryptKeystore(jObj.getString("va_no"))

                binding.tvDariRekening.setText(accountNumber)
                binding.etNumberVa.setText(traId)

                // This enables Next directly from the restored values, without consulting
                // allowEdit.
                if (accountNumber != "" && traId != "") {
                    binding.btnNext.isEnabled = true
                    binding.btnNext.setBackgroundResource(R.drawable.button)
                }
            } catch (e: JSONException) {
                AppHelper.recordException(e)
            }

        }

        try {
            if (sessionData!!.localeCode != null) {
                val accIfo = sessionData!!.localeCode
                val responseList = JSONArray(accIfo)
                // For example, two entries flagged "T" and "F" leave one account in accountList,
                // so the single-account path below fixes the source. A null localeCode leaves the
                // list empty.
                for (i in 0 until responseList.length()) {
                    val jObj = responseList.getJSONObject(i)
                    val accNo = jObj.getString("acc_no")
                    val accCurr = jObj.getString("acc_curr")
                    val accBal = jObj.getString("acc_bal")
                    val accDebetFlag = jObj.getString("acc_debet_flag")
                    val accType = jObj.getString("acc_type")
                    val accProdName = jObj.getString("acc_prod_name")
                    // Only debitable accounts can be used as a source
                    if (accDebetFlag == "T") {
                        val accounts = AccountDetail(accNo, accBal, accCurr, accType, accProdName)
                        accountList.add(accounts)
                    }
                }
            }

            // With exactly one account, the source is fixed and allowEdit becomes false, so later
            // edits can enable Next through ButtonStateWatcher.
            if (accountList.size == 1) {
                accountNumber = accountList[DEFAULT_INDEX].accNo
                accountList[DEFAULT_INDEX].accName
                accProdName = accountList[DEFAULT_INDEX].accProdName
                binding.tvDariRekening.setText(accountNumber)
                allowEdit = false
                // The account field gets no compound drawables because onClick ignores taps on it
                // when there is a single account.
                binding.tvDariRekening.setCompoundDrawables(null, null, null, null)
                if (binding.etNumberVa.text.toString().isNotEmpty()) {
                    binding.btnNext.isEnabled = true
                    binding.btnNext.setBackgroundResource(R.drawable.button)
                }
            }

        } catch (e: JSONException) {
            AppHelper.recordException(e)
        }

        // Prepares the account alert from alert_mnc_rekening. Its no-account row is shown only
        // when accountList is empty.
        dialogBuilder = AlertDialog.Builder(this)
        inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        dialogView = inflater!!.inflate(R.layout.alert_mnc_rekening, null)
        dialogBuilder!!.setView(dialogView)
        dialogBuilder!!.setCancelable(true)

        val relaNoRek = dialogView?.findViewById<RelativeLayout>(R.id.relaNoRek)

        if (accountList.size == 0) {
            relaNoRek?.visibility = View.VISIBLE
        } else {
            relaNoRek?.visibility = View.GONE
        }
        // Zero or several accounts need the picker sheet. The current account text is passed as
        // the filter, and the list is passed as Gson JSON. VAFormListener receives the selection.
        if (accountList.size != 1) {
            val source: String = getString(R.string.rekening_sumber)
            val selected: String = getString(R.string.please_select_source_account)
            val filterBy: String = (binding.tvDariRekening).text.toString()
            val listAccount: String = Gson().toJson(accountList)

            val sheet = SourceAccountSheet2.create(
                source,
                selected,
                filterBy,
                listAccount
            )
            sourceSheet = sheet
            sheet.setSelectionListener(VAFormListener(this))
        } else {
            // Repeats the single-account setup so the source and allowEdit are set even if the
            // earlier block was skipped by a JSON failure after the list was filled.
            accountNumber = accountList[DEFAULT_INDEX].accNo
            accountList[DEFAULT_INDEX].accName
            (binding.tvDariRekening).setText(accountNumber)
            this.accProdName = accountList[DEFAULT_INDEX].accProdName
            allowEdit = false

            if (binding.etNumberVa.text.toString().isNotEmpty()) {
                binding.btnNext.isEnabled = true
                binding.btnNext.setBackgroundResource(R.drawable.button)
            }
        }

    }

    /**
     * Sets the Next button for the VA number now in the field, by the rule ButtonStateWatcher applies
     * after an edit (a number entered and the source account fixed).
     */
    fun updateNextButtonState() {
        ButtonStateWatcher(binding, this).afterTextChanged(binding.etNumberVa.text)
    }

    override fun initListeners() {
        // Once attached, every edit re-runs the Next and clear-icon rule, including setText from
        // showFavorites and the clear icon.
        binding.etNumberVa.addTextChangedListener(ButtonStateWatcher(binding, this))
        binding.btnNext.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.imgClearText.setOnClickListener(this)
        binding.tvDariRekening.setOnClickListener(this)

    }

    /**
     * Shows or dismisses the shared loading dialog from the base class's tools.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            tools.showLoading(this)
        } else {
            tools.dismissDialog()
        }
    }

    /**
     * Dismisses the loading dialog first so the error handling is not hidden behind it.
     */
    override fun showError(e: Throwable) {
        tools.dismissDialog()
        handleActivityError(tools, e)
    }

    /**
     * Opens the confirmation screen with the source account, product type, account product name
     * and the inquiry response as JSON. A null account or type is sent as an empty string.
     */
    override fun showSuccess(items: BillerPaymentInquiryResponse) {
        tools.dismissDialog()
        val nomorRekening = accountNumber ?: ""
        val type = productType ?: ""
        val intent = Intent(this, MNCPlayVisionKonfirmasiActivity::class.java).apply {
            putExtra("nomor_rekening", nomorRekening)
            putExtra("type", type)
        }
        // Creates the shared JsonHelper on first use. The second check inside the lock stops two
        // threads from each creating one.
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val jsonHelper = JsonHelper.instance!!
        intent.putExtra("biller_inquiry_model", jsonHelper.toJson(items))
        intent.putExtra("acc_prod_name", accProdName)
        startActivity(intent)
    }

    /**
     * The inquiry returned a result that is not a success, so only its message is shown as an
     * error toast.
     */
    override fun showResult(t: BillerPaymentInquiryResponse) {
        tools.dismissDialog()
        showErrorToast(tools, t.message)
    }

    /**
     * Only the first bill menu item drives the banner. An empty list or a blank title hides it.
     * The title and description go through pickLocalizedPart with deviceId.
     */
    override fun showFavorites(dataList: List<BillerProviderItem>) {
        if (dataList.isNotEmpty()) {
            if (dataList[0].bannerTitle.isNullOrEmpty()) {
                binding.cvVoucher.visibility = View.GONE
            } else {
                binding.cvVoucher.visibility = View.VISIBLE
                binding.tvBannerTitle.text = dataList[0].bannerTitle?.let { it.pickLocalizedPart(deviceId) }
                binding.tvBannerDesc.text = dataList[0].bannerDesc?.let { it.pickLocalizedPart(deviceId) }
            }
        } else {
            binding.cvVoucher.visibility = View.GONE
        }

        // A VA number passed from favorites prefills the field, which triggers the text watcher.
        val getFavorite = intent.getStringExtra("extra_data_from_favorite")
        if (getFavorite != null && getFavorite.length > 0) {
            binding.etNumberVa.setText(getFavorite)
        }
    }

    /**
     * Left empty, so messages through this callback change nothing on screen.
     */
    override fun showMessage(title: String) {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> finish()
            R.id.img_clear_text -> binding.etNumberVa.setText("")
            // The sheet exists exactly when accountList.size is not 1, because initViews builds it
            // in that case. That is why the non-null assertion holds here.
            R.id.tv_DariRekening -> if (accountList.size != 1) sourceSheet!!.show(supportFragmentManager, sourceSheet!!.tag)
            R.id.btn_next -> {
                // Concatenating onto "" turns the Editable into a plain String.
                val vaNumber = "" + binding.etNumberVa.text

                // Numbers with this prefix are not accepted here; show the validation dialog instead
                if (vaNumber.startsWith("700000")) {
                    val alertDialog = AlertDialog.Builder(this)
                    val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val rootView = inflater.inflate(R.layout.alert_spin_va_validation, null, false)
                    alertDialog.setView(rootView)
                    val mDialog = alertDialog.create()
                    val btnDialog = rootView.findViewById<Button>(R.id.okButton)
                    val tvTrCancel = rootView.findViewById<ImageView>(R.id.closeImageView)
                    tvTrCancel.setOnClickListener(DialogDismissClick(mDialog))
                    btnDialog.setOnClickListener(ValidationOkClickListener(mDialog, this))
                    // A transparent window background leaves only the inflated layout visible. The
                    // close icon dismisses the dialog, and OK goes to ValidationOkClickListener.
                    mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    mDialog.show()
                } else {
                    // Stream and Sky billers use the multi-biller inquiry, the others the VA lookup
                    if (productType == "Acme Stream" || productType == "Acme Sky") {
                        val jsonObject = JSONObject()
                        try {
                            // Both numbers pass through filterInput with "integer". The amount is
                            // fixed at "0" for the inquiry.
                            jsonObject.put("customerid", AppHelper.filterInput((binding.etNumberVa).text.toString(), "integer"))
                            jsonObject.put("productid", productCode)
                            jsonObject.put("sourceaccno", AppHelper.filterInput(accountNumber, "integer"))
                            jsonObject.put("amount", "0")
                        } catch (e: JSONException) {
                            AppHelper.recordException(e)
                        }
                        val submitLog = "submit: $jsonObject"
                        // The loading dialog is shown before the request. The presenter's
                        // callbacks into this activity dismiss it.
                        tools.showLoading(this)
                        daldeRioViewModel.loadDaldeRio(AppHelper.globalReq(jsonObject))
                    } else {
                        val jsonObject = JSONObject()
                        try {
                            jsonObject.put("vano", AppHelper.filterInput(vaNumber, "integer"))
                            // The request also carries a decrypted preference value, filtered as a
                            // string.
                            jsonObject.put("6d24", AppHelper.filterInput(preferences!!.getDecryptedPref("6d24"), "string"))
                        } catch (e: JSONException) {
                            AppHelper.recordException(e)
                        }
                        // VAFormRefreshRunnable is posted to the UI thread before the request is
                        // built.
                        runOnUiThread(VAFormRefreshRunnable(this))

                        // Posts straight to URL.VA_INQUIRY with a bearer token taken from a
                        // decrypted preference and the body wrapped by globalReq. It uses high
                        // priority and the app's default OkHttp client. The JSON reply goes to
                        // VaPaymentResponseListener along with the entered VA number.
                        val pair = com.androidnetworking.common.ANRequest.PostRequestBuilder<com.androidnetworking.common.ANRequest.PostRequestBuilder<*>>(URL.VA_INQUIRY)
                        pair.addHeaders("Host", "MBANKING")
                        pair.addHeaders("Authorization", StringBuilder("Bearer ").append(preferences!!.getDecryptedPref("363a")).toString())
                        pair.addJSONObjectBody(AppHelper.globalReq(jsonObject))
                        pair.setPriority(com.androidnetworking.common.Priority.HIGH)
                        pair.setOkHttpClient(AppHelper.createDefaultHttpClient())
                        pair.build().getAsJSONObject(VaPaymentResponseListener(this@VAFormNewActivity, vaNumber))
                    }
                }
            }
        }
    }

    /**
     * Left empty, so errors and messages through these two callbacks are not shown.
     */
    override fun onError(throwable: Throwable, requestType: RequestStatus) {
    }

    override fun onMessage(message: String, requestType: RequestStatus) {
    }

}
