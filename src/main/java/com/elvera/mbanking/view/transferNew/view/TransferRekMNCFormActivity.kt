/*
 * Runs a transfer form where the user picks a source account, enters a beneficiary number (typed
 * or taken from a phone contact), an amount and a message, and then moves on to a confirmation
 * screen. initViews asks dataPackagePresenter for the accounts, and showItems fills the form from
 * a saved JSON payload or from a favorite passed in the intent. Continue starts a telco data
 * fetch. showVouchers then compares the beneficiary number with the provider prefixes, builds the
 * inquiry request, keeps a JSON copy of the transfer data and hands the request to
 * transferPresenter. showBeneficiary reads that stored JSON, so it only has data once showVouchers
 * has run. refreshContinueButton in the companion enables Continue from the current field values.
 */
package com.elvera.mbanking.view.transferNew.view

import android.Manifest
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.elvera.mbanking.R
import app.billing.model.PelveLinInquiryResponseResult
import app.billing.model.PaymentPelveLinTransferResult
import app.billing.model.ResultListResponse
import app.billing.model.VirtualAccountInquiryResult
import app.payment.model.FavoriteTransferItem
import app.ui.listener.BaseViewBindingActivity
import app.packagedata.PackageDataApiImpl
import com.elvera.mbanking.databinding.ActivityTransferRekMncFormBinding
import app.ui.sheet.PhoneNumberSheet
import app.ui.sheet.SourceAccountSheet2
import app.util2.groupWithSpacesDefaults
import app.util2.normalizePhoneNumber
import app.util2.parseAmountToLong
import app.util2.removeWhitespace
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import app.pelvelin.ui.PelveLinView
import app.pelvelin.model.PelveLinLookupWithBankList
import app.pelvelin.presenter.PelveLinContract
import app.feature.listener.RequestStatus
import app.datapackage.ui.DataPackageView
import app.transfer.inquiry.InquiryTrxData
import app.transfer.inquiry.InquiryTrxReq
import app.transfer.inquiry.InquiryTrxResp
import app.transfer.inquiry.TransferHistoryResponseModel
import app.passcode.callbacks.TransferPresenter
import app.transfer.listener.BeneficiaryAccountInputListener
import app.transfer.listener.ContactPickedListener
import app.transfer.listener.ContactPickerOpenListener
import app.transfer.listener.NominalInputListener
import app.transfer.listener.PermissionGrantedListener
import app.transfer.listener.MncSourceAccountListener
import app.transfer.listener.TransferView
import app.format.CurrencyFormatter
import app.format.setButtonEnabled
import app.format.setClickListener
import app.format.setVisible
import app.model.AccountDetail
import app.model.VATransferResponse
import app.account.model.AccountListSibsResp
import app.biller.model.PackageProviderItem
import app.biller.model.ProviderItem
import app.presentation.telco.TelcoPresenter
import app.presentation.telco.TelcoPresenterImpl
import app.ui.callbacks.CryptoHelper
import app.transfer.TransferDetail
import app.transfer.TransferOption
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import com.elvera.mbanking.view.dashboard.HomeActivity
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Implements three view interfaces, so many callbacks have empty bodies because this form has no
 * use for them.
 */
