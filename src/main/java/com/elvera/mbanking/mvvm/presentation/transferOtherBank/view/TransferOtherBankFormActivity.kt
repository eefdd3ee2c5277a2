/*
 * Runs the form for a transfer to another bank. The user picks a source account, beneficiary bank,
 * account number, amount and transfer method, and the activity then either opens a confirmation
 * screen or sends an inquiry request through the view model. Form state sits in public mutable
 * fields. The helper callback classes are built with this activity, and most of them also receive
 * the binding. initViews starts data collection and builds the source account picker, and
 * initListeners wires every field. updateContinueButton gates the continue button, and
 * navigateToConfirmation packs the form into a transfer model plus a display model for the next
 * activity.
 */
package com.elvera.mbanking.mvvm.presentation.transferOtherBank.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.elvera.mbanking.R
import com.elvera.mbanking.mvvm.presentation.favorite.view.ListFavoritActivity
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.ActivityTransferAntarBankFormBinding
import app.ui.sheet.BankListSheet
import app.ui.sheet.SourceAccountSheet2
import app.ui.sheet.TransferMethodSheet
import app.payment.model.BankItemAndMethodItem
import app.payment.model.TransferMethodItem
import app.payment.model.detail.DetailPaymentItem
import app.payment.model.detail.GeneralUIConfirmationModel
import app.transfer.model.TransferConfirmationModel
import app.transfer.request.PelveLinInquiryRequest
import app.transfer.request.TransferOtherBankInquiryRequest
import app.model.AccountDetail
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import app.util2.collectWhenStarted
import app.util2.formatAccountNumber
import app.util2.parseAmountToLong
import app.util2.removeWhitespace
import app.util2.replaceDelimitedPart
import app.util2.showAccountPicker
import app.util2.splitAndJoin
import app.format.formatAmount
import app.format.formatCurrency
import app.format.setButtonEnabled
import app.format.setClickListener
import app.transfer.otherbank.callbacks.BankSelectClickListener
import app.transfer.otherbank.callbacks.BankSheetClickListener
import app.transfer.otherbank.callbacks.BeneficiaryAccountNumberClickListener
import app.transfer.otherbank.callbacks.EmptySourceAccountWarning
import app.transfer.otherbank.callbacks.NavigateHomeAndFinish
import app.transfer.otherbank.callbacks.NoOpReceiptHandler
import app.transfer.otherbank.callbacks.PurposeFieldClickListener
import app.transfer.otherbank.callbacks.SourceAccountChangeHandler
import app.transfer.otherbank.callbacks.TransferNominalClickListener
import app.transfer.otherbank.callbacks.TransferOtherBankAccountMatchListener
import app.transfer.otherbank.callbacks.TransferOtherBankBeneficiaryClickListener
import app.transfer.otherbank.callbacks.TransferOtherBankSheetClickListener
import app.transfer.otherbank.callbacks.TransferOtherBankSubmitClickListener
import app.transfer.otherbank.callbacks.TransferOtherBankCollectData
import app.model.GeneralOptionModel
import app.util2.getSavedLanguage
import transfer.otherbank.viewmodel.TransferOtherBankViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * Every callback object built below receives this activity as an argument, which is why
 * selectedBank, bankList, the error flags and the other state are public members rather than
 * private ones.
 */
class TransferOtherBankFormActivity : BaseViewBindingActivity<ActivityTransferAntarBankFormBinding>() {

