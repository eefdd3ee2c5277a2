/*
 * Runs a transfer form screen whose presenter is injected with this activity and answers through
 * the view callbacks. The account list arrives in showItems, which builds the source-account sheet
 * and auto-selects the only account when there is exactly one. The config lookup arrives in
 * showFilter, which builds the bank picker, stores purpose options and may prefill the form from
 * favourite data. Prefilling reads availableSourceAccounts and isSourceAccountSelected, so it
 * relies on showItems having run first; otherwise those are still empty and false. The continue
 * button sends an inquiry request, and a successful result in showDetail opens the confirmation
 * screen.
 */
package com.elvera.mbanking.view.transferbifast

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import app.util2.getSavedLanguage
import app.util3.GlobalPrefs
import app.payment.model.FavoriteTransferItem
import app.transfer.request.PelveLinInquiryRequest
import app.billing.model.PelveLinInquiryResponseResult
import app.billing.model.PaymentPelveLinTransferResult
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.TransferForm2Binding as TransferFormBinding2
import app.transfer.TransferDetail
import app.pelvelin.ui.AccountNumberFieldListener
import app.pelvelin.ui.PelveLinView
import app.pelvelin.ui.BeneficiaryBankSheetListener
import app.pelvelin.ui.FormSheetListener
import app.pelvelin.ui.NominalFieldListener
import app.pelvelin.ui.PurposeFieldListener
import app.pelvelin.model.PelveLinLookupWithBankList
import app.pelvelin.presenter.PelveLinContract
import app.feature.listener.RequestStatus
import app.format.CurrencyFormatter
import app.format.setButtonEnabled
import app.format.setClickListener
import app.format.setVisible
import app.model.AccountDetail
import app.model.GeneralOptionModel
import app.model.TrfBankListResultItem
import app.account.model.AccountListSibsResp
import app.ui.callbacks.CryptoHelper
import app.ui.sheet.BankPickerSheet
import app.ui.sheet.SourceAccountSheet2
import app.util3.AppHelper
import app.util3.RealmHelper
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.util2.groupWithSpaces
import app.util2.parseAmountToLong
import app.util2.removeWhitespace
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import app.util2.toggleLanguageCode

class PelveLinFormActivity : BaseViewBindingActivity<TransferFormBinding2>(), PelveLinView {


    /**
     * Toggles between two states: true shows the "no account chosen" hint and hides both balance
     * views, while false shows the balance and hides the hint.
     */
    fun setSourceAccountVisibility(visible: Boolean) {
        binding.tvNotChooseAccYet.setVisible(visible)
        binding.llCurrentBalance.setVisible(!visible)
        binding.tvAccBalance.setVisible(!visible)
    }

    /**
     * The activity is passed as the presenter's parameter, so the presenter reports back through
     * the PelveLinView callbacks.
     */
    private val presenter: PelveLinContract by inject {
        parametersOf(this@PelveLinFormActivity)
    }

    private val prefStore: RealmHelper by inject()
    private val cryptoHelper: CryptoHelper by inject()


    /**
     * Created in showItems; selection and close callbacks reach it through this nullable field.
     */
    @JvmField var sourceAccountDialog: SourceAccountSheet2? = null
    /**
     * Created in showFilter; its selectedBank is kept in step with selectedBeneficiaryBank.
     */
    @JvmField var beneficiaryBankDialog: BankPickerSheet? = null
    /**
     * Stays null until a bank is picked or matched from favourite data; while null the continue
     * button stays disabled and its click handler returns early.
     */
    @JvmField var selectedBeneficiaryBank: TrfBankListResultItem? = null
    /**
     * True only when the loaded account list has exactly one entry; it decides whether the field
     * opens the sheet and whether favourite prefill writes the account number.
     */
    @JvmField var isSourceAccountSelected = false
    @JvmField var availableSourceAccounts: List<AccountDetail> = emptyList()
    /**
     * Filled in showFilter from the lookup entries, not from the bank list.
     */
    @JvmField var bankList: List<GeneralOptionModel> = emptyList()
    /**
     * Passed unchanged into the inquiry request.
     */
    @JvmField var referenceNo: String = ""