class TransferRekMNCFormActivity : BaseViewBindingActivity<ActivityTransferRekMncFormBinding>(), TransferView,
    PelveLinView, DataPackageView {

    /**
     * Public because the companion's refreshContinueButton reads the saved "nomorhp" preference
     * through it; it also stores the preferences written in showMessage2 and showBeneficiary.
     */
    val realmHelper: RealmHelper by inject()
    /**
     * Passed to TransferDetail.mapFrom in showItems to turn the saved payload into the favorite
     * model whose account numbers fill the form.
     */
    private val favoriteMapper: CryptoHelper by inject()
    /**
     * Both presenters receive this activity as a parameter; onPause disposes them and onDestroy
     * clears them.
     */
    private val dataPackagePresenter: PelveLinContract by inject { parametersOf(this) }
    private val transferPresenter: TransferPresenter by inject { parametersOf(this) }

    /**
     * Created on first use with its own RealmHelper built from the application context; onDestroy
     * detaches it.
     */
    private val loadingDialogPresenter: TelcoPresenter by lazy {
        TelcoPresenterImpl(
            this,
            PackageDataApiImpl(RealmHelper(RealmHelper.getRealm(applicationContext)))
        )
    }

    /**
     * Numbers read from the most recently picked contact; loadContactPhone clears the list before
     * each pick, so numbers never carry over between contacts.
     */
    private val contactPhones = mutableListOf<String>()
    private var sourceAccounts: List<AccountDetail> = emptyList()
    private val globals: GlobalPrefs by lazy {
        GlobalPrefs.getInstance()
    }

    /**
     * Filled by showVouchers and forwarded unchanged by showBeneficiary; it stays empty until a
     * showVouchers call has run.
     */
    private var inquiryRequestJson: String = ""
    /**
     * Set to true inside the prefix loop of showVouchers and reset to false at its end, so each
     * Continue tap starts unmatched.
     */
    private var hasMatchingPrefix = false
    /**
     * Set only at the end of showItems. The payload branch earlier in that same method therefore
     * sees the value from any previous call, which is false on the first call.
     */
    private var hasSingleSourceAccount: Boolean = false
    /**
     * Rebuilt on every showItems call with the current account list and the selected account
     * number.
     */
    @JvmField var sourceAccountDialog: SourceAccountSheet2? = null
    private var contactPickerDialog: PhoneNumberSheet? = null
    /**
     * Assigned right before each use in showMessage2 and showBeneficiary, so it is never read
     * before initialisation.
     */
    private lateinit var pendingKeyValue: TransferOption

    override fun createBinding(): ActivityTransferRekMncFormBinding {
        return ActivityTransferRekMncFormBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The accounts arrive later through showItems, which fills the form and builds the source
        // account sheet.
        dataPackagePresenter.loadAccounts(false)
    }

    override fun initListeners() = with(binding) {
        // The loading dialog opened here is closed in showVouchers, onMessage or onError,
        // depending on how the fetch ends.
        btnContinueToConfirmation.setClickListener {
            tools.showLoading(this@TransferRekMNCFormActivity)
            loadingDialogPresenter.fetchTelcoData(false, false)
        }

        // The source field only gets a click callback when more than one account is known; with a
        // single account the field is filled automatically.
        if (!hasSingleSourceAccount) {
            edtSourceAcc.setOnEditTextClickCallback(ContactPickerOpenListener(this@TransferRekMNCFormActivity))
        }
        edtBeneficiaryBankNum.setOnEditTextClickCallback(
            BeneficiaryAccountInputListener(this, this@TransferRekMNCFormActivity)
        )
        edtTransferNominal.setOnEditTextClickCallback(
            NominalInputListener(this, this@TransferRekMNCFormActivity)
        )
        // Opens the contact picker directly when READ_CONTACTS is already granted; otherwise it
        // requests the permission, and PermissionGrantedListener handles the answer.
        btnContact.setClickListener(true, action = {
            if (AppHelper.checkPermissionGranted(
                    this@TransferRekMNCFormActivity,
                    Manifest.permission.READ_CONTACTS
                )) {
                contactPickerLauncher.launch(null, null)
            } else {
                permissionLauncher.launch(Manifest.permission.READ_CONTACTS, null)
            }
        })

        // Only letters, digits and spaces are accepted in the transfer message.
        edtTransferMessage.setEditTextFilter("^[a-zA-Z0-9 ]*$")
    }

    /**
     * Both launchers are registered as property initialisers, so registration happens while the
     * activity is being constructed, as the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), PermissionGrantedListener(this@TransferRekMNCFormActivity)
    )

    @JvmField val contactPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickContact(), ContactPickedListener(this@TransferRekMNCFormActivity))

    /**
     * Expects a cursor positioned on the picked contact's row, then reads that contact's phone
     * rows and writes the chosen number into the beneficiary field.
     */
    fun loadContactPhone(cursor: Cursor) {
        contactPhones.clear()
        var selectedNumber = ""
        val id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
        val hasPhone =
            cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                .toInt()

        // A contact whose HAS_PHONE_NUMBER is "0" clears the beneficiary field and stops here.
        if (hasPhone != 1) {
            binding.edtBeneficiaryBankNum.setText("")
            return
        }

        // Looks up every phone row of the picked contact by its _ID; a null cursor leaves the
        // field untouched.
        val contactCursor = this.contentResolver?.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
            arrayOf(id),
            null
        )

        if (contactCursor != null) {
            while (contactCursor.moveToNext()) {
                // Each raw number is normalised using the country prefix and zero strings from
                // resources before it is stored.
                val phoneNumber = AppHelper.processPhoneNumberFromContact(
                    contactCursor.getString(
                        contactCursor.getColumnIndexOrThrow(
                            ContactsContract.CommonDataKinds.Phone.NUMBER
                        )
                    ),
                    getString(R.string.indonesia_phone_prefix),
                    getString(R.string.zero_number)
                )
                selectedNumber = phoneNumber
                contactPhones.add(phoneNumber)
            }

            // Several distinct numbers let the user choose one; otherwise the single number is used directly.
            val phoneToUse = if (contactPhones.size > 1) {
                // Removes duplicates case-insensitively and keeps the first occurrence in order.
                // For example, ["0812", "0812", "0813"] becomes ["0812", "0813"] and opens the
                // sheet, while ["0812", "0812"] collapses to one number that is used directly.
                val embeddedPhoneNum = arrayListOf<String>()
                embeddedPhoneNum.add(contactPhones[0])
                for (i in contactPhones.indices) {
                    var isInList = false
                    for (j in embeddedPhoneNum.indices) {
                        if (embeddedPhoneNum[j].equals(contactPhones[i], ignoreCase = true)) {
                            isInList = true
                            break
                        }
                    }
                    if (!isInList) {
                        embeddedPhoneNum.add(contactPhones[i])
                    }
                }
                if (embeddedPhoneNum.size > 1) {
                    // The sheet shows the current field text and the unique numbers. Choosing one
                    // writes it in groups of four, so "081234567890" becomes "0812 3456 7890".
                    contactPickerDialog = PhoneNumberSheet(
                        phoneNumber = binding.edtBeneficiaryBankNum.getText(),
                        value = embeddedPhoneNum,
                        listener = object : PhoneNumberSheet.PhoneNumberListener {
                            override fun onPhoneNumberChosen(phoneNumber: String) {
                                val data = phoneNumber
                                selectedNumber = data
                                binding.edtBeneficiaryBankNum.setText(selectedNumber.chunked(4).joinToString(" "))
                                binding.edtBeneficiaryBankNum.setEditTextSelection(binding.edtBeneficiaryBankNum.childCount)
                                contactPickerDialog?.dismiss()
                            }

                            override fun onClose() {
                                contactPickerDialog?.dismiss()
                            }
                        })
                    contactPickerDialog?.show(
                        supportFragmentManager,
                        contactPickerDialog?.tag
                    )
                    // A null result means the sheet callback fills the field later, so the direct
                    // write below is skipped.
                    null
                } else {
                    embeddedPhoneNum[0]
                }
            } else {
                contactPhones[0]
            }

            phoneToUse?.let {
                binding.edtBeneficiaryBankNum.setText(it.chunked(4).joinToString(" "))
                binding.edtBeneficiaryBankNum.setEditTextSelection(binding.edtBeneficiaryBankNum.childCount)
            }
            contactCursor.close()
        }
    }

    override fun showBankInfo(bankInfo: VirtualAccountInquiryResult) {
    }

    /**
     * Unlike the two methods below it, this one shows the loading dialog on true and dismisses it
     * on false.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            tools.showLoading(this@TransferRekMNCFormActivity)
        } else {
            tools.dismissDialog()
        }
    }

    override fun showLoading() {
        tools.dismissDialog()
    }

    override fun hideLoading() {
        tools.showLoading(this@TransferRekMNCFormActivity)
    }

    override fun showMessage2(key: String) {
        // Stores the key through realmHelper under the "363a" name instead of displaying it.
        pendingKeyValue = TransferOption("363a", key)
        realmHelper.savePref(pendingKeyValue)
    }

    fun navigateToHome() {
        val intent = Intent(this@TransferRekMNCFormActivity, HomeActivity::class.java)
        startActivity(intent)
        // finishAffinity closes this activity and the ones beneath it in the task, so Back from
        // home does not return to the form.
        finishAffinity()
    }

    override fun showItems(accounts: List<AccountDetail?>) {
        // Null entries are dropped before the list is stored and serialised for the source account
        // sheet.
        val sourceAccounts = accounts.filterNotNull()
        this.sourceAccounts = sourceAccounts
        val payload = globals.jsonPayload
        // A non-empty global payload takes priority over any favorite passed in the intent extra.
        if (payload != null && payload.length() != 0) {
            val gson = Gson()
            val dataObjteransfer = gson.fromJson(
                payload.toString(),
                TransferDetail::class.java,
            )

            val favoriteModel = dataObjteransfer.mapFrom(favoriteMapper)

            // Falls back to the first account when the saved one is not in the list. An empty
            // account list leaves the balance and product name unset.
            val sourceAccount = this.sourceAccounts.find { it.accNo == favoriteModel.getAccNo() }
                ?: this.sourceAccounts.firstOrNull()
            val accountBalance = sourceAccount?.accBal

            with(binding) {

                // The saved source account is written only when the single-account flag is already
                // true.
                if (favoriteModel.getAccNo().isNotEmpty() && hasSingleSourceAccount)
                    edtSourceAcc.setText(favoriteModel.getAccNo().groupWithSpacesDefaults())

                edtBeneficiaryBankNum.setText(favoriteModel.getBeneficeryAcc().groupWithSpacesDefaults())
                if (sourceAccount != null) {
                    tvAccBalance.setText(
                        CurrencyFormatter.formatCurrency(
                            accountBalance.parseAmountToLong()
                        )
                    )
                    tvSourceAccType.setText(sourceAccount.accProdName)
                }
            }
            // Clear the payload after use

            globals.jsonPayload = JSONObject()
        } else if (intent.getStringExtra("extra_data_from_favorite") != null) {

            val dataFromFavorite = Gson().fromJson(
                intent.getStringExtra("extra_data_from_favorite")!!,
                FavoriteTransferItem::class.java
            )

            with(binding) {

                // With exactly one account, its number, balance and product name are filled in
                // next to the favorite's beneficiary number.
                if (this@TransferRekMNCFormActivity.sourceAccounts.size == 1) {
                    this@TransferRekMNCFormActivity.sourceAccounts[0].let {
                        edtSourceAcc.setAccountNumber(it.accNo.groupWithSpacesDefaults())
                        this.tvAccBalance.setText(
                            CurrencyFormatter.formatCurrency(it.accBal.parseAmountToLong())
                        )
                        this.tvSourceAccType.setText(it.accProdName)
                    }

                }

                edtBeneficiaryBankNum.setText(dataFromFavorite.favoriteNumber.groupWithSpacesDefaults())
            }
        }

        // Opened when the source field is tapped, with the currently typed account preselected by
        // its number without spaces.
        sourceAccountDialog = SourceAccountSheet2.create(
            title = getString(R.string.dari_rekening),
            subTitle = getString(R.string.please_select_source_account),
            accNo = binding.edtSourceAcc.getText().removeWhitespace(),
            list = Gson().toJson(sourceAccounts),
        )

        sourceAccountDialog?.setSelectionListener(MncSourceAccountListener(this@TransferRekMNCFormActivity))

        // Runs after both branches and rewrites the balance with AppHelper.formatRupiahPrefixed,
        // replacing any text set above.
        if (sourceAccounts.size == 1) {
            val account = sourceAccounts[0]
            binding.edtSourceAcc.setAccountNumber(account.accNo.groupWithSpacesDefaults())
            binding.tvAccBalance.text = AppHelper.formatRupiahPrefixed(
                account.accBal.parseAmountToLong().toString()
            )
            binding.tvSourceAccType.setText(account.accProdName)
        }

        hasSingleSourceAccount = (sourceAccounts.size == 1)

        // The balance is shown only when one account fills the form; otherwise the "not chosen
        // yet" prompt is shown.
        setBalanceVisibility(!(sourceAccounts.size == 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        dataPackagePresenter.clearDisposables()
        transferPresenter.clearDisposables()
        loadingDialogPresenter.detach()
    }

    override fun onPause() {
        super.onPause()
        dataPackagePresenter.dispose()
        transferPresenter.dispose()
    }

    override fun showAccountDetail(inquiryTransferResponse: VATransferResponse) {
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        tools.dismissDialog()
        // Both failure callbacks close the loading dialog first, so it cannot stay open behind the
        // message or error dialog.
        showMessageDialog(tools, errorMessage) {}
    }

    override fun showDetail(paymentPelveLinTransferResult: PelveLinInquiryResponseResult?) {
    }

    override fun showTransferDetail(resultList: ResultListResponse) {
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        tools.dismissDialog()
        showErrorDialog(tools, e) {}
    }

    override fun showFilter(dataPackageResponse: PelveLinLookupWithBankList?) {
    }

    override fun showEmptyState() {
    }

    /**
     * True shows the "not chosen" text and hides the balance row and amount; false does the
     * opposite.
     */
    fun setBalanceVisibility(isNotHaveNewBalance: Boolean) = with(binding) {
        tvNotChooseAccYet.setVisible(isNotHaveNewBalance)
        llCurrentBalance.setVisible(!isNotHaveNewBalance)
        tvAccBalance.setVisible(!isNotHaveNewBalance)
    }

    override fun showVouchers(vouchers: List<ProviderItem>) {
        var phoneNumber = binding.edtBeneficiaryBankNum.getText().removeWhitespace()
        // A leading 62 becomes 0. For example, "62812345" becomes "0812345", because the first
        // "62" in a string that starts with it is the prefix itself.
        if (phoneNumber.startsWith("62")) phoneNumber = phoneNumber.replaceFirst("62", "0")

        vouchers.forEach {
            // Each provider value is used as a plain string prefix, not as a regular expression;
            // one match anywhere marks the number as a phone number.
            it.getRegexes().forEach { regex ->
                if (phoneNumber.startsWith(regex)) {
                    hasMatchingPrefix = true
                }
            }
        }

        // Sent to transferPresenter. A matched number goes out as a normalised beneficiary phone
        // number, and any other number is sent as an account number.
        val inquiryTransferRequest = InquiryTrxReq().apply {
            beneficaryBank = "485"
            sourceAccount = binding.edtSourceAcc.getText().removeWhitespace()
            uuid = realmHelper.getPref("6d24")
            if (hasMatchingPrefix) {
                beneficaryPhoneNo =
                    phoneNumber.normalizePhoneNumber()
            } else {
                beneficaryAcc = phoneNumber

            }
        }

        // A separate copy for the confirmation screen. It takes the beneficiary straight from the
        // field (spaces removed, leading 62 kept), the sanitised integer amount, the trimmed
        // message and the account type shown on screen.
        val json = InquiryTrxData().apply {
            beneficaryAcc = binding.edtBeneficiaryBankNum.getText().removeWhitespace()
            beneficaryBank = "485"
            sourceAccount = binding.edtSourceAcc.getText().removeWhitespace()
            uuid = realmHelper.getPref("6d24")
            val name = realmHelper.getPref("NamaNasabah")
            sourceaccname = name
            val trx = AppHelper.sanitizeData(binding.edtTransferNominal.getText(), "integer")
            trxamount = trx
            trxdesc = binding.edtTransferMessage.getText().trim().toString()
            beneBankName = "Example Finance"
            sourceBankName = "Example Finance"
            accountType = binding.tvSourceAccType.getText().toString().trim()
        }.let {
            Gson().toJson(it)
        }

        inquiryRequestJson = json

        // The loading dialog is closed before the inquiry request is handed over.
        tools.dismissDialog()

        transferPresenter.saveItem(inquiryTransferRequest)

        hasMatchingPrefix = false
    }

    override fun showBankList(promoList: AccountListSibsResp) {
    }

    override fun showHeader(bankList: PaymentPelveLinTransferResult?) {
    }

    override fun showTransferHistory(transaksi: List<TransferHistoryResponseModel>) {
    }

    override fun showMerchants(products: List<PackageProviderItem>) {
    }

    override fun showProgress() {
    }

    /**
     * Receives the inquiry result, saves its trxno, and opens the confirmation screen with the
     * request JSON stored by showVouchers plus this response as JSON. The form is not finished, so
     * Back returns to it.
     */
    override fun showBeneficiary(
        responseData: InquiryTrxResp
    ) {
        globals.glO_TF_TYPE = "X"
        responseData.let {
            pendingKeyValue = TransferOption("trxno", it.trxno)
            realmHelper.savePref(pendingKeyValue)

            val respJSON = Gson().toJson(it)

            val reqJSON = inquiryRequestJson

            val intent =
                Intent(this@TransferRekMNCFormActivity, TransferConfirmationActivity::class.java)
            intent.putExtra("EXTRA_TRANSFER_INQUIRY_REQ", reqJSON)
            intent.putExtra("EXTRA_TRANSFER_INQUIRY_RESPONSE", respJSON)
            startActivity(intent)
        }
    }


    companion object {
        const val NO_VALUE = 0

        /**
         * Disables Continue whenever the source, beneficiary or amount field is blank. Otherwise
         * Continue is enabled only if the beneficiary is not the user's own number or source
         * account.
         */
        fun refreshContinueButton(activity: TransferRekMNCFormActivity) {
            val binding = activity.binding

            var isValid = false

            val saveTrxno = activity.realmHelper.getPref("nomorhp")

            val sourceAcc = binding.edtSourceAcc.getText()
            val beneText = binding.edtBeneficiaryBankNum.getText()
            val beneAcc = beneText.removeWhitespace()
            // A leading 0 becomes 62 to match the stored number's form, so "0812 3456" is compared
            // as "628123456".
            val beneAcc00 = if (beneAcc.startsWith("0")) beneAcc.replaceFirst("0", "62") else beneAcc
            val nominal = binding.edtTransferNominal.getText()
            val requiredInputs = listOf(sourceAcc, beneText, nominal)

            for (i in requiredInputs.indices) {
                if (requiredInputs[i].isBlank()) {
                    activity.binding.btnContinueToConfirmation.setButtonEnabled(false)
                    return
                }
            }

            // The beneficiary must differ from the source account and from the user's own phone number.
            val isMobileSameNumber = (sourceAcc.trim().toString() == beneText.trim().toString())
                    || (beneAcc00 == saveTrxno)

            if (!isMobileSameNumber) isValid = true

            activity.binding.btnContinueToConfirmation.setButtonEnabled(isValid)
        }
    }
}
