/*
 * Collects a source account and a phone number, sends an installment inquiry through the injected
 * presenter, and opens CyviZoConfirmationActivity with the result. The presenter drives the screen
 * through the CyviZoView overrides: showCategories fills or offers source accounts,
 * showProductList picks the product for the favorite flow, and showInquiryResult starts the next
 * screen. A non-empty favoritePhoneNumber switches the whole screen into the favorite flow. In
 * that flow groupedPostpaidItem is used, while the normal flow uses postpaidItem parsed from the
 * intent. The contact picker, registered in initViews, routes the chosen contact back into
 * onContactSelected, which fills the phone field or offers a choice of numbers.
 */
package com.elvera.mbanking.view.cyviZo

import android.Manifest
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.FormToolbarInputBinding
import app.feature.listener.RequestStatus
import app.cyvizo.flow.CyviZoView
import app.cyvizo.flow.PhoneContactResultHandler
import app.cyvizo.flow.PostpaidFormInitTask
import app.cyvizo.flow.PostpaidFormInputClickListener
import app.cyvizo.flow.PostpaidFormRefreshTask
import app.cyvizo.flow.PostpaidFormReloadTask
import app.cyvizo.flow.PostpaidProviderMatchTask
import app.cyvizo.model.InquiryResult
import app.cyvizo.model.PaymentResultResponse
import app.cyvizo.model.RequestCyviZoInquiry
import app.cyvizo.model.RequestPostpaidProduct
import app.presenter.callbacks2.CyviZoPresenter
import app.format.formatCurrency
import app.format.setButtonEnabled
import app.format.setClickListener
import app.model.AccountDetail
import app.biller.model.BillerProductItem
import app.biller.model.BillerProviderItem
import app.biller.model.ProviderItem
import app.ui.sheet.PhoneNumberSheet
import app.ui.sheet.SourceAccountSheet2
import app.util3.AppHelper
import app.util2.parseAmountToLong
import app.util2.removeWhitespace
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * The presenter holds this activity as its CyviZoView, so every result and error reaches the
 * screen through the overrides below.
 */
