/*
 * Drives an e-wallet top-up screen where the user enters a phone number and picks a source
 * account. initViews sets the title from the "ewalletType" extra and prefills the number from a
 * JSON HistoryTrxItem extra. Every edit to searchEdit runs updateFormState, which switches the
 * visible views and isButtonEnabled by input length. showAccounts stores the accounts,
 * auto-selects a lone one and builds a SourceAccountSheet2 that writes the choice into
 * sourceAccountModel, hasSourceAccount and accountNumber. Presenter errors, messages and banner
 * lists are posted to the UI thread as runnables, and a contact result is turned into one number,
 * or a choice of several, for the field.
 */
package com.elvera.mbanking.view.ewallet

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.view.View

import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity

import app.feature.listener.RequestStatus
import app.feature.listener.TextWatcherAdapter
import app.ewallet.topup.EWalletBannerRunnable
import app.ewallet.topup.EWalletClearInputClickListener
import app.ewallet.topup.EWalletClearNumberClickListener
import app.ewallet.topup.EWalletCloseClickListener
import app.ewallet.topup.EWalletContactPickerClickListener
import app.ewallet.topup.EWalletErrorMessageRunnable
import app.ewallet.topup.EWalletErrorRunnable
import app.ewallet.topup.EWalletInitRunnable
import app.ewallet.topup.EWalletSelectSourceClickListener
import app.ewallet.topup.EWalletTopUpView
import app.model.AccountDetail
import app.biller.model.BillerProductItem
import app.biller.model.HistoryTrxItem
import app.biller.model.PrepaidBillerBundle
import app.network.category.CategoryApiImpl
import app.account.list.AccountListParser
import app.account.list.AccountListView
import app.datapackage.BannerPromo
import app.datapackage.EWalletPresenter
import com.elvera.mbanking.databinding.SearchListBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.PhoneNumberSheet
import app.ui.sheet.SourceAccountSheet2
import app.util3.RealmHelper
import app.util3.filterInput
import app.util3.processPhoneNumberFromContact
import app.util3.recordException

class GeneralEWalletTopUpActivity : BaseViewBindingActivity<SearchListBinding>(), AccountListView, EWalletTopUpView {

    // Presenter for list source account
    @JvmField val presenter = lazy { AccountListParser(this) }

    // Presenter for eWallet top up
    @JvmField val viewModel = lazy { createEWalletViewModel() }
    /**
     * Runs the first time viewModel's value is read; it opens its own Realm on the application
     * context, separate from the one appPrefs opens on this activity.
     */
    private fun createEWalletViewModel(): EWalletPresenter {
        val categoryApi = CategoryApiImpl(RealmHelper(RealmHelper.openRealm(applicationContext)))
        val view = this@GeneralEWalletTopUpActivity
        return EWalletPresenter(view, categoryApi)
    }

    // Main data
    @JvmField var banners: List<BillerProductItem> = listOf()
    /**
     * Read from the intent on every access; a missing bundle or key yields "" and so the generic
     * top-up title.
     */
    val ewalletType: String
        get()  = this.intent.extras?.getString("ewalletType", "").orEmpty()
    private val appPrefs by lazy { RealmHelper.openRealm(this) }
    /**
     * Wraps the lazily opened Realm; showAccounts reads the decrypted "NamaNasabah" value from it
     * as the account name.
     */
    val userPrefs by lazy { RealmHelper(appPrefs) }
    /**
     * Stays null when the "ewalletMODELDATA" extra is absent, since Gson returns null for null
     * input, so the prefill below is skipped.
     */
    private var ewalletModel: HistoryTrxItem? = null
    val sourceAccountModel by lazy { PrepaidBillerBundle() }
    @JvmField var accounts: List<AccountDetail> = arrayListOf()
    /**
     * Reused across contact results and cleared before each contact's numbers are collected.
     */
    private var phoneNumbers = arrayListOf<String>()

    // Listener and Sheet
    lateinit var bottomSheetPhoneNumber: PhoneNumberSheet
    /**
     * Null until showAccounts runs; rebuilt on each showAccounts call.
     */
    @JvmField var sourceAccountSheet: SourceAccountSheet2? = null

    /**
     * Written only by updateFormState; true only once the input has at least 8 characters.
     */
    var isButtonEnabled = false
    @JvmField var hasSourceAccount = false
    /**
     * Holds the selected account's accProdName; the account number itself goes to
     * sourceAccountModel.
     */
    @JvmField var accountNumber = ""

