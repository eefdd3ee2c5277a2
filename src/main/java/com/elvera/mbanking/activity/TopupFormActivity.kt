/*
 * Runs a top-up form that collects a destination phone number, a source account and an amount,
 * sends a purchase inquiry, and opens the confirmation screen when it succeeds. initViews prefills
 * fields from the shared JSON payload and intent extras, builds the list of debit-enabled
 * accounts, and wires the listeners and the contact picker. Edits and picks feed into
 * updateNextButtonState, which enables or disables Next. Tapping Next builds a JSON request for
 * the inquiry presenter, whose callbacks (setLoading, showSuccess, showError, showResult) drive
 * the next step, while the bill menu presenter fills the voucher banner through showFavorites.
 */
package com.elvera.mbanking.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.os.SystemClock
import android.provider.ContactsContract
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.billpayment.ui.BillPaymentView
import app.biller.model.BillerPaymentInquiryResponse
import app.biller.model.BillerProviderItem
import app.feature.listener.RequestStatus
import app.format.disable
import app.format.enable
import app.model.AccountDetail
import app.remote.inquiry.InquiryApiClient
import app.zendevo.list.BillMenuPresenter
import app.zendevo.list.BillMenuPresenterImpl
import app.zendevo.listeners.FavoriteListView
import app.zendevo.parse.BillMenuRepositoryImpl
import app.transfer.handler.DaldeRioPresenter
import app.transfer.handler.DaldeRioPresenterImpl
import com.elvera.mbanking.databinding.TopupFormBinding
import app.ui.callbacks.CryptoHelper
import app.ui.callbacks.JsonHelper
import app.ui.listener.BaseViewBindingActivity
import app.ui.listener.ContactPermissionClickListener
import app.ui.listener.ContactPickResultConsumer
import app.ui.listener.TopupClickListener
import app.ui.listener.TopupClipboardPasteAction
import app.ui.listener.TopupErrorDisplayRunnable
import app.ui.listener.TopupErrorRunnable2
import app.ui.listener.TopupFormCallback
import app.ui.listener.TopupNominalTextWatcher
import app.ui.listener.TopupPhoneNumberWatcher
import app.ui.listener.TopupRefreshRunnable2
import app.ui.sheet.PhoneNumberSheet
import app.ui.sheet.SourceAccountSheet2
import app.util2.applySavedLanguage
import app.util2.getSavedLanguage
import app.util2.pickLocalizedPart
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.utils.BaseLangguage
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * Serves as the view for two presenters, BillPaymentView for the inquiry and FavoriteListView for
 * the bill menu, and handles clicks on Next, back and the source account field.
 */
@SuppressLint("InflateParams")
class TopupFormActivity : BaseViewBindingActivity<TopupFormBinding>(), View.OnClickListener, BillPaymentView, FavoriteListView {

    val globals: GlobalPrefs by lazy { GlobalPrefs.getInstance() }
    /**
     * Created lazily on its first use in initViews through handleIntent. It reports back through
     * this activity's view callbacks and is cleared in onDestroy.
     */
    val requestHandler: DaldeRioPresenter by lazy { DaldeRioPresenterImpl(InquiryApiClient(RealmHelper(RealmHelper.openRealm(applicationContext))), this) }
    private val valueFormatter by lazy { CryptoHelper() }
    /**
     * Holds the Realm returned by RealmHelper.openRealm. userPreferences wraps it and supplies the
     * decrypted customer name in showSuccess.
     */
    private val appContext by lazy { RealmHelper.openRealm(applicationContext) }
    private val userPreferences by lazy { RealmHelper(appContext) }
    /**
     * Bill menu presenter backed by a Realm opened on BaseLangguage.appContext. Its loadBillMenu
     * result arrives in showFavorites.
     */
    private val analyticsTrackerLazy: BillMenuPresenter by lazy { BillMenuPresenterImpl(this, BillMenuRepositoryImpl(RealmHelper(RealmHelper.openRealm(BaseLangguage.appContext)))) }