    var bankSheet: BankListSheet? = null
    var transferMethodSheet: TransferMethodSheet? = null
    /** The transfer purposes (BI-FAST), loaded once per screen. */
    var purposeList: List<GeneralOptionModel> = listOf()
    /**
     * This is a getter, so getSavedLanguage() runs on every read and picks up the current saved
     * language instead of a value cached when the screen opened.
     */
    val languageCode: String get() = getSavedLanguage()
    /**
     * Every branch of updateContinueButton needs this to be non-null. navigateToConfirmation,
     * submitInquiry and the PELVELIN inquiry all do nothing while it is null.
     */
    var selectedBank: BankItemAndMethodItem? = null
    /**
     * The continue button's click does nothing while this is null. Its name picks the confirmation
     * or inquiry path, and its fee is forwarded to navigateToConfirmation.
     */
    var transferData: TransferMethodItem? = null
    /**
     * This is assigned in initViews. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sourceAccountPicker: SourceAccountSheet2
    val realmHelper: RealmHelper by inject()
    /**
     * The GlobalPrefs instance is fetched on first access only, then reused.
     */
    val preferences: GlobalPrefs by lazy {
        GlobalPrefs.getInstance()
    }
    @JvmField var nameErrorShown = false
    @JvmField var beneficiaryBankErrorShown = false
    @JvmField var bankNumErrorShown = false
    @JvmField var nominalErrorShown = false
    var amountErrorShown = false
    val viewModel: TransferOtherBankViewModel by viewModel()
    var accounts: List<AccountDetail> = listOf()
    @JvmField var bankList: List<BankItemAndMethodItem> = listOf()
    /**
     * This starts empty. It is sent as the purpose in the PELVELIN inquiry, and it goes into the
     * confirmation model only when the purpose field is non-blank.
     */
    var defaultPurpose: String = ""
    /**
     * The pattern accepts only letters, digits and spaces, including the empty string. Note that
     * this one is applied to the transfer message field, not to a name field.
     */
    var accountNameFilter = "^[a-zA-Z0-9 ]*$"
    /**
     * The same pattern is applied to the beneficiary name field in initListeners.
     */
    var bankNameFilter = "^[a-zA-Z0-9 ]*$"
    /**
     * This is passed unchanged into TransferConfirmationModel for the RTGS and SKN paths, and it
     * stays empty until something assigns it.
     */
    var transferCode = ""

    override fun createBinding() = ActivityTransferAntarBankFormBinding.inflate(layoutInflater)