    override fun createBinding() = SearchListBinding.inflate(layoutInflater)
    override fun initViews(bundle: Bundle?) {
        // Any type other than the five listed falls back to the generic top-up title.
        binding.textFour.text = when (ewalletType) {
            "go-pay" -> getString(R.string.gopay_value)
            "shopee-pay" -> getString(R.string.shopeepay)
            "ovo" -> getString(R.string.tu_ovo)
            "dana" -> getString(R.string.tu_dana)
            "linkaja" -> getString(R.string.tu_linkaja)
            else -> getString(R.string.top_up)
        }

        // initListeners also sets a click listener on imageThree; a View keeps one click listener,
        // so whichever call runs last decides what the button does.
        binding.imageThree.setOnClickListener(EWalletClearNumberClickListener(this))

        runOnUiThread(EWalletInitRunnable(this))

        ewalletModel = Gson().fromJson(this.intent.extras?.getString("ewalletMODELDATA"), HistoryTrxItem::class.java)
        // Only a non-blank customerNo is copied, so an empty history entry leaves the field
        // untouched.
        ewalletModel?.apply {
            customerNo?.let { if (it.isNotBlank()) binding.searchEdit.setText(it) }
        }
    }

    /**
     * Change view according to the number of digits entered
     */
    fun updateFormState(){
        // Three bands by length: 0–3 shows the default layout and disables the button; 4–7 shows
        // the list (if banners exist) but keeps it disabled; 8+ also shows the clear icon and
        // enables it. For example "0812" shows the list without enabling, "08123456" enables.
        if (binding.searchEdit.text.length < 4) {
            binding.layout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.relativeTwo.visibility = View.VISIBLE
            binding.imageThree.visibility = View.GONE
            isButtonEnabled = false
        } else {
            // With no banners loaded, layout and recyclerView keep whatever visibility they
            // already had.
            if (banners.isNotEmpty()) {
                binding.layout.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }

            if (binding.searchEdit.text.length >= 8) {
                binding.relativeTwo.visibility = View.GONE
                binding.imageThree.visibility = View.VISIBLE
                isButtonEnabled = true
            } else {
                binding.relativeTwo.visibility = View.VISIBLE
                binding.imageThree.visibility = View.GONE
                isButtonEnabled = false
            }
        }
    }

    /**
     * Set the phone number
     */
    fun setPhoneNumber(number: String) {
        // The number goes through filterInput with "integer" before reaching the field; callers
        // pass "" to clear it, and the text watcher then reruns updateFormState.
        binding.searchEdit.setText(number.filterInput("integer"))
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        // Posting keeps view updates on the main thread whichever thread the presenter calls back
        // on.
        runOnUiThread(EWalletErrorRunnable(this, e, requestType))
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        runOnUiThread(EWalletErrorMessageRunnable(this, errorMessage, requestType))
    }

    override fun showAccounts(items: List<AccountDetail>) {
        this.accounts = items
        binding.apply {
            // Exactly one account is picked automatically; with zero or several, textOne and the
            // selection fields stay as they were until the user chooses from the sheet.
            if(accounts.size == 1){
                textOne.setCompoundDrawables(null, null, null, null)
                relativeOne.visibility = View.GONE
                textOne.text = accounts[0].accNo
                sourceAccountModel.accountNumber = accounts[0].accNo
                sourceAccountModel.accountName = userPrefs.getDecryptedPref("NamaNasabah")
                hasSourceAccount = true
                accountNumber = accounts[0].accProdName
            }

            // The sheet receives the current textOne text as the preselected value and the full
            // account list serialized as JSON.
            sourceAccountSheet = SourceAccountSheet2.create(getString(R.string.rekening_sumber), getString(R.string.please_select_source_account), textOne.text.toString(), Gson().toJson(items))
            sourceAccountSheet?.setSelectionListener(object : SourceAccountSheet2.SourceAccountListener {
                // Sets the same fields as the single-account branch above, so both ways of
                // selecting leave identical state.
                override fun onItemSelected(data: AccountDetail) {
                    relativeOne.visibility = View.GONE
                    textOne.text = data.accNo
                    sourceAccountModel.accountNumber = data.accNo
                    sourceAccountModel.accountName = userPrefs.getDecryptedPref("NamaNasabah")
                    hasSourceAccount = true
                    accountNumber = data.accProdName
                    sourceAccountSheet?.dismiss()
                }

                override fun onReload() {
                    // finishAffinity closes this task's activities after HomeActivity is started.
                    startActivity(Intent(this@GeneralEWalletTopUpActivity, HomeActivity::class.java))
                    finishAffinity()
                }

                override fun onClose() {
                    sourceAccountSheet?.dismiss()
                }
            })
        }
    }

    override fun showEWalletList(list: List<BillerProductItem>, bannerPromo: BannerPromo) {
        runOnUiThread(EWalletBannerRunnable(this, list, bannerPromo))
    }