    // The continue button is enabled only when every field is filled and a bank is chosen.
    fun updateContinueButton() {
        with(binding) {
            // Example: with every field filled but no bank picked, isFormFilled is true yet the
            // button stays disabled. Every selection callback calls this method again so the
            // button tracks the form.
            val isFormFilled = arrayOf(
                edtSourceAcc,
                edtBeneficiaryBank,
                edtBeneficiaryBankNum,
                edtTransferNominal,
                edtTransactionPurpose
            ).none { it.text.isBlank() }
            btnContinueToConfirmation.setButtonEnabled(isFormFilled && selectedBeneficiaryBank != null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.clearDisposables()
    }

    override fun onPause() {
        super.onPause()
        presenter.dispose()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Results come back asynchronously through showItems and showFilter rather than being
        // returned here.
        presenter.loadAccounts(false)
        // The saved language code is toggled before being sent with the config key.
        val language = getSavedLanguage().toggleLanguageCode()
        presenter.loadConfig(language, "PELVELIN")
    }

    override fun initListeners() {
        with(binding) {
            btnContinueToConfirmation.setClickListener {
                // Acts as a second guard: even if the button is enabled, no request is built
                // without a chosen bank.
                val currentBank = selectedBeneficiaryBank ?: return@setClickListener

                // Display grouping is undone before sending: removeWhitespace turns "1234 5678"
                // into "12345678" for both account numbers. The nominal goes through sanitizeData
                // as an integer, and both preference values are read at click time, not cached.
                presenter.transfer(
                    PelveLinInquiryRequest(
                        AppHelper.sanitizeData(binding.edtTransferNominal.text, "integer"),
                        prefStore.getPref("nomorhp"),
                        referenceNo,
                        edtTransferMessage.getText().toString(),
                        currentBank.bankname,
                        removeWhitespace(binding.edtBeneficiaryBankNum.text),
                        currentBank.bankcode,
                        prefStore.getPref("c318"),
                        currentBank.bankbiccode,
                        removeWhitespace(edtSourceAcc.text),
                        "BUMIIDJA"
                    )
                )
            }
            // Checked only once, when listeners are set up; if the flag is still false then, the
            // source field opens the account sheet.
            if (!isSourceAccountSelected) {
                edtSourceAcc.setOnEditTextClickCallback(
                    FormSheetListener(this@PelveLinFormActivity)
                )
            }
            edtBeneficiaryBank.setOnEditTextClickCallback(
                BeneficiaryBankSheetListener(this@PelveLinFormActivity)
            )
            edtBeneficiaryBankNum.setOnEditTextClickCallback(
                AccountNumberFieldListener(this, this@PelveLinFormActivity)
            )
            edtTransferNominal.setOnEditTextClickCallback(
                NominalFieldListener(this, this@PelveLinFormActivity)
            )
            edtTransactionPurpose.setOnEditTextClickCallback(
                PurposeFieldListener(this, this@PelveLinFormActivity)
            )
        }
    }

    override fun setLoading(visible: Boolean) {
        if (visible) tools.showLoading(this) else tools.dismissDialog()
    }

    override fun createBinding(): TransferFormBinding2 {
        return TransferFormBinding2.inflate(layoutInflater)
    }

    override fun showItems(accounts: List<AccountDetail?>) {
        // Null entries are dropped before being stored or serialised into the sheet.
        val sourceAccounts = accounts.filterNotNull()
        this.availableSourceAccounts = sourceAccounts

        sourceAccountDialog = SourceAccountSheet2.create(
            getString(R.string.dari_rekening),
            getString(R.string.please_select_source_account),
            binding.edtSourceAcc.text, Gson().toJson(sourceAccounts)
        )

        // Returns before wiring listeners or auto-selecting when no sheet is available.
        val dialog = sourceAccountDialog ?: return
        dialog.setSelectionListener(object : SourceAccountSheet2.SourceAccountListener {
            override fun onItemSelected(data: AccountDetail) {
                with(binding) {
                    // The number is shown in groups of four, e.g. "1234567890" becomes "1234 5678
                    // 90".
                    edtSourceAcc.setText(data.accNo.chunked(4).joinToString(" "))
                    // The balance is parsed to a whole number before formatting, so any fractional
                    // part of accBal does not reach the label.
                    tvAccBalance.setText(AppHelper.formatRupiahPrefixed(parseAmountToLong(data.accBal).toString()))
                    sourceAccountDialog?.dismiss()
                    edtSourceAcc.setInactive(true)
                    tvSourceAccType.setText(data.accProdName)
                    setSourceAccountVisibility(false)
                }
                updateContinueButton()
            }

            override fun onReload() {
                // Starts the home screen and finishes every activity in this task, the same as
                // navigateToHome.
                startActivity(Intent(this@PelveLinFormActivity, HomeActivity::class.java))
                finishAffinity()
            }

            override fun onClose() {
                sourceAccountDialog?.dismiss()
                binding.edtSourceAcc.setInactive(true)
            }
        })

        // With zero accounts this is false too, so the hint stays visible and nothing is
        // prefilled.
        isSourceAccountSelected = sourceAccounts.size == 1

        if (isSourceAccountSelected) {
            val firstAccount = sourceAccounts[0]
            with(binding) {
                edtSourceAcc.setAccountNumber(firstAccount.accNo.groupWithSpaces())
                tvAccBalance.setText(AppHelper.formatRupiahPrefixed(parseAmountToLong(firstAccount.accBal).toString()))
                tvSourceAccType.setText(firstAccount.accProdName)
            }
        }

        setSourceAccountVisibility(!isSourceAccountSelected)
    }

    fun navigateToHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        finishAffinity()
    }

    override fun showEmptyState() {}

    override fun showFilter(lookup: PelveLinLookupWithBankList?) {
        // A null lookup leaves the bank picker and purpose options unset.
        val data = lookup ?: return
        // The lookup's transfer purposes are what the purpose field offers (PurposeFieldListener).
        this.bankList = data.pelveLinLookup.map { GeneralOptionModel(it.code, it.title, it.lookupCode, it.lookupTitle) }
        beneficiaryBankDialog = BankPickerSheet(
            bankList = data.listBank.trfBankListResult.orEmpty(),
            callback = object : BankPickerSheet.BankPickerListener {
                override fun onBankSelected(item: TrfBankListResultItem) {
                    with(binding) {
                        // Choosing a bank updates both the sheet's selectedBank and the activity's
                        // field so they agree, then rechecks the button.
                        edtBeneficiaryBank.setInactive(true)
                        edtBeneficiaryBank.setText(item.bankname)
                        edtBeneficiaryBank.setEditTextInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
                        beneficiaryBankDialog?.selectedBank = item
                        selectedBeneficiaryBank = item
                    }
                    updateContinueButton()
                }

                override fun onClose() {
                    binding.edtBeneficiaryBank.setInactive(true)
                }
            })
        // This local list shadows the bankList field for the rest of the method; the matching
        // below uses banks, not purposes.
        val bankList = data.listBank.trfBankListResult.orEmpty()
        // Favourite data held in globals.jsonPayload takes precedence over the intent extra. The early
        // return skips the extra entirely.
        val favoriteDataJson = GlobalPrefs.getInstance().jsonPayload ?: JSONObject()
        // An empty JSON object means no stored favourite, and control falls through to the intent
        // extra.
        if (favoriteDataJson.length() != 0) {
            val favoriteModel = Gson().fromJson(
                favoriteDataJson.toString(),
                TransferDetail::class.java
            ).mapFrom(cryptoHelper)
            val favoriteBankCode = favoriteModel.getCodeBank()
            // The BIC is decrypted separately from the favourite model and, with the bank code,
            // must match a listed bank; if either differs the match is null and the user has to
            // pick a bank.
            val favoriteBicCode = cryptoHelper.decryptKeystore(
                favoriteDataJson.optString("bic_bank")
            )
            val selectedFavoriteBank = bankList.find {
                it.bankcode == favoriteBankCode && it.bankbiccode == favoriteBicCode
            }
            selectedBeneficiaryBank = selectedFavoriteBank
            beneficiaryBankDialog?.selectedBank = selectedFavoriteBank
            // Prefers the account whose number equals the favourite's, then the first account,
            // then none, in which case balance and product name stay unchanged.
            val defaultSourceAccount = availableSourceAccounts.find { it.accNo == favoriteModel.getAccNo() }
                ?: availableSourceAccounts.firstOrNull()
            with(binding) {
                // The favourite's account number is written only when a single account was
                // auto-selected.
                if (favoriteModel.getAccNo().isNotEmpty() && isSourceAccountSelected) {
                    edtSourceAcc.setText(favoriteModel.getAccNo().groupWithSpaces())
                }
                edtBeneficiaryBankNum.setText(favoriteModel.getBeneficeryAcc().groupWithSpaces())
                edtBeneficiaryBank.setText(selectedFavoriteBank?.bankname.orEmpty())
                if (defaultSourceAccount != null) {
                    val accountBalance = defaultSourceAccount.accBal
                    tvAccBalance.setText(
                        CurrencyFormatter.formatCurrency(
                            parseAmountToLong(accountBalance)
                        )
                    )
                    tvSourceAccType.setText(defaultSourceAccount.accProdName)
                }
            }
            // The payload is reset after use so a later showFilter call does not apply the same
            // favourite again.
            GlobalPrefs.getInstance().jsonPayload = JSONObject()
            return
        }
        // Used only when no stored payload exists; both the bank code and BIC from
        // favoriteAdditionalInfo must match a listed bank.
        val dataFromFavorite = intent.getStringExtra("extra_data_from_favorite")
        if (dataFromFavorite != null) {
            val transferItem = Gson().fromJson(dataFromFavorite, FavoriteTransferItem::class.java)
            val favoriteBank = bankList.find {
                it.bankcode == transferItem.favoriteAdditionalInfo?.bankCode &&
                        it.bankbiccode == transferItem.favoriteAdditionalInfo.bankBic
            }
            beneficiaryBankDialog?.selectedBank = favoriteBank
            selectedBeneficiaryBank = favoriteBank
            with(binding) {
                // The source account is filled only when exactly one account is available;
                // otherwise the user picks from the sheet.
                if (availableSourceAccounts.size == 1) {
                    val firstAccount = availableSourceAccounts[0]
                    edtSourceAcc.setText(firstAccount.accNo.groupWithSpaces())
                    tvAccBalance.setText(CurrencyFormatter.formatCurrency(parseAmountToLong(firstAccount.accBal)))
                    tvSourceAccType.setText(firstAccount.accProdName)
                }
                edtBeneficiaryBankNum.setText(transferItem.favoriteNumber.groupWithSpaces())
                // The bank field shows the favourite's own bank name, so text can appear here even
                // when no listed bank matched.
                edtBeneficiaryBank.setText(transferItem.favoriteAdditionalInfo?.bankName.orEmpty())
            }
        }
    }

    override fun showHeader(data: PaymentPelveLinTransferResult?) {

    }

    override fun showDetail(response: PelveLinInquiryResponseResult?) {
        // A null result does nothing, so the user stays on the form.
        val data = response ?: return
        // The transfer type is set globally before leaving, for screens that read GlobalPrefs.
        GlobalPrefs.getInstance().glO_TF_TYPE = "PELVELIN"
        val dataJson = Gson().toJson(data)
        // Sends the displayed product-name text and the purpose field's displayed text, not codes
        // looked up from the options.
        val sourceAccountData = binding.tvSourceAccType.text.toString()
        val purposeCode = binding.edtTransactionPurpose.text
        val confirmationIntent = Intent(this, PelveLinConfirmationActivity::class.java)
        confirmationIntent.putExtra("extra_bi_fast_inquiry", dataJson)
        confirmationIntent.putExtra("extra_bi_fast_acc_prod_name", sourceAccountData)
        confirmationIntent.putExtra("extra_bi-fast_purpose_title", purposeCode)
        startActivity(confirmationIntent)
    }

    override fun showBankList(data: AccountListSibsResp) {

    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showMessageDialog(
            tools,
            errorMessage,
            null,
            0,
            null,
            {
                // Closes the screen once the dialog is dismissed, except after an inquiry request,
                // so the user can correct the form and retry.
                if (requestType != RequestStatus.BI_FAST_INQUIRY) {
                    finish()
                }
            })
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        // Follows the same rule as onMessage: only non-inquiry failures close the screen.
        showErrorDialog(tools, e) {
            if (requestType != RequestStatus.BI_FAST_INQUIRY) {
                finish()
            }
        }
    }


    companion object {
        const val INITIAL_VALUE = 0
    }
}