class CyviZoFormActivity : BaseViewBindingActivity<FormToolbarInputBinding>(),
    CyviZoView {

    /**
     * Product read from the "postpaid_item" JSON extra in the normal flow; its id goes into the
     * inquiry and it is forwarded to the confirmation screen.
     */
    var postpaidItem: BillerProductItem? = null
    var sourceAccount: AccountDetail? = null
    var sourceAccountSheet: SourceAccountSheet2? = null
    lateinit var bottomSheetPhoneNumber: PhoneNumberSheet
    /**
     * Set to true only when showCategories receives exactly one account.
     */
    var hasSingleAccount: Boolean = false
    /**
     * Holds the normalized numbers of the last picked contact; it is cleared at the start of every
     * pick.
     */
    val phoneNumbers: MutableList<String> = mutableListOf()
    var contactPickerLauncher: ActivityResultLauncher<Void?>? = null
    var products: List<ProviderItem> = emptyList()
    var selectedProduct: ProviderItem? = null
    /**
     * First product of the provider whose id equals selectedProduct's id; used instead of
     * postpaidItem in the favorite flow.
     */
    var groupedPostpaidItem: BillerProductItem? = null
    /**
     * Empty means the normal flow; any other value selects groupedPostpaidItem in btnNext and in
     * showInquiryResult.
     */
    var favoritePhoneNumber: String = ""
    var isFirstTime: Boolean = true
    @JvmField var providerFound: Boolean = false
    /**
     * Injected lazily with this activity as the constructor parameter; the presenter is released
     * in onDestroy.
     */
    val cyviZoPresenter: CyviZoPresenter by inject { parametersOf(this) }

    override fun createBinding(): FormToolbarInputBinding {
        return FormToolbarInputBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        runOnUiThread(PostpaidFormInitTask(this))

        val phone = intent.getStringExtra("extra_data_from_favorite") ?: ""
        // When the extra is absent, it is treated as empty and the product item is read from the intent.
        if (phone != null) {
            if (phone.isNotEmpty()) {
                favoritePhoneNumber = phone
                binding.edtNumberPhone.setText(favoritePhoneNumber)
                // A favorite entry carries no product item, so a product request is sent instead,
                // with the phone field already prefilled.
                val params = RequestPostpaidProduct(
                    "mobile-postpaid",
                    "postpaid"
                )
                cyviZoPresenter.requestTransactionDetail(params)
            } else {
                postpaidItem = Gson().fromJson(
                    intent.getStringExtra("postpaid_item"),
                    BillerProductItem::class.java
                )
                binding.toolbar.text = postpaidItem?.title.toString()
            }
        }

        // registerForActivityResult must run before the activity reaches STARTED, which is why it
        // happens during view setup. PickContact takes no input, so the launcher is later launched
        // with null.
        contactPickerLauncher =
            registerForActivityResult(
                ActivityResultContracts.PickContact(),
                PhoneContactResultHandler(this)
            )

        runOnUiThread(PostpaidFormRefreshTask(this))
    }

    override fun initListeners() {
        binding.edtSourceAcc.setOnEditTextClickCallback(PostpaidFormInputClickListener(this))
        // Regroups the account number into blocks of four, so "1234567890" becomes "1234 5678 90".
        // The newText != it check stops the loop that setText would otherwise cause by firing this
        // listener again, and the selection is moved to the end.
        binding.edtSourceAcc.setOnTextChangeListener {
            updateNextButtonState()
            val newText =
                it.replace(" ", "").chunked(4).joinToString(" ")
            if (newText != it) {
                binding.edtSourceAcc.apply {
                    setText(newText)
                    setEditTextSelection(newText.length)
                }
            }
        }
        binding.edtNumberPhone.setOnTextChangeListener {
            // Fewer than 10 characters shows the ten-digit error; otherwise the error is cleared.
            // The button state is recomputed either way.
            if (it.length < 10)
                binding.edtNumberPhone.showErrorMessage(
                    R.string.error_message_phone_number_10_digits,
                    false
                )
            else
                binding.edtNumberPhone.setErrorMessage(null)
            updateNextButtonState()
        }
        binding.ivContactNumber.setClickListener {
            // The picker opens only when the READ_CONTACTS check passes; otherwise the tap does
            // nothing here.
            if (AppHelper.checkPermissionGranted(this, Manifest.permission.READ_CONTACTS)) {
                contactPickerLauncher?.launch(null)
            }
        }
        binding.btnNext.setClickListener {
            // Both branches build the same request and differ only in which product id they use.
            // removeWhitespace strips the four-digit grouping added by the account field's
            // listener.
            if (favoritePhoneNumber.isNotEmpty()) {
                val params = RequestCyviZoInquiry(
                    "0",
                    binding.edtNumberPhone.getText(),
                    groupedPostpaidItem?.id.toString(),
                    binding.edtSourceAcc.getText().removeWhitespace()
                )
                cyviZoPresenter.requestInstallmentDetail(params)
            } else {
                val params = RequestCyviZoInquiry(
                    "0",
                    binding.edtNumberPhone.getText(),
                    postpaidItem?.id.toString(),
                    binding.edtSourceAcc.getText().removeWhitespace()
                )
                cyviZoPresenter.requestInstallmentDetail(params)
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) tools.showLoading(this)
        else tools.dismissDialog()
    }

    override fun showInquiryResult(result: InquiryResult) {
        // Product, inquiry result and account travel as JSON extras. The !! operators throw a
        // NullPointerException if the item or sourceAccount is still unset when the result
        // arrives.
        if (favoritePhoneNumber.isNotEmpty()) {
            val it = Intent(
                this@CyviZoFormActivity,
                CyviZoConfirmationActivity::class.java
            ).apply {
                putExtra("postpaid_item", Gson().toJson(groupedPostpaidItem!!))
                putExtra("data_inquiry", Gson().toJson(result))
                putExtra("data_tabungan", Gson().toJson(sourceAccount!!))
            }
            startActivity(it)
        } else {
            val it = Intent(
                this@CyviZoFormActivity,
                CyviZoConfirmationActivity::class.java
            ).apply {
                putExtra("postpaid_item", Gson().toJson(postpaidItem!!))
                putExtra("data_inquiry", Gson().toJson(result))
                putExtra("data_tabungan", Gson().toJson(sourceAccount!!))
            }
            startActivity(it)
        }
    }

    override fun showPaymentResult(response: PaymentResultResponse) {
    }

    /**
     * Enabled only when the account, without spaces, has 1 to 16 characters and the phone has at
     * least 10. For example, "1234 5678 9012 3456" gives 16 characters, so with "08123456789" (11
     * characters) the button is enabled.
     */
    fun updateNextButtonState() {

        binding.btnNext.setButtonEnabled(
            binding.edtSourceAcc.getText().replace(" ", "").let {
                it.isNotEmpty() && it.length <= 16 &&
                        binding.edtNumberPhone.getText().let { number ->
                            number.isNotEmpty() && number.length >= 10
                        }
            })
    }

    override fun showBillers(producers: List<ProviderItem>) {
        // The provider list is handed to a task posted on the UI thread.
        runOnUiThread(PostpaidProviderMatchTask(this, producers))
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialogDefaults(tools, e)
    }

    override fun showProductList(list: List<BillerProviderItem>) {
        // Every entry is checked, so if several providers match, the last one wins. A match with
        // null providerProducts sets the item to null, and an empty list makes get(0) throw.
        for (data in list) {
            val id = data.providerId
            if (selectedProduct?.id == id) {
                groupedPostpaidItem = data.providerProducts?.get(0)
            }
        }
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showMessageDialogDefaults(tools, errorMessage)
    }

    override fun showCategories(sourceAccounts: List<AccountDetail>) {
        runOnUiThread(PostpaidFormReloadTask(this))
        // A single account is filled in directly, grouped in fours, with its product name and
        // formatted balance, and becomes sourceAccount without any sheet. With several accounts, a
        // selection sheet is built instead from the JSON list and the field's current text.
        if (sourceAccounts.size == 1) {
            hasSingleAccount = true
            binding.edtSourceAcc.setEditTextDrawableEnd(0)
            binding.edtSourceAcc
                .setText(sourceAccounts[0].acc_no.replace(" ", "").chunked(4)
                    .joinToString(" "))
            binding.edtSourceAcc.setInactive(false)
            binding.textThird.text = sourceAccounts[0].accProdName
            binding.textFirst.text =
                sourceAccounts[0].acc_bal.parseAmountToLong()
                    .formatCurrency()
            sourceAccount = sourceAccounts[0]
            setAccountInfoVisible(true)
        } else {
            sourceAccountSheet = SourceAccountSheet2.create(
                getString(R.string.rekening_sumber),
                getString(R.string.select_source_account_desc),
                binding.edtSourceAcc.getText(),
                Gson().toJson(sourceAccounts)
            )
            sourceAccountSheet?.setSelectionListener(object :
                SourceAccountSheet2.SourceAccountListener {
                override fun onItemSelected(data: AccountDetail) {
                    binding.edtSourceAcc.apply {
                        // The raw account number is set here; the field's text listener then
                        // regroups it into blocks of four.
                        setText(data.acc_no)
                        setInactive(true)
                    }
                    binding.textThird.text = data.accProdName
                    binding.textFirst.text = data.acc_bal.parseAmountToLong()
                        .formatCurrency()
                    sourceAccount = data
                    setAccountInfoVisible(true)
                    sourceAccountSheet?.dismiss()
                }

                override fun onClose() {
                    binding.edtSourceAcc.setInactive(true)
                    sourceAccountSheet?.dismiss()
                }

                override fun onReload() {
                    // Reload restarts at HomeActivity, and finishAffinity closes every activity of
                    // this task beneath it.
                    startActivity(
                        Intent(
                            this@CyviZoFormActivity,
                            HomeActivity::class.java
                        )
                    )
                    finishAffinity()
                }
            })
        }
    }

    override fun onDestroy() {
        // The presenter is released before the superclass teardown so that no callback reaches a
        // destroyed activity.
        cyviZoPresenter.dispose()
        super.onDestroy()
    }

    /* --- Phone contact picker ---------------------------------------------------------------- */

    fun onContactSelected(cursor: Cursor) {
        // The cursor is the row of the picked contact. HAS_PHONE_NUMBER arrives as a string, and
        // Integer.valueOf throws on null or non-numeric text.
        phoneNumbers.clear()
        var phoneNumber: String? = null
        val contactId =
            cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
        val hasNumber =
            cursor.getString(
                cursor.getColumnIndexOrThrow(
                    ContactsContract.Contacts.HAS_PHONE_NUMBER
                )
            )
        val num = Integer.valueOf(hasNumber)
        when {
            num == 1 -> {
                // Reads every phone row of the contact, selected by appending the contact id to
                // the CONTACT_ID clause.
                val phones =
                    this@CyviZoFormActivity.contentResolver?.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = $contactId",
                        null,
                        null
                    )
                if (phones != null) {
                    while (phones.moveToNext()) {
                        // Each number is normalized with the country prefix and zero strings
                        // before being stored.
                        phoneNumber =
                            AppHelper.processPhoneNumberFromContact(
                                phones.getString(
                                    phones.getColumnIndexOrThrow(
                                        ContactsContract.CommonDataKinds.Phone.NUMBER
                                    )
                                ),
                                getString(R.string.indonesia_phone_prefix),
                                getString(R.string.zero_number)
                            )
                        phoneNumbers.add(phoneNumber!!)
                    }
                    val filteredPhones: MutableList<String>
                    // Removes duplicates ignoring case. uniqueList is seeded with the first
                    // number, so the loop skips it. For example, ["0812", "0813", "0812"] becomes
                    // ["0812", "0813"] and opens the sheet, while ["0812", "0812"] collapses to
                    // one number, which is set directly.
                    if (phoneNumbers.size > 1) {
                        val uniqueList = mutableListOf<String>()
                        uniqueList.add(phoneNumbers[0])
                        // keep each number once, compared case-insensitively
                        loop@ for (string in phoneNumbers) {
                            for (s1 in uniqueList) {
                                if (string.equals(s1, true)) continue@loop
                            }
                            uniqueList.add(string)
                        }
                        filteredPhones = uniqueList
                        if (filteredPhones.size > 1) {
                            bottomSheetPhoneNumber =
                                PhoneNumberSheet(
                                    binding.edtNumberPhone.getText(),
                                    filteredPhones,
                                    object : PhoneNumberSheet.PhoneNumberListener {
                                        override fun onPhoneNumberChosen(data: String) {
                                            // The chosen number replaces the field text, the
                                            // cursor goes to its end, and the sheet closes itself.
                                            phoneNumber = data
                                            binding.edtNumberPhone
                                                .setText(data)
                                            binding.edtNumberPhone.setEditTextSelection(data.length)
                                            bottomSheetPhoneNumber.dismiss()
                                        }

                                        override fun onClose() {
                                            bottomSheetPhoneNumber.dismiss()
                                        }
                                    }
                                )
                            bottomSheetPhoneNumber.show(
                                supportFragmentManager,
                                bottomSheetPhoneNumber.tag
                            )
                        } else {
                            binding.edtNumberPhone.setText(filteredPhones[0])
                            binding.edtNumberPhone.setEditTextSelection(filteredPhones[0].length)
                        }
                    } else {
                        // Exactly one number, so there is nothing to choose and the field is
                        // filled immediately.
                        filteredPhones = phoneNumbers
                        binding.edtNumberPhone.setText(filteredPhones[0])
                        binding.edtNumberPhone.setEditTextSelection(filteredPhones[0].length)
                    }
                    // The phone cursor is closed only in the non-null branch, after the field or
                    // the sheet has been set up.
                    phones.close()
                }
            }
            num != 1 -> {
                // A contact without a number clears the phone field, and the text listener then
                // shows the ten-digit error.
                binding.edtNumberPhone.setText("")
            }
        }
    }

    /**
     * true shows the account container and balance and hides textSecond; false reverses all three.
     */
    fun setAccountInfoVisible(visible: Boolean) {
        binding.apply {
            when (visible) {
                true -> {
                    textSecond.visibility = View.GONE
                    container.visibility = View.VISIBLE
                    textFirst.visibility = View.VISIBLE
                }
                else -> {
                    textSecond.visibility = View.VISIBLE
                    container.visibility = View.GONE
                    textFirst.visibility = View.GONE
                }
            }
        }
    }

}