    /**
     * Holds only accounts whose acc_debet_flag is "T" and is filled once in initViews. Its size
     * decides whether a picker sheet is built and whether tapping the field opens it.
     */
    private val sourceAccounts = arrayListOf<AccountDetail>()
    /**
     * Rebuilt on every contact pick from that contact's formatted numbers, duplicates included,
     * before deduplication.
     */
    private val phoneNumbers = arrayListOf<String>()
    /**
     * Sent as sourceaccno and passed on as no_rek. It is set from the decrypted payload, from the
     * only account, or by TopupFormCallback from the sheet.
     */
    var sourceAccountNo = ""
    var accountProductName = ""
    /**
     * Assigned only when a picked contact has two or more distinct numbers.
     * PhoneNumberSelectionListener is created together with it, so it is initialised whenever the
     * listener dismisses it.
     */
    lateinit var showBottomSheet: PhoneNumberSheet

    var sourceAccountSheet: SourceAccountSheet2? = null
    /**
     * Time of the last accepted Next tap, from elapsedRealtime, used for a one-second debounce.
     */
    private var lastClickTime = 0L

    private var calroRenType: String? = ""
    lateinit var activityResultLauncher: ActivityResultLauncher<Void?>
    /** The saved app language ("in"/"en"), for the banner texts. */
    val languageCode: String get() = getSavedLanguage(this)

    override fun initViews(savedInstanceState: Bundle?) {
        // The launching intent goes to the inquiry presenter before any field is filled.
        requestHandler.handleIntent(this.intent)
        analyticsTrackerLazy.loadBillMenu("other-10001", "")

        val bundleData = globals.jsonPayload

        // When the shared payload has content, acc_no and then no_hp are decrypted into the form.
        // A missing key throws JSONException, which is recorded while setup carries on. If only
        // no_hp fails, the account stays set.
        if (bundleData != null && bundleData.length() != 0) {
            try {
                sourceAccountNo = valueFormatter.decryptKeystore(bundleData.getString("acc_no"))
                binding.tvDariRekening.text = sourceAccountNo
                binding.etNumberPhone.setText(valueFormatter.decryptKeystore(bundleData.getString("no_hp")))
            } catch (e: JSONException) {
                AppHelper.recordException(e)
            }

        }


        val phoneNumberIntent = intent.getStringExtra(KEY_PHONE_NUMBER)
        // Read from the key that createIntent fills with vaType. It is forwarded as the
        // "CalroRen" extra on success.
        calroRenType = intent.getStringExtra(KEY_MOBILE_PHONE_NUMBER)
        if (phoneNumberIntent != "") {
            binding.etNumberPhone.setText(phoneNumberIntent)
        } else {
            binding.etNumberPhone.setText("")
        }

        // Both text watchers get the binding so edits can re-check the form. Next, back and the
        // source account field all route to onClick below.
        binding.ivContact.setOnClickListener(ContactPermissionClickListener(this))
        binding.providerCloseButton.setOnClickListener(TopupClickListener(this))
        binding.etNominalTransfer.addTextChangedListener(TopupNominalTextWatcher(binding, this))
        binding.etNumberPhone.addTextChangedListener(TopupPhoneNumberWatcher(this, binding))
        binding.etNumberPhone.addPasteListener(TopupClipboardPasteAction(this))
        binding.btnNext.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.tvDariRekening.setOnClickListener(this)

        try {
            // Reads accounts from globals.localeCode as a JSON array of objects. A missing key or
            // bad JSON jumps to the catch and keeps the accounts added so far.
            val accountData = globals.localeCode
            if (accountData != null) {
                val jArr = JSONArray(accountData)
                for (i in 0 until jArr.length()) {
                    val jObject = jArr.getJSONObject(i)
                    val accNo = jObject.getString("acc_no")
                    val accCurr = jObject.getString("acc_curr")
                    val accBal = jObject.getString("acc_bal")
                    val accDebet = jObject.getString("acc_debet_flag")
                    val accName = jObject.getString("acc_type")
                    val prodName = jObject.getString("acc_prod_name")

                    // Only debit-enabled accounts are offered. For example, flags T, F, T yield
                    // two accounts, which later takes the sheet path.
                    if (accDebet == "T") {
                        val account = AccountDetail(accNo, accBal, accCurr, accName, prodName)
                        sourceAccounts.add(account)
                    }
                }
            }

            // With exactly one account it is selected outright and its compound drawable is
            // cleared so the field no longer looks pickable. The Next state is then re-evaluated.
            if (sourceAccounts.size == 1) {
                binding.relaErrorSource.visibility = View.GONE
                sourceAccountNo = sourceAccounts[0].accNo
                val accountName = sourceAccounts[0].accName
                accountProductName = sourceAccounts[0].accProdName
                binding.tvDariRekening.text = sourceAccountNo
                binding.tvDariRekening.setCompoundDrawables(null, null, null, null)
                updateNextButtonState()
            }
        } catch (e: Exception) {
            AppHelper.recordException(e)
        }

        // For zero or several accounts, a sheet is prepared with the accounts serialised by Gson
        // and the field's current text as the preselection. TopupFormCallback receives the choice.
        // With zero accounts the sheet is built, but onClick never shows it.
        if (sourceAccounts.size != 1) {
            val itemMenuType = getString(R.string.rekening_sumber)
            val desc = getString(R.string.please_select_source_account)
            val selectedSourceAccount = binding.tvDariRekening.text.toString()
            val accounts = Gson().toJson(sourceAccounts)
            sourceAccountSheet = SourceAccountSheet2.create(itemMenuType, desc, selectedSourceAccount, accounts).apply { setSelectionListener(TopupFormCallback(this@TopupFormActivity)) }

        } else {
            binding.relaErrorSource.visibility = View.GONE
            sourceAccountNo = sourceAccounts[0].accNo
            val accountName = sourceAccounts[0].accName
            binding.tvDariRekening.text = sourceAccountNo
            updateNextButtonState()
        }

        // Activity Result launchers must be registered before the activity reaches STARTED, so
        // this call has to stay in the setup path.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.PickContact(), ContactPickResultConsumer(this))
    }

