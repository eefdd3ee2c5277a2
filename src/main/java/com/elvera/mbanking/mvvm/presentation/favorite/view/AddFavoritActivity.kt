/*
 * Collects a new favorite transfer recipient, checks the form as the user types, and posts an
 * inquiry request to FavoriteViewModel on submit. validateForm runs whenever the reference or
 * count field changes. It derives transferMethod and the bank name, code and swift fields from the
 * note text, then enables or disables the submit button. Submit decides whether the reference
 * number is one of the user's own debit-enabled accounts, then posts either a virtual-account
 * inquiry or an other-bank inquiry. CollectDataCoroutine handles the results while the activity is
 * started. showConfirmDialog reads the same shared fields, so it reflects whatever validateForm or
 * submit last wrote.
 */
package com.elvera.mbanking.mvvm.presentation.favorite.view

import android.os.Bundle
import com.elvera.mbanking.R
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.EditAmountBinding
import app.transfer.TransferOption
import app.format.setClickListener
import payment.request.AddFavoriteRequest
import app.transfer.request.TransferOtherBankInquiryRequest
import app.transfer.request.VaInquiryRequest
import app.payment.model.BankItemAndMethodItem
import app.favorite.callback.CollectDataCoroutine
import app.favorite.callback.FavoriteFragmentClickListener
import app.favorite.callback.FavoritSubmitListener
import app.favorite.callback.TransferTypePickerListener
import favorite.viewmodel.FavoriteViewModel
import app.model.AccountDetail
import app.model.TrfBankListResultItem
import favorite.AddFavModel
import app.qris.model.TransferMNCType
import app.ui.sheet.AddFavoriteSheet
import app.ui.sheet.BankListSheet
import app.ui.sheet.TransferTypeSheet
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import app.util2.collectWhenStarted
import app.util2.removeWhitespace
import org.json.JSONArray
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddFavoritActivity : BaseViewBindingActivity<EditAmountBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

        /** Stores the session key an inquiry answers with. */
        fun trackEvent(eventName: String) {
            realmHelper.savePref(TransferOption("363a", eventName))
        }

        fun showConfirmDialog() {
            // Field values are copied into AddFavModel when the sheet is built. If validateForm
            // has not run yet, the sheet gets the default "TRANSFER ON US" method and empty bank
            // strings.
            confirmDialog =
                AddFavoriteSheet(
                    getString(R.string.konfirmasi_favorit),
                    getString(R.string.pastikan_informasi_favorit_sudah_benar),
                    AddFavModel(binding.noteEditText.getText().trim(),
                        binding.referenceEditText.text.removeWhitespace().trim().toString(),
                        purposeCode,
                        TrfBankListResultItem(bankSwiftCode, bankName, bankCode),
                        binding.countEditText.text.toString().trim(), transferMethod),
                    FavoritSubmitListener(this)
                )

            confirmDialog?.show(supportFragmentManager, confirmDialog?.tag)
        }

    val viewModel: FavoriteViewModel by viewModel()
    val realmHelper by inject<RealmHelper>()
    val globals by lazy { GlobalPrefs.getInstance() }

    /**
     * Holds the debit-enabled accounts parsed during submit. Only the self-account check reads it.
     */
    private val accountItems by lazy { mutableListOf<AccountDetail>() }

    lateinit var accountSelector: BankListSheet
    lateinit var bankSelector: TransferTypeSheet
    var selectedBank: BankItemAndMethodItem? = null
    var bankList = listOf<BankItemAndMethodItem>()
    /**
     * The default is replaced by validateForm on every check, and by submit when the reference is
     * the user's own account.
     */
    var transferMethod = "TRANSFER ON US"
    var bankName: String = ""
    var bankCode: String = ""
    var bankSwiftCode: String = ""
    /**
     * Submit compares this with the virtual-account label exactly, case included. validateForm
     * instead compares the note text with that label ignoring case.
     */
    @JvmField var selectedChannel: String = ""
    var purposeCode: String = ""

    @JvmField var favoritItems: MutableList<TransferMNCType> = mutableListOf()

    var confirmDialog: AddFavoriteSheet? = null

    var favoriteRequest = AddFavoriteRequest()

    override fun createBinding(): EditAmountBinding {
        return EditAmountBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.countEditText.setFilter(getString(R.string.recepient_regex))

        // The collection runs only while the activity is started. CollectDataCoroutine is invoked
        // with the lambda's receiver.
        collectWhenStarted {
            CollectDataCoroutine(this@AddFavoritActivity)(this)
        }
    }

    override fun initListeners() {
        with(binding) {
            submitButton.setClickListener {
                // A null accountsJson gives false. Only entries whose acc_debet_flag is "T" are
                // kept. The result is true if any kept acc_no equals the trimmed reference,
                // ignoring case: " 123 " matches acc_no "123". getString throws if an entry lacks
                // one of the six keys.
                var isSelfAccount = globals.accountsJson?.let { acc ->
                    // allocated but never used
                    ArrayList<AccountDetail>()
                    val arrayAccount = JSONArray(acc)
                    for (f in 0 until arrayAccount.length()) {
                        val jsonAccount: JSONObject = arrayAccount.getJSONObject(f)
                        val accTYpe = jsonAccount.getString("acc_type")
                        val accNo = jsonAccount.getString("acc_no")
                        val accBalance = jsonAccount.getString("acc_curr")
                        val accCurrency = jsonAccount.getString("acc_bal")
                        val debetFlag = jsonAccount.getString("acc_debet_flag")
                        val accProdName = jsonAccount.getString("acc_prod_name")
                        if (debetFlag == "T") {
                            accountItems.add(
                                AccountDetail(
                                    accNo,
                                    accCurrency,
                                    accBalance,
                                    accTYpe,
                                    accProdName
                                )
                            )
                        }
                    }
                    accountItems.filter {
                        it.accNo.equals(binding.referenceEditText.text.trim().toString(), true)
                    }.isNotEmpty()
                }?: false

                // This overrides the method validateForm chose, even for other-bank or
                // virtual-account labels.
                if(isSelfAccount) {
                    transferMethod = "TRANSFER ON US"
                }

                if (selectedChannel == getString(R.string.mnc_virtual_account)){
                    // The virtual-account path sends only the stored preference and the reference
                    // with whitespace removed. No account or bank code is included.
                    val vaInq = VaInquiryRequest(
                        realmHelper.getPref("6d24"),
                        binding.referenceEditText.text.removeWhitespace()
                    )
                    viewModel.transferRequests.value = vaInq
                }else{
                    // This always debits the first entry of the stored account array. JSONArray
                    // throws if localeCode is not a JSON array. If localeCode is null or the array
                    // is empty, no request is posted.
                    val acNo = globals.accountsJson?.let { JSONArray(it).optJSONObject(0) }
                        ?.getString("acc_no") ?: return@setClickListener
                    val simulation = TransferOtherBankInquiryRequest(
                        acNo,
                        binding.referenceEditText.text.removeWhitespace(),
                        bankCode,
                        realmHelper.getPref("6d24")
                    )
                    // Both branches post the same request. Only the method label stored on the
                    // view model differs, chosen by a case-insensitive match of the note text.
                    if (binding.noteEditText.getText().uppercase() == getString(R.string.transfer_mnc_bank).uppercase()){
                        viewModel.transferMethod = "MNC"
                        viewModel.simulationRequests.value = simulation
                    }else{
                        viewModel.transferMethod = "TRANSFER REALTIME"
                        viewModel.simulationRequests.value = simulation
                    }
                }
            }

            noteEditText.setOnEditTextClickCallback(
                TransferTypePickerListener(
                    this@AddFavoritActivity
                )
            )
            amountEditText.setOnEditTextClickCallback(
                FavoriteFragmentClickListener(
                    this@AddFavoritActivity
                )
            )
            // Only reference and count edits rerun validation. A change to the note or amount
            // field leaves the button state as it was until one of these two fields changes.
            referenceEditText.setOnTextChangeListener {
                binding.submitButton.isEnabled = validateForm()
            }
            countEditText.setOnTextChangeListener {
                binding.submitButton.isEnabled = validateForm()
            }
        }
    }

    fun validateForm(): Boolean {
        // The note text picks one of four methods. For example, the transfer_bank_lain label gives
        // "TRANSFER OFF US", with bank fields taken from selectedBank.
        if(binding.noteEditText.getText().uppercase() == getString(R.string.transfer_mnc_bank).uppercase()){
            transferMethod = "TRANSFER ON US"
            bankName = getString(R.string.name_mnc_bank)
            bankCode = "485"
            bankSwiftCode = "BUMIIDJA"
        }else if(binding.noteEditText.getText().uppercase() == getString(R.string.mnc_virtual_account).uppercase()){
            transferMethod = "TRANSFER VA"
            bankName = getString(R.string.mnc_virtual_account)
        }else{
            // Any text other than the three known labels falls through to PELVELIN. With no bank
            // picked, the bank fields become empty strings.
            transferMethod = if(binding.noteEditText.getText().uppercase() == getString(R.string.transfer_bank_lain).uppercase()) "TRANSFER OFF US" else "TRANSFER PELVELIN"
            bankName = selectedBank?.bankName ?: ""
            bankCode = selectedBank?.biCode ?: ""
            bankSwiftCode = selectedBank?.bicCode ?: ""
        }
        // Note, reference and count must all be non-empty. Amount is required only when
        // isOtherBank is true: a virtual-account note with an empty amount still returns true.
        return if (binding.noteEditText.getText().isNotEmpty() &&
            binding.referenceEditText.text.isNotEmpty() &&
            binding.countEditText.text.isNotEmpty()){
            if(binding.amountEditText.getText().isEmpty() && isOtherBank()){
                false
            }else{
                true
            }
        }else {
            false
        }
    }

    /**
     * True for any note text other than the two own-bank labels, empty text included. validateForm
     * rejects an empty note before this check can matter.
     */
    fun isOtherBank(): Boolean = binding.noteEditText.getText().uppercase() != getString(R.string.transfer_mnc_bank).uppercase()
            && binding.noteEditText.getText().uppercase() != getString(R.string.mnc_virtual_account).uppercase()
}