    override fun initListeners() {
        binding.apply {
            imageOne.setOnClickListener(EWalletCloseClickListener(this@GeneralEWalletTopUpActivity))
            imageTwo.setOnClickListener(EWalletContactPickerClickListener(this@GeneralEWalletTopUpActivity))
            textOne.setOnClickListener(EWalletSelectSourceClickListener(this@GeneralEWalletTopUpActivity, this))
            imageThree.setOnClickListener(EWalletClearInputClickListener(this))
            // Fires for programmatic setText too, so prefill, contact picks and clearing all
            // refresh the form state.
            searchEdit.addTextChangedListener(object: TextWatcherAdapter(){
                override fun afterTextChanged(text: Editable) {
                    updateFormState()
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code, or a cancelled pick, are ignored.
        if (requestCode == 598 && resultCode == Activity.RESULT_OK) {
            var cursor: Cursor? = null
            try {
                val uri = data?.data
                if (uri != null) {
                    cursor = this.contentResolver.query(uri, null, null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        phoneNumbers.clear()
                        // The row's _ID is used as the contact id in the phone query below, and
                        // HAS_PHONE_NUMBER decides whether that query runs.
                        val phoneIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID)
                        val contactId = cursor.getString(phoneIndex)

                        val phoneNumberIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER)
                        val hasPhone = cursor.getString(phoneNumberIndex)
                        // A null or non-numeric flag makes toInt throw, which the outer catch
                        // turns into a cleared field.
                        if (hasPhone.toInt() == 1) {
                            val phones = contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                "contact_id = ?", arrayOf(contactId), null
                            )
                            if (phones != null) {
                                try {
                                var phone = ""
                                // Each row's "data1" value is normalized with the Indonesian
                                // prefix and zero strings before being collected.
                                while (phones.moveToNext()) {
                                    phone = processPhoneNumberFromContact(phones.getString(phones.getColumnIndexOrThrow("data1")), this.getString(R.string.indonesia_phone_prefix), getString(R.string.zero_number))
                                    phoneNumbers.add(phone)
                                }
                                // Removes duplicates case-insensitively while keeping first-seen
                                // order. Example: ["0812","0812","0813"] seeds "0812", skips both
                                // "0812" rows, adds "0813", giving two entries and so the chooser
                                // sheet.
                                if (phoneNumbers.size > 1) {
                                    val noDuplicateList = arrayListOf<String>()
                                    noDuplicateList.add(phoneNumbers[0])
                                    for (row in phoneNumbers) {
                                        var isDuplicate = false
                                        for (row2 in noDuplicateList) {
                                            if (row.equals(row2, true)) {
                                                isDuplicate = true
                                                break
                                            }
                                        }
                                        if (!isDuplicate) {
                                            noDuplicateList.add(row)
                                        }
                                    }
                                    if (noDuplicateList.size > 1) {
                                        // The sheet gets the field's current text and the distinct
                                        // numbers; choosing one fills the field and puts the
                                        // cursor at its end.
                                        bottomSheetPhoneNumber = PhoneNumberSheet(
                                            binding.searchEdit.text.toString(),
                                            noDuplicateList,
                                            object : PhoneNumberSheet.PhoneNumberListener {
                                                override fun onPhoneNumberChosen(data: String) {
                                                    phone = data
                                                    setPhoneNumber(phone)
                                                    binding.searchEdit.setSelection(phone.length)
                                                    bottomSheetPhoneNumber.dismiss()
                                                }

                                                override fun onClose() {
                                                    bottomSheetPhoneNumber.dismiss()
                                                }
                                            })
                                        bottomSheetPhoneNumber.show(supportFragmentManager, bottomSheetPhoneNumber.tag)
                                    } else {
                                        // All numbers were the same after normalization, so the
                                        // single distinct one is used without asking.
                                        phone = noDuplicateList[0]
                                        setPhoneNumber(phone)
                                        binding.searchEdit.setSelection(phone.length)
                                    }
                                } else {
                                    // Reached with one number or none; with none, indexing throws
                                    // and the outer catch clears the field.
                                    phone = phoneNumbers[0]
                                    setPhoneNumber(phone)
                                    binding.searchEdit.setSelection(phone.length)
                                }
                                } finally {
                                // Closed even when reading or de-duplicating throws, before the
                                // outer catch runs.
                                phones.close()
                                }
                            }
                        } else {
                            setPhoneNumber("")
                        }
                    } else {
                        setPhoneNumber("")
                    }
                }
            } catch (e: Exception) {
                // Any failure in the lookup empties the field; a RuntimeException with a fixed
                // message is recorded rather than the caught exception.
                setPhoneNumber("")
                recordException(RuntimeException("FAILED GET PHONE CONTACT"))
            } finally {
                // Closes the contact cursor on every path, including the early exits and the
                // exception path.
                cursor?.close()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