    /**
     * Only the first item's banner is used. The voucher card appears only when that title is
     * non-empty, and both title and description are cut to the part for the saved language. A
     * non-empty favorite extra then replaces the phone number, overriding earlier prefills when
     * this callback arrives.
     */
    override fun showFavorites(dataList: List<BillerProviderItem>) {
        if (dataList.isNotEmpty()) {
            if (dataList[0].bannerTitle?.isNotEmpty() == true) {
                binding.cvVoucher.visibility = View.VISIBLE
                binding.tvBannerTitle.text = dataList[0].bannerTitle?.pickLocalizedPart(this.languageCode)
                binding.tvBannerDesc.text = dataList[0].bannerDesc?.pickLocalizedPart(this.languageCode)
            } else {
                binding.cvVoucher.visibility = View.GONE
            }
        } else {
            binding.cvVoucher.visibility = View.GONE
        }

        val intentPhoneNumberFavorite = intent.getStringExtra(KEY_DATA_FROM_FAVORITE)
        if (intentPhoneNumberFavorite != null && intentPhoneNumberFavorite.isNotEmpty() == true) {
            binding.etNumberPhone.setText(intentPhoneNumberFavorite)
            updateNextButtonState()
        }
    }


    /**
     * Starts from allowed and turns it off for each failing rule. Those rules are a phone shorter
     * than 8 characters, a missing account while phone and amount are both filled (which also
     * shows the source error), an empty phone with account and amount set, and an amount of 9999
     * or less once dots and commas are stripped. For example, "10.000" becomes 10000 and passes,
     * while "9.999" becomes 9999 and blocks. An empty amount is not checked here.
     */
    fun updateNextButtonState() {
        var allowNext = true
        if (binding.etNumberPhone.text.length < 8) allowNext = false

        if (binding.tvDariRekening.text.isEmpty()) {
            if (binding.etNumberPhone.text.isNotEmpty() && binding.etNominalTransfer.text.isNotEmpty()) {
                binding.relaErrorSource.visibility = View.VISIBLE
                allowNext = false
            } else {
                binding.relaErrorSource.visibility = View.GONE
            }
        } else {
            binding.relaErrorSource.visibility = View.GONE
        }

        if (binding.tvDariRekening.text.isNotEmpty() && binding.etNumberPhone.text.isEmpty() && binding.etNominalTransfer.text.isNotEmpty()) {
            allowNext = false
        }

        if (binding.etNominalTransfer.text.isNotEmpty()) {
            if (binding.etNominalTransfer.text.toString().replace("[.,]".toRegex(), "").toLong() == 0L) allowNext = false
        }

        if (binding.etNominalTransfer.text.isNotEmpty()) {
            if (binding.etNominalTransfer.text.toString().replace("[.,]".toRegex(), "").toLong() <= 9999L) allowNext = false
        }

        // The drawable and the enabled flag change together, so a greyed button is never
        // clickable.
        if (allowNext) {
            binding.btnNext.background = ContextCompat.getDrawable(this, R.drawable.button)
            binding.btnNext.isEnabled = true
        } else {
            binding.btnNext.background = ContextCompat.getDrawable(this, R.drawable.button_opacity)
            binding.btnNext.isEnabled = false
        }
    }