    /**
     * The launcher is registered in a property initializer, so registration happens while the
     * activity is constructed, before it reaches STARTED, as AndroidX requires. Results from the
     * favorites screen go to TransferOtherBankAccountMatchListener.
     */
    val favoriteLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        TransferOtherBankAccountMatchListener(this)
    )

    override fun initViews(savedInstanceState: Bundle?) {
        collectWhenStarted {
            // A new collector object is built with both the lambda's receiver and this activity,
            // and collectAll is called on it.
            TransferOtherBankCollectData(this, this@TransferOtherBankFormActivity).collectAll()
        }

        binding.apply {
            // Initialize source account picker
            val accountList = viewModel.banks
            val description = resources.getString(R.string.dari_rekening)
            val title =
                resources.getString(R.string.please_select_source_account)
            val sourceAccountOptionField =
                Pair(edtSourceAcc, layoutCurrentBalance)
            // The picker lists viewModel.banks and shows the chosen account in the edtSourceAcc
            // and layoutCurrentBalance pair. The four handlers are passed in a fixed order:
            // receipt, account change, empty-list warning, and navigation home.
            sourceAccountPicker = showAccountPicker(
                accountList,
                description,
                title,
                sourceAccountOptionField,
                NoOpReceiptHandler,
                SourceAccountChangeHandler(this@TransferOtherBankFormActivity,
                    this
                ),
                EmptySourceAccountWarning(this,
                    this@TransferOtherBankFormActivity),
                NavigateHomeAndFinish(this@TransferOtherBankFormActivity)
            )
        }
    }

    override fun initListeners() {
        binding.apply {
            // The method name is matched as an exact, case-sensitive string. For example,
            // "TRANSFER RTGS" reaches navigateToConfirmation with the fee from transferData, while
            // any other unlisted name falls through to submitInquiry.
            btnContinueToConfirmation.setClickListener {
                transferData?.let { method ->
                    // Transaction codes: 815 for RTGS, 814 for SKN
                    when (method.name) {
                        "TRANSFER RTGS" -> {
                            navigateToConfirmation(
                                edtBeneName.text,
                                method.fee,
                                "815",
                                transferCode
                            )
                        }
                        "TRANSFER SKN" -> {
                            navigateToConfirmation(
                                edtBeneName.text,
                                method.fee,
                                "814",
                                transferCode
                            )
                        }
                        "TRANSFER PELVELIN" -> {
                            // PELVELIN skips navigation here and sends an inquiry through the view
                            // model. Without a selected bank, nothing happens.
                            selectedBank?.let { bank ->
                                val data = PelveLinInquiryRequest(
                                    AppHelper.sanitizeData(edtTransferNominal.text, "integer"),
                                    realmHelper.getPref("nomorhp"),
                                    defaultPurpose,
                                    edtTransferMessage.text,
                                    bank.bankName,
                                    edtBeneficiaryBankNum.text.removeWhitespace(),
                                    bank.biCode,
                                    realmHelper.getPref("c318"),
                                    bank.bicCode,
                                    edtSourceAcc.text.removeWhitespace(),
                                    "BUMIIDJA"
                                )
                                // The PELVELIN request carries the sanitized amount, two stored
                                // preferences, the purpose, the message, the bank's codes, and the
                                // whitespace-free beneficiary and source account numbers.
                                viewModel.requestEvents.tryEmit(data)
                            }
                        }
                        else -> {
                            // submitInquiry emits nothing unless viewModel.method is non-empty and
                            // the selected bank has a biCode.
                            submitInquiry()
                        }
                    }
                }
            }

            edtTransferMessage.setEditTextFilter(accountNameFilter)
            edtBeneName.setEditTextFilter(bankNameFilter)

            // Each field below hands its tap to a dedicated callback object. The constructors take
            // the binding, this activity, or both, in the order shown.
            edtSourceAcc.setOnEditTextClickCallback(
                TransferOtherBankSheetClickListener(this@TransferOtherBankFormActivity)
            )

            edtBeneficiaryBank.setOnEditTextClickCallback(
                BankSheetClickListener(this@TransferOtherBankFormActivity)
            )

            edtTransferMethod.setOnEditTextClickCallback(
                TransferOtherBankSubmitClickListener(
                    this, this@TransferOtherBankFormActivity
                )
            )
            edtBeneficiaryBankNum.setOnEditTextClickCallback(
                BeneficiaryAccountNumberClickListener(
                    this, this@TransferOtherBankFormActivity
                )
            )
            edtTransferNominal.setOnEditTextClickCallback(
                TransferNominalClickListener(
                    this, this@TransferOtherBankFormActivity
                )
            )
            edtTransactionPurpose.setOnEditTextClickCallback(
                PurposeFieldClickListener(
                    this@TransferOtherBankFormActivity, this
                )
            )

            edtBeneKewarganegaraan.setOnEditTextClickCallback(
                BankSelectClickListener(this, this@TransferOtherBankFormActivity))

            edtBeneStatusKepundudukan.setOnEditTextClickCallback(
                TransferOtherBankBeneficiaryClickListener(
                    this, this@TransferOtherBankFormActivity
                )
            )

            // The favorites list opens with PARAM_LIST set to "TRANSFER OFF US". The chosen entry
            // comes back through the listener registered with favoriteLauncher, and the safe call
            // skips the launch if the launcher is null.
            btnFav.setClickListener {
                val intent = Intent(this@TransferOtherBankFormActivity,
                    ListFavoritActivity::class.java)
                intent.putExtra("PARAM_LIST", "TRANSFER OFF US")
                favoriteLauncher?.launch(intent, null)
            }

            // Once the account number is non-blank, a pending error is cleared and btnFav gets
            // back its gray border, since the error state also restyled that button.
            edtBeneficiaryBankNum.setOnTextChangeListener {
                if (!edtBeneficiaryBankNum.text.isBlank()) {
                    if (bankNumErrorShown) {
                        bankNumErrorShown = false
                        btnFav.background = ContextCompat.getDrawable(
                            this@TransferOtherBankFormActivity, R.drawable.bg_border_gray_input
                        )
                        edtBeneficiaryBankNum.setInfoMessage(null, R.color.colorTextError)
                    }

                    // `&&` binds before `||`, so this reduces to "method is RTGS or SKN". Only
                    // those two methods are cleared when the account number is edited, and the
                    // user has to pick the method again. A PELVELIN or other selection stays.
                    if (viewModel.method != "" && viewModel.method == "TRANSFER RTGS" || viewModel.method == "TRANSFER SKN") {
                        // The view model's type and the visible method text are cleared together,
                        // so the form does not show a method the view model no longer holds.
                        viewModel.setType("")
                        edtTransferMethod.setText("")
                    }
                }
            }

            // This clears the amount error only once the field has text, so a field that is still
            // empty keeps its message.
            edtTransferNominal.setOnTextChangeListener {
                if (!edtTransferNominal.text.isBlank()) {
                    if (nominalErrorShown) {
                        nominalErrorShown = false
                        edtTransferNominal.setInfoMessage(null, R.color.colorTextError)
                    }
                }
            }

            // This follows the same rule as the amount field: the bank error message and its flag
            // are reset only for non-blank text.
            edtBeneficiaryBank.setOnTextChangeListener {
                if (!edtBeneficiaryBank.text.isBlank()) {
                    if (beneficiaryBankErrorShown) {
                        beneficiaryBankErrorShown = false
                        edtBeneficiaryBank.setInfoMessage(null, R.color.colorTextError)
                    }
                }
            }

            // Only changes to the name field recompute the continue button here. The other fields
            // rely on their callbacks or on showBeneficiaryInfo to do so.
            edtBeneName.setOnTextChangeListener {
                updateContinueButton()
            }
        }
    }


    /**
     * The source and beneficiary account numbers are sent without whitespace, along with the
     * bank's biCode and a stored preference. Nothing is emitted when the method is empty, no bank
     * is selected, or the bank's biCode is null, because let then yields null.
     */
    fun submitInquiry() {
        if (viewModel.method != "") {
            if (selectedBank != null) {
                val data = selectedBank!!.biCode?.let {
                    TransferOtherBankInquiryRequest(
                        binding.edtSourceAcc.text.removeWhitespace(),
                        binding.edtBeneficiaryBankNum.text.removeWhitespace(),
                        it,
                        realmHelper.getPref("6d24")
                    )
                }

                if (data != null) {
                    viewModel.transferEvents.tryEmit(data)
                }
            }
        }
    }

    /**
     * The citizenship and residency fields are filled with fixed defaults first. The name is then
     * built from swiftCode with the fourth space-delimited part lowercased under Locale.ROOT, and
     * finally sanitized as a "string".
     */
    fun showBeneficiaryInfo(swiftCode: String) {
        preferences.refreshToken = "Y"
        preferences.sessionToken = "Y"

        binding.apply {
            edtBeneKewarganegaraan.setText(getString(R.string.wni))
            edtBeneStatusKepundudukan.setText(getString(R.string.resident))
            try {
                // If splitting or sanitizing throws, the exception is swallowed. The name keeps
                // whatever text it had reached, and updateContinueButton is not called.
                edtBeneName.setText(swiftCode.splitAndJoin().replaceDelimitedPart(" ", 4) {
                    it.lowercase(Locale.ROOT)
                })
                // Sanitizing reads back the text that was just set, so it filters the already
                // transformed name.
                edtBeneName.setText(AppHelper.sanitizeData(edtBeneName.text, "string"))
                updateContinueButton()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Every method needs a selected bank. RTGS and SKN also need the beneficiary name, citizenship
     * and residency. PELVELIN needs a purpose but no name. Any other method needs only the five base
     * fields.
     */
    fun updateContinueButton() {
        // For example, with method "TRANSFER PELVELIN" and every field filled except the purpose,
        // all() returns false and the button stays disabled. With method "" the else branch checks
        // only the five base fields.
        binding.apply {
            // Required fields depend on the selected transfer method
            btnContinueToConfirmation.setButtonEnabled(
                when (viewModel.method) {
                    "TRANSFER RTGS", "TRANSFER SKN" -> {
                        listOf(
                            edtSourceAcc,
                            edtBeneficiaryBankNum,
                            edtTransferNominal,
                            edtBeneficiaryBank,
                            edtBeneName,
                            edtBeneKewarganegaraan,
                            edtBeneStatusKepundudukan,
                            edtTransferMethod
                        ).all { field -> field.text.isNotBlank() } && selectedBank != null
                    }
                    "TRANSFER PELVELIN" -> {
                        listOf(
                            edtSourceAcc,
                            edtBeneficiaryBankNum,
                            edtTransferNominal,
                            edtBeneficiaryBank,
                            edtTransactionPurpose,
                            edtTransferMethod
                        ).all { field -> field.text.isNotBlank() } && selectedBank != null
                    }
                    else -> {
                        listOf(
                            edtSourceAcc,
                            edtBeneficiaryBankNum,
                            edtTransferNominal,
                            edtBeneficiaryBank,
                            edtTransferMethod
                        ).all { field -> field.text.isNotBlank() } && selectedBank != null
                    }
                }
            )
        }
    }

    /**
     * The whole method does nothing when no bank is selected. nama and fee come from the caller,
     * while every other value is read from the binding, the stored customer name, or the selected
     * bank.
     */
    fun navigateToConfirmation(nama: String, fee: String?, methodCode: String, transferCode: String) {
        selectedBank?.let { bank ->
            val sourceAcc = ""
            val confirmationData = TransferConfirmationModel(
                realmHelper.getPref("NamaNasabah"),
                binding.edtSourceAcc.text.removeWhitespace(),
                binding.layoutCurrentBalance.tvProductName.text.toString(),
                nama,
                binding.edtBeneficiaryBankNum.text.removeWhitespace(),
                bank.bankName,
                bank.biCode,
                bank.bicCode,
                "",
                AppHelper.sanitizeData(binding.edtTransferNominal.text, "integer"),
                fee,
                methodCode,
                viewModel.method,
                "0",
                binding.edtTransferMessage.text.trim().toString(),
                transferCode,
                if (!binding.edtTransactionPurpose.text.isBlank()) defaultPurpose
                else "",
            )

            // A null amount or fee becomes "0". Otherwise the value is parsed to a Long and
            // reformatted for display.
            val amount = confirmationData.amount?.let { it.parseAmountToLong().formatAmount() } ?: "0"
            val adminFee = confirmationData.fee?.let { it.parseAmountToLong().formatAmount() } ?: "0"

            val getListSpec = arrayListOf<DetailPaymentItem>().apply {
                add(
                    DetailPaymentItem().apply {
                        title = getString(R.string.nominal_transfer)
                        data = amount
                    }
                )

                add(
                    DetailPaymentItem().apply {
                        title = getString(R.string.administration_fee)
                        data = adminFee
                    }
                )

                // The purpose row is added only when the purpose field has text, which matches how
                // defaultPurpose is put into the confirmation model.
                if (!binding.edtTransactionPurpose.text.isBlank())
                    add(
                        DetailPaymentItem().apply {
                            title = getString(R.string.transaction_purpose)
                            data = binding.edtTransactionPurpose.text
                        }
                    )
            }

            // The formatted strings are sanitized back to digits before being added. For example,
            // 100000 and 2500 give a total of 102500. If either parse fails, the exception is
            // recorded and the total stays 0.
            var total = 0L
            try {
                val nominalTransfer =
                    AppHelper.sanitizeData(amount, "integer").toLong()
                val biayaAdministrasi =
                    AppHelper.sanitizeData(adminFee, "integer").toLong()
                total = nominalTransfer + biayaAdministrasi
            } catch (e: Exception) {
                AppHelper.recordException(e)
            }

            val accountNumberSource = try {
                // The source account name gets the same split-and-lowercase treatment, using the
                // default locale, and any failure produces an empty line instead of aborting the
                // confirmation.
                confirmationData.sourceAccountName?.splitAndJoin()?.replaceDelimitedPart(" ", 4) { it.lowercase() } ?: ""
            } catch (e: Exception) {
                AppHelper.recordException(e)
                ""
            }
            val accountNumberDestination = try {
                // The beneficiary name is transformed the same way and falls back to an empty
                // string on error.
                confirmationData.beneAccountName?.splitAndJoin()?.replaceDelimitedPart(" ", 4) { it.lowercase() } ?: ""
            } catch (e: Exception) {
                AppHelper.recordException(e)
                ""
            }
            // This model only controls what the confirmation screen displays. The transaction
            // values travel separately in confirmationData.
            val dataConfirmation = GeneralUIConfirmationModel(
                sourceLine1 = accountNumberSource,
                sourceLine2 = binding.edtSourceAcc.text,
                sourceLine3 = confirmationData.sourceAccProdName,
                beneAccTitle = getString(R.string.recipient_account),
                beneAccountIcon = R.drawable.ic_log_trf_antarbank,
                beneLine1 = accountNumberDestination,
                beneLine2 = confirmationData.beneAccountNumber?.formatAccountNumber() ?: sourceAcc,
                beneLine3 = confirmationData.beneBankName,
                titleDetail = getString(R.string.transfer_detail),
                listDetailPayment = getListSpec,
                titleTotalAmount = getString(R.string.total),
                totalAmount = total.formatCurrency()
            )

            // The receiving activity gets the transaction model under "EXTRA_DATA" and the display
            // model under "EXTRA_DATA_UI".
            startActivity(
                Intent(
                    this@TransferOtherBankFormActivity,
                    TransferConfirmationTransferOtherBankActivity::class.java
                ).putExtra("EXTRA_DATA", confirmationData)
                    .putExtra("EXTRA_DATA_UI", dataConfirmation)
            )
        }
    }

    companion object {
        const val REQUEST_CODE_DEFAULT = 0
    }
}
