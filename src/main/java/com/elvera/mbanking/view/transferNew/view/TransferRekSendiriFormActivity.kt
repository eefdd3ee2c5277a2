/*
 * Runs a form for moving money between the customer's own accounts. initViews asks sessionTracker
 * to load accounts and builds the source and beneficiary bottom sheets. The showItems and
 * showBankList callbacks fill sourceAccounts and beneAccounts and prefill the inputs from a stored
 * payload or a favorite extra. The continue button builds an inquiry request, keeps a JSON copy in
 * requestJson and passes the request to transferService.saveItem. showBeneficiary then opens
 * TransferConfirmationActivity with that JSON and the serialized response, so requestJson must be
 * set by the click before the response arrives.
 */
package com.elvera.mbanking.view.transferNew.view

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.binding.FormWithAreaBinding
import app.pelvelin.ui.PelveLinView
import app.pelvelin.model.PelveLinLookupWithBankList
import app.pelvelin.presenter.PelveLinContract
import app.feature.listener.RequestStatus
import app.transfer.inquiry.InquiryTrxData
import app.transfer.inquiry.InquiryTrxReq
import app.transfer.inquiry.InquiryTrxResp
import app.transfer.inquiry.TransferHistoryResponseModel
import app.passcode.callbacks.TransferPresenter
import app.transfer.listener.RekSendiriNextListener
import app.transfer.listener.RekSendiriNominalListener
import app.transfer.listener.RekSendiriSourceListener
import app.transfer.listener.SendiriSourceAccountListener
import app.transfer.listener.TransferView
import app.format.CurrencyFormatter
import app.format.setButtonEnabled
import app.format.setClickListener
import app.format.setVisible
import app.model.AccountDetail
import app.model.VATransferResponse
import app.account.model.AccountListSibsResp
import app.billing.model.PelveLinInquiryResponseResult
import app.billing.model.PaymentPelveLinTransferResult
import app.billing.model.ResultListResponse
import app.billing.model.VirtualAccountInquiryResult
import app.payment.model.FavoriteTransferItem
import app.ui.callbacks.CryptoHelper
import app.ui.sheet.SourceAccountSheet2
import app.transfer.TransferDetail
import app.transfer.TransferOption
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEditText
import com.elvera.mbanking.customview.MNCNewToolbar
import com.elvera.mbanking.customview.MNCTextArea
import com.elvera.mbanking.view.dashboard.HomeActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.util2.groupWithSpaces
import app.util2.parseAmountToLong
import app.util2.removeWhitespace
import app.util2.showErrorDialog
import app.util2.showMessageDialog