    /**
     * Drives the shared loading dialog from the base class's preferenceHelper, as the presenter
     * requests.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) preferenceHelper.showLoading(this) else preferenceHelper.hideLoading()
    }

    /**
     * Hides the loader and creates the JsonHelper singleton on first use with double-checked
     * locking. It then opens the confirmation screen with the response JSON, source account,
     * customer name, product name and type extras.
     */
    override fun showSuccess(items: BillerPaymentInquiryResponse) {
        preferenceHelper.hideLoading()
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        JsonHelper.instance!!.toJson(items)
        // The amount goes to the confirmation screen as typed, with separators. The inquiry body
        // got the filtered value.
        // The confirmation is TopupKonfirmasi (its flagTopupSpin path reads these extras).
        startActivity(Intent(this, TopupKonfirmasi::class.java)
                .putExtra("responseInquiry", Gson().toJson(items))
                .putExtra("flagTopupSpin", true)
                .putExtra("flag_bundle", 1)
                .putExtra("no_rek", sourceAccountNo)
                .putExtra("name_rek", userPreferences.getDecryptedPref("NamaNasabah"))
                .putExtra("trx_type", "CalroRen")
                .putExtra("acc_prod_name", accountProductName)
                .putExtra("CalroRen", calroRenType)
                .putExtra("Payment Amount", binding.etNominalTransfer.text.toString()))
    }

    /**
     * runOnUiThread runs the runnable at once when already on the main thread and queues it
     * otherwise, so this callback can come from any thread.
     */
    override fun showError(e: Throwable) {
        runOnUiThread(TopupErrorRunnable2(this@TopupFormActivity, e))
    }