class TransferRekSendiriFormActivity : BaseViewBindingActivity<ViewBinding>(),
    TransferView, PelveLinView {

    /**
     * showItems sets this to true when exactly one source account exists. While true, showBankList
     * does not open the beneficiary picker and a stored payload may write the source field. Its
     * value when initListeners runs decides whether the source field gets a click callback.
     */
    @JvmField var sourceAccountSingle = false
    /**
     * Assigned only in showBeneficiary and showMessage2, each time right before it is saved
     * through realmHelper.
     */
    private lateinit var inquiryParam: TransferOption
    val realmHelper: RealmHelper by inject()
    private val userConfig: CryptoHelper by inject()
    /**
     * Koin injects this with the activity as its parameter, so the contract can call back into the
     * view methods below.
     */
    val sessionTracker: PelveLinContract by inject {
        parametersOf(
            this@TransferRekSendiriFormActivity
        )
    }
    val transferService: TransferPresenter by inject {
        parametersOf(
            this@TransferRekSendiriFormActivity
        )
    }
    /**
     * Holds the non-null accounts from the latest showItems. initViews serializes whatever it
     * holds at that moment into the source sheet.
     */
    private var sourceAccounts = listOf<AccountDetail>()
    /**
     * showBankList appends to this without clearing, so entries from earlier calls stay. Picker
     * selection or close replaces its contents with the sheet's fullAccountList.
     */
    @JvmField val beneAccounts = arrayListOf<AccountDetail>()
    @JvmField var emptyAccounts: List<AccountDetail> = listOf()

    @JvmField var initialized = true
    @JvmField var sourceAccountDialog: SourceAccountSheet2? = null
    @JvmField var beneficiaryDialog: SourceAccountSheet2? = null
    /**
     * Starts at 1 and is incremented only in showBankList. onMessage and onError treat 1 as "no
     * bank list received yet" and show the beneficiary sheet instead of an error dialog.
     */
    @JvmField var loadCount = 1

    private val globals by lazy { GlobalPrefs.getInstance() }

    /**
     * Stays empty until the continue button is pressed. It is then sent as
     * EXTRA_TRANSFER_INQUIRY_REQ when the inquiry succeeds.
     */
    private var requestJson: String = ""

    override fun hideLoading() {

    }

    override fun showFilter(data: PelveLinLookupWithBankList?) {

    }

    override fun showBankList(data: AccountListSibsResp) {
        // Incrementing first means any later failure reaches onMessage or onError with loadCount
        // above 1, so it is shown as a dialog.
        loadCount++
        val sourceAccounts = data.customerListAcc ?: arrayListOf()

        if (sourceAccounts.isNotEmpty()) {
            // Each entry is converted to an AccountDetail with number, balance, currency, type and
            // product name. A null customerListAcc becomes an empty list, so nothing is added.
            sourceAccounts.forEach {
                val account = AccountDetail(
                    it.accNo,
                    it.accBal,
                    it.accCurr,
                    it.accType,
                    it.accProdName
                )
                beneAccounts.add(account)
            }
        }

        val binding = binding as FormWithAreaBinding
        // Only a single candidate is auto-filled. It is grouped in fours, so "1234567890" becomes
        // "1234 5678 90".
        if (beneAccounts.isNotEmpty() && beneAccounts.size == 1) {
            binding.firstInput.setText(beneAccounts[0].accNo.chunked(4).joinToString(" "))
        }

        tools.dismissDialog()
        // The sheet is created with the beneficiary text as accNo. Its excludedAccountNumber is
        // then overwritten with the current source number before it is shown.
        if (!sourceAccountSingle) {
            this.showAccountPicker(
                accounts = beneAccounts,
                title = getString(R.string.recipient_account_label),
                tag = getString(R.string.silakan_pilih_rekening_tujuan),
                excludeAccount = removeWhitespace(binding.firstInput.text)
            )
            beneficiaryDialog?.excludedAccountNumber = removeWhitespace(binding.secondInput.text)
            beneficiaryDialog?.show(supportFragmentManager, beneficiaryDialog?.tag)
        }
    }

    override fun showBeneficiary(data: InquiryTrxResp) {
        // The value is written unchanged to the global prefs before navigation.
        globals.glO_TF_TYPE = "W"
        // The server's trxno is stored under the "trxno" option so later screens can read it from
        // realm.
        this.inquiryParam = TransferOption("trxno", data.trxno)
        realmHelper.savePref(inquiryParam)
        val convertString = Gson().toJson(data)
        val intent = Intent(this, TransferConfirmationActivity::class.java)
        intent.putExtra("EXTRA_TRANSFER_INQUIRY_REQ", requestJson)
        intent.putExtra("EXTRA_TRANSFER_INQUIRY_RESPONSE", convertString)
        startActivity(intent)
    }

    override fun showProgress() {}

    override fun initViews(bundle: Bundle?) {
        // Loading starts before either sheet exists. The source sheet therefore gets the
        // sourceAccounts contents as they stand when this line returns.
        sessionTracker.loadAccounts(false)
        // The source sheet receives the current source number as accNo and is flagged as not a
        // beneficiary list. Its selection goes to SendiriSourceAccountListener.
        sourceAccountDialog =
            SourceAccountSheet2.create(
                title = getString(R.string.dari_rekening),
                subTitle = getString(R.string.please_select_source_account),
                accNo = removeWhitespace((binding as FormWithAreaBinding).secondInput.text),
                list = Gson().toJson(sourceAccounts),
                isBeneficiary = false
            )
        sourceAccountDialog!!.setSelectionListener(SendiriSourceAccountListener(this))
        this.showAccountPicker(
            accounts = beneAccounts,
            title = getString(R.string.recipient_account_label),
            tag = getString(R.string.silakan_pilih_rekening_tujuan),
            excludeAccount = removeWhitespace((binding as FormWithAreaBinding).firstInput.text)
        )
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        // On the first load a failure only clears the loading dialog and opens the beneficiary
        // sheet. That sheet may still hold the list built in initViews.
        if (loadCount == 1) {
            tools.dismissDialog()
            beneficiaryDialog?.show(supportFragmentManager, beneficiaryDialog?.tag)
        } else {
            showMessageDialog(tools, errorMessage, null, 0, null, {})
        }
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        // Uses the same loadCount rule as onMessage, but shows the throwable through
        // showErrorDialog once a bank list has arrived.
        if (loadCount == 1) {
            tools.dismissDialog()
            beneficiaryDialog?.show(supportFragmentManager, beneficiaryDialog?.tag)
        } else {
            showErrorDialog(tools, e, {})
        }
    }

    override fun showMessage2(key: String) {
        // The key is stored as an option named "363a" and saved the same way as trxno.
        this.inquiryParam = TransferOption("363a", key)
        realmHelper.savePref(inquiryParam)
    }

    override fun showDetail(data: PelveLinInquiryResponseResult?) {

    }

    override fun showTransferDetail(data: ResultListResponse) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy(). Both presenters are told to clear their disposables.
        sessionTracker.clearDisposables()
        transferService.clearDisposables()
    }

    override fun onPause() {
        super.onPause()
        // Each pause disposes both presenters. This runs on every pause, not only when the screen
        // closes.
        sessionTracker.dispose()
        transferService.dispose()
    }

    override fun initListeners() {
        val binding = binding as FormWithAreaBinding
        // The click builds two objects from the same fields. req is what transferService.saveItem
        // receives. selectedData adds name, amount, message, bank names and account type, and is
        // kept only as JSON for the confirmation screen.
        binding.button.setClickListener {
            val req = InquiryTrxReq()
            // removeWhitespace strips the grouping spaces added when numbers are shown, so "1234
            // 5678" is sent as "12345678".
            req.beneficaryAcc = removeWhitespace(binding.firstInput.text)
            req.beneficaryBank = "485"
            req.sourceAccount = removeWhitespace(binding.secondInput.text)
            // Both objects take the uuid from the same realm pref, so they carry the same value.
            req.uuid = realmHelper.getPref("6d24")

            val selectedData = InquiryTrxData()
            selectedData.beneficaryAcc = removeWhitespace(binding.firstInput.text)
            selectedData.beneficaryBank = "485"
            selectedData.sourceAccount = removeWhitespace(binding.secondInput.text)
            selectedData.uuid = realmHelper.getPref("6d24")
            selectedData.sourceaccname =
                realmHelper.getPref("NamaNasabah")
            // The nominal text is passed through sanitizeData with the "integer" mode before being
            // stored as trxamount.
            selectedData.trxamount = AppHelper.sanitizeData(binding.thirdInput.text, "integer")
            selectedData.trxdesc = binding.textArea.text.trim().toString()
            selectedData.beneBankName = "Northwind Trust"
            selectedData.sourceBankName = "Northwind Trust"
            selectedData.accountType = binding.thirdText.text.toString().trim()

            val convertToString = Gson().toJson(selectedData)
            // Must be set before saveItem, because showBeneficiary reads it once the inquiry
            // returns.
            requestJson = convertToString

            transferService.saveItem(req)
        }

        if (!sourceAccountSingle) {
            // The source field only opens a picker when more than one source account was known at
            // this point.
            binding.secondInput.setOnEditTextClickCallback(RekSendiriSourceListener(this))
        }

        binding.firstInput.setOnEditTextClickCallback(RekSendiriNextListener(this, binding))

        binding.thirdInput.setOnEditTextClickCallback(RekSendiriNominalListener(binding, this))

        // Only letters, digits and spaces pass the message filter. For example, "Bayar #1" is
        // rejected because of "#".
        binding.textArea.setEditTextFilter("^[a-zA-Z0-9 ]*$")
    }

    override fun showItems(accounts: List<AccountDetail?>) {
        val sourceAccounts = accounts.filterNotNull()
        this.sourceAccounts = sourceAccounts
        val jsonObj = globals.jsonPayload
        // A non-empty stored payload takes priority over a favorite passed in the intent.
        if (jsonObj != null && jsonObj.length() != 0) {
            val gson = Gson().fromJson(jsonObj.toString(), TransferDetail::class.java)
            val fixedData = gson.mapFrom(userConfig)
            // Looks for the account matching the payload's source number. If there is none it
            // falls back to the first account, and the list being empty leaves it null.
            val matchingAccountData =
                sourceAccounts.find { it.accNo == fixedData.getAccNo() }
                    ?: sourceAccounts.firstOrNull()

            val foundsStr = matchingAccountData?.accBal
            (binding as FormWithAreaBinding).run {
                // The payload's source number is only written when there is a single source
                // account. Otherwise the user picks it.
                if (fixedData.getAccNo().isNotEmpty()) {
                    if (sourceAccountSingle) {
                        secondInput.setText(fixedData.getAccNo().groupWithSpaces())
                    }
                }
                // The beneficiary always comes from the payload, even when the matched source
                // account is null.
                firstInput.setText(fixedData.getBeneficeryAcc().groupWithSpaces())
                if (matchingAccountData != null) {
                    firstText.text =
                        CurrencyFormatter.formatCurrency(parseAmountToLong(foundsStr))
                    thirdText.text =
                        matchingAccountData.accProdName
                }
            }
        } else {
            val jsonString = intent.getStringExtra("extra_data_from_favorite")
            if (jsonString != null) {
                val data = Gson().fromJson(jsonString, FavoriteTransferItem::class.java)
                (binding as FormWithAreaBinding).run {
                    // With a favorite, the source fields are filled only when there is exactly one
                    // account. The beneficiary is filled from favoriteNumber either way.
                    if (sourceAccounts.size == 1) {
                        val acc = sourceAccounts[0]
                        firstText.text =
                            CurrencyFormatter.formatCurrency(parseAmountToLong(acc.accBal))
                        thirdText.text =
                            acc.accProdName
                        secondInput.setText(acc.accNo.groupWithSpaces())
                    }
                    firstInput.setText(data.favoriteNumber.groupWithSpaces())
                }
            }
        }

        val isSingleAccount = sourceAccounts.size == 1
        // This runs after both branches and overwrites the balance text with formatRupiahPrefixed.
        // A single account therefore always ends with that format and with setAccountNumber on the
        // source field.
        if (isSingleAccount) {
            val data = sourceAccounts[0]
            (binding as FormWithAreaBinding).run {
                secondInput.setAccountNumber(data.accNo.groupWithSpaces())
                firstText.text =
                    AppHelper.formatRupiahPrefixed(parseAmountToLong(data.accBal).toString())
                thirdText.text =
                    data.accProdName
            }
        }

        // Single account: setBalanceVisibility(false) hides secondText and shows the balance
        // container and firstText. Two or more accounts do the reverse.
        sourceAccountSingle = isSingleAccount
        setBalanceVisibility(!isSingleAccount)
    }

    override fun showHeader(data: PaymentPelveLinTransferResult?) {

    }

    override fun showBankInfo(data: VirtualAccountInquiryResult) {

    }

    override fun showAccountDetail(data: VATransferResponse) {

    }


    override fun showTransferHistory(data: List<TransferHistoryResponseModel>) {

    }

    fun navigateToHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        // finishAffinity closes this activity and the ones below it in the task, so HomeActivity
        // is the only screen left.
        finishAffinity()
    }

    fun setBalanceVisibility(show: Boolean) {
        (binding as FormWithAreaBinding).run {
            secondText.setVisible(show)
            container.setVisible(!show)
            firstText.setVisible(!show)

        }
    }

    override fun showLoading() {}

    override fun showEmptyState() {}

    fun showAccountPicker(
        accounts: List<AccountDetail>,
        title: String,
        tag: String,
        excludeAccount: String
    ) {
        // Each call replaces beneficiaryDialog with a new sheet. Callers that show it afterwards
        // use this latest instance.
        beneficiaryDialog =
            SourceAccountSheet2.create(
                title = title,
                subTitle = tag,
                accNo = excludeAccount,
                list = Gson().toJson(accounts),
                isBeneficiary = true
            )
        beneficiaryDialog!!.setSelectionListener(object :
            SourceAccountSheet2.SourceAccountListener {
            override fun onItemSelected(account: AccountDetail) {
                val binding = binding as FormWithAreaBinding
                // The chosen number is shown grouped in fours. beneAccounts is then refilled from
                // the sheet's fullAccountList rather than the list passed in.
                binding.firstInput.setText(account.accNo.chunked(4).joinToString(" "))
                beneAccounts.clear()
                val getList = beneficiaryDialog?.fullAccountList?.toList()
                getList?.let { beneAccounts.addAll(it) }
                beneficiaryDialog?.dismiss()
                // The continue button is re-evaluated after selection, because the beneficiary
                // field has just changed.
                refreshContinueButton(this@TransferRekSendiriFormActivity)
            }

            override fun onReload() {
                return
            }

            // Closing without a choice also refills beneAccounts from the sheet. It then calls
            // setInactive(true) on both the source and beneficiary inputs.
            override fun onClose() {
                beneAccounts.clear()
                val getList = beneficiaryDialog?.fullAccountList?.toList()
                getList?.let { beneAccounts.addAll(it) }
                beneficiaryDialog?.dismiss()
                (binding as FormWithAreaBinding).run {
                    secondInput.setInactive(true)
                    firstInput.setInactive(true)
                }
            }

        })
    }

    override fun createBinding(): ViewBinding {
        // The layout is inflated without a parent, and each required view is looked up in turn.
        val view = layoutInflater.inflate(R.layout.activity_transfer_rek_sendiri_form, null, false)
        // id always holds the id of the last lookup. When a view is not found, the exception below
        // names the first one that failed.
        var id = R.id.btn_continue_to_confirmation
        val button = view.findViewById<Button>(id)
        if (button != null) {
            id = R.id.edt_beneficiary_bank_num
            val beneficiaryInput = view.findViewById<MNCNewEditText>(id)
            if (beneficiaryInput != null) {
                id = R.id.edt_source_acc
                val sourceInput = view.findViewById<MNCNewEditText>(id)
                if (sourceInput != null) {
                    id = R.id.edt_transfer_message
                    val messageArea = view.findViewById<MNCTextArea>(id)
                    if (messageArea != null) {
                        id = R.id.edt_transfer_nominal
                        val nominalInput = view.findViewById<MNCNewEditText>(id)
                        if (nominalInput != null) {
                            id = R.id.ll_current_balance
                            val container = view.findViewById<LinearLayout>(id)
                            if (container != null) {
                                id = R.id.toolbar_bi_fast_form
                                val toolbar = view.findViewById<MNCNewToolbar>(id)
                                if (toolbar != null) {
                                    id = R.id.tv_acc_balance
                                    val balanceText = view.findViewById<TextView>(id)
                                    if (balanceText != null) {
                                        id = R.id.tv_not_choose_acc_yet
                                        val notChosenText = view.findViewById<TextView>(id)
                                        if (notChosenText != null) {
                                            id = R.id.tv_source_acc_type
                                            val accountTypeText = view.findViewById<TextView>(id)
                                            if (accountTypeText != null) {
                                                // The root is cast to LinearLayout, so the layout's
                                                // root element must be a LinearLayout or this cast
                                                // throws.
                                                return FormWithAreaBinding(
                                                    view as LinearLayout,
                                                    button,
                                                    beneficiaryInput,
                                                    sourceInput,
                                                    messageArea,
                                                    nominalInput,
                                                    container,
                                                    toolbar,
                                                    balanceText,
                                                    notChosenText,
                                                    accountTypeText
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setLoading(show: Boolean) {
        // true shows the loading dialog through tools and false dismisses it. This is the same
        // dismissDialog used in showBankList and the error callbacks.
        if (show) tools.showLoading(this) else tools.dismissDialog()
    }

    companion object {
        const val NO_VALUE = 0

        // Enables the continue button only when source, beneficiary and nominal are all filled.
        @JvmStatic
        fun refreshContinueButton(activity: TransferRekSendiriFormActivity) {
            val binding = activity.binding as FormWithAreaBinding
            // isNullOrBlank means text made only of spaces counts as empty and keeps the button
            // disabled.
            val allFilled =
                listOf(
                    binding.secondInput,
                    binding.firstInput,
                    binding.thirdInput
                ).all { !it.text.isNullOrBlank() }

            binding.button.setButtonEnabled(allFilled)
        }
    }

}