    /**
     * Shows the response's message through the same UI-thread path as errors.
     */
    override fun showResult(items: BillerPaymentInquiryResponse) {
        runOnUiThread(TopupErrorDisplayRunnable(this@TopupFormActivity, items.message))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_next -> {
                val currentClickTime = SystemClock.elapsedRealtime()
                // Taps within 1000 ms of the last accepted one are ignored. lastClickTime moves
                // only when a tap is accepted.
                if ((currentClickTime - lastClickTime) > 1000) {
                    lastClickTime = currentClickTime

                    val telp = binding.etNumberPhone.text.toString()
                    // Checks run in this order: empty amount shows the nominal error, then empty
                    // phone, then missing account, then a literal "0", then the 9999 threshold.
                    if (binding.etNominalTransfer.text.toString().isNotEmpty()) {
                        when {
                            telp == "" -> preferenceHelper.showInfoToast(this, getResources().getString(R.string.no_handphone_kosong))
                            binding.tvDariRekening.text.toString().isEmpty() -> preferenceHelper.showInfoToast(this, getResources().getString(R.string.dari_rekening_kosong))
                            else -> {
                                // Only the exact text "0" lands here. "0.000" reaches the
                                // threshold check and gets the under-10k toast.
                                if (binding.etNominalTransfer.text.toString() == "0") {
                                    binding.tvErrorNominal.visibility = View.VISIBLE
                                } else {
                                    if (binding.etNominalTransfer.text.toString().replace("[.,]".toRegex(), "").toLong() > 9999) {
                                        var nomerhp = binding.etNumberPhone.text.toString()
                                        // Every field is passed through filterInput with "integer"
                                        // before it is put. A JSONException is recorded, and the
                                        // partly filled request is still sent.
                                        var purchaseRequest = JSONObject()

                                        try {
                                            purchaseRequest.put("customerid", AppHelper.filterInput(nomerhp, "integer"))
                                            purchaseRequest.put("productid", AppHelper.filterInput(KEY_TOPUP_PRODUCTID, "integer"))
                                            purchaseRequest.put("sourceaccno", AppHelper.filterInput(sourceAccountNo, "integer"))
                                            purchaseRequest.put("amount", AppHelper.filterInput(binding.etNominalTransfer.text.toString(), "integer"))
                                        } catch (e: JSONException) {
                                            AppHelper.recordException(e)
                                        }

                                        runOnUiThread(TopupRefreshRunnable2(this@TopupFormActivity))
                                        // globalReq wraps the request. The outcome returns through
                                        // setLoading and then showSuccess, showError or
                                        // showResult.
                                        requestHandler.loadDaldeRio(AppHelper.globalReq(purchaseRequest))
                                    } else
                                        preferenceHelper.showInfoToast(this, getResources().getString(R.string.nominal_kurang_dari_10k))
                                }
                            }
                        }
                    } else {
                        binding.tvErrorNominal.visibility = View.VISIBLE
                    }
                }

            }
            R.id.imgBack -> finish()
            // The sheet opens only when there is more than one account. Otherwise the field is
            // disabled, so further taps do nothing.
            R.id.tv_DariRekening -> {
                if (sourceAccounts.size > 1) {
                    binding.tvDariRekening.enable()
                    sourceAccountSheet?.show(supportFragmentManager, sourceAccountSheet?.tag)
                } else {
                    binding.tvDariRekening.disable()
                }
            }
        }
    }

    /**
     * Shared by the contact flow and the sheet listener. Numbers are filtered with "integer"
     * before they reach the field.
     */
    fun fillPhoneNumber(phoneNumber: String) {
        binding.etNumberPhone.setText(AppHelper.filterInput(phoneNumber, "integer"))
    }

    /**
     * Reads every number of the picked contact from the phone table and normalises each with the
     * country prefix and zero strings. Duplicates are then dropped case-insensitively, keeping
     * first-seen order. Two or more distinct numbers open a PhoneNumberSheet preselected with the
     * current text. A single number is filled in with the cursor at its end, and a contact without
     * a phone clears the field.
     */
    fun handleContactCursor(cursor: Cursor) {
        phoneNumbers.clear()
        // A shared mutable box, so the sheet listener writes the chosen number into the same
        // reference that was filled while reading.
        val strSingle = Ref.ObjectRef<String>()
        strSingle.element = ""
        val id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
        //HP Number
        val hasPhone = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER))
        // HAS_PHONE_NUMBER reads "1" when the contact has at least one number.
        if (hasPhone.toInt() == 1) {

            // Matches phone rows whose CONTACT_ID equals this contact's _ID, passed as a bound
            // argument.
            val phones = this.contentResolver?.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(id), null)
            if (phones != null) {
                try {
                while (phones.moveToNext()) {
                    val strNomor = phones.getString(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    strSingle.element = AppHelper.formatPhoneWithPrefix(strNomor, getString(R.string.indonesia_phone_prefix), getString(R.string.zero_number))

                    phoneNumbers.add(strSingle.element)
                }

                if (phoneNumbers.size > 1) {
                    // Seeded with the first number, so that number is skipped as already present.
                    // For example, A, B, A gives A, B and opens the sheet, while A, A gives only A
                    // and fills it directly.
                    var uniqueList = arrayListOf<String>()
                    uniqueList.add(phoneNumbers[0])
                    for (number in phoneNumbers) {
                        var found = false
                        for (uniqueNumber in uniqueList) {
                            if (number.equals(uniqueNumber, ignoreCase = true)) {
                                found = true
                                break
                            }
                        }
                        if (!found) {
                            uniqueList.add(number)
                        }
                    }
                    if (uniqueList.size > 1) {
                        showBottomSheet = PhoneNumberSheet(binding.etNumberPhone.text.toString(), uniqueList, PhoneNumberSelectionListener(strSingle, this))
                        showBottomSheet.show(supportFragmentManager, showBottomSheet.tag)

                    } else {
                        val nomor = uniqueList[0]
                        fillPhoneNumber(nomor)
                        binding.etNumberPhone.setSelection(nomor.length)
                    }
                } else {
                    // With a single row there is nothing to deduplicate, so it is used as read.
                    var nomor = phoneNumbers[0]
                    fillPhoneNumber(nomor)
                    binding.etNumberPhone.setSelection(nomor.length)
                }

                } finally {
                // The phone cursor is closed after the rows are read and the number has been
                // applied, or when reading them fails.
                phones.close()
                }
            }

        } else {
            binding.etNumberPhone.setText("")
        }
    }

    /**
     * Both presenters are cleared before the base teardown runs.
     */
    override fun onDestroy() {
        requestHandler.clear()
        analyticsTrackerLazy.clear()
        super.onDestroy()
    }

    override fun initListeners() {}

    /**
     * Passes the phone sheet's choice back to the activity. A chosen number goes into the shared
     * box, is filtered into the field with the cursor at its end, and the sheet closes. Closing
     * without a choice only dismisses it.
     */
    internal class PhoneNumberSelectionListener(
            private val strNomorHp: Ref.ObjectRef<String>,
            private val activity: TopupFormActivity
    ) : PhoneNumberSheet.PhoneNumberListener {
        override fun onPhoneNumberChosen(data: String) {
            strNomorHp.element = data
            activity.fillPhoneNumber(strNomorHp.element)
            activity.binding.etNumberPhone.setSelection(strNomorHp.element.length)
            activity.showBottomSheet.dismiss()
        }

        override fun onClose() {
            activity.showBottomSheet.dismiss()
        }
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
    }




    /**
     * Presenter-supplied text becomes the app bar title.
     */
    override fun showMessage(title: String) {
        binding.titleAppBarTextView.text = title
    }

    override fun createBinding(): TopupFormBinding {
        return TopupFormBinding.inflate(layoutInflater)
    }

    companion object {

        private val KEY_PHONE_NUMBER = "MOBILE PHONE NUMBER"
        private val KEY_MOBILE_PHONE_NUMBER = "MOTION PAY TYPE"
        private const val KEY_DATA_FROM_FAVORITE = "extra_data_from_favorite"
        /**
         * Sent, after integer filtering, as productid in every purchase request from this screen.
         */
        private const val KEY_TOPUP_PRODUCTID = "1298"

        /**
         * The VA type and phone number are added only when non-empty. The favorite extra is always
         * added, empty by default, and showFavorites ignores it when empty.
         */
        fun createIntent(
                context: Context,
                vaType: String = "",
                mobilePhoneNumber: String = "",
                favoriteNumber: String = ""
        ): Intent {
            return Intent(context, TopupFormActivity::class.java).apply {
                // The VA type is stored under two keys. The second one is the key read back as
                // calroRenType.
                if (vaType != "") {
                    putExtra("virtual_account_type", vaType)
                    putExtra(KEY_MOBILE_PHONE_NUMBER, vaType)
                }
                if (mobilePhoneNumber != "") {
                    putExtra(KEY_PHONE_NUMBER, mobilePhoneNumber)
                }
                putExtra(KEY_DATA_FROM_FAVORITE, favoriteNumber)
            }
        }
    }

    /**
     * Wraps the base context with the saved language before anything else, so strings and
     * resources resolve in that locale from the start.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.applySavedLanguage())
    }

}
