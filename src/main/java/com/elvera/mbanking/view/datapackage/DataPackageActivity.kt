/*
 * Lets the user enter a phone number by typing, pasting or picking a contact, finds the provider
 * whose patterns occur in the number's first four digits, lists that provider's data packages
 * under group header rows, and opens BillPaymentConfirmationActivity for the chosen product. The
 * lazily created PrepaidBillerBundle behind packageData collects account, provider and product
 * fields across these steps and is sent to the confirmation screen as Gson JSON.
 * showProviderForNumber can only match after packages and packageGroups have been assigned; until
 * then it shows the empty state. Each presenter callback is passed to a Runnable task posted with
 * runOnUiThread.
 */
package com.elvera.mbanking.view.datapackage

import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dalderio.BillPaymentConfirmationActivity
import app.util2.pickLocalizedPart
import app.util2.getSavedLanguage
import app.packagedata.PackageDataApiImpl
import app.feature.listener.RequestStatus
import app.feature.listener.TextWatcherAdapter
import app.datapackage.ui.ClearPhoneInputClickListener
import app.datapackage.ui.CloseActivityClickListener
import app.datapackage.ui.ContactPickerClickListener
import app.datapackage.ui.DataPackageErrorMessageTask
import app.datapackage.ui.DataPackageErrorTask
import app.datapackage.ui.DataPackageListUpdateTask
import app.datapackage.ui.DataPackageListener
import app.datapackage.ui.DataPackageView
import app.datapackage.ui.FavoriteNumberLoadTask
import app.datapackage.ui.PhoneNumberCheckListener
import app.datapackage.ui.PurchaseRequestTask
import app.ui.listener.BaseViewBindingActivity
import app.ui.adapter.BillerAdapter
import app.ui.sheet.DataPackageDetailSheet
import app.ui.sheet.PhoneNumberSheet
import app.ui.sheet.SourceAccountSheet2
import com.elvera.mbanking.databinding.ActivityDataPackageBinding
import app.format.disable
import app.format.enable
import app.format.hide
import app.format.setClickListener
import app.format.show
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import app.model.AccountDetail
import app.biller.model.BillerProductItem
import app.biller.model.PackageProviderItem
import app.biller.model.PrepaidBillerBundle
import app.biller.model.ProviderItem
import app.presentation.telco.TelcoPresenter
import app.presentation.telco.TelcoPresenterImpl
import org.json.JSONArray
import org.json.JSONException
import org.koin.android.ext.android.getKoin

class DataPackageActivity : BaseViewBindingActivity<ActivityDataPackageBinding>(), DataPackageView,
    BillerAdapter.BillerListener {

    /**
     * onActivityResult compares against this code to recognise the result of the contact pick.
     */
    @JvmField val contactPickRequestCode = 1023

    private var layoutManager: RecyclerView.LayoutManager? = null

    var sourceAccountSheet: SourceAccountSheet2? = null
    private var packageSheet: DataPackageDetailSheet? = null
    private var phoneNumberSheet: PhoneNumberSheet? = null

    /**
     * The text watcher sets this to true once the raw input has at least 8 characters.
     * onProductSelected opens the confirmation screen only while it is true.
     */
    @JvmField var isPhoneValid: Boolean = false

    /**
     * Set to true in initViews only when exactly one debit-enabled account was loaded.
     * onProductSelected requires it before navigating.
     */
    var hasSingleAccount = false

    /**
     * loadSourceAccounts appends to this list, so the list must be cleared before a reload or its
     * entries are duplicated.
     */
    private val accounts = mutableListOf<AccountDetail>()

    private val settings: Lazy<GlobalPrefs> = lazy { GlobalPrefs.getInstance() }

    @JvmField var packages = listOf<ProviderItem>()

    /**
     * showProviderForNumber picks the entry whose providerId equals the matched provider's id.
     */
    @JvmField var packageGroups: List<PackageProviderItem> = emptyList()

    /**
     * Holds the matched provider's id, or "" when no provider is selected.
     */
    private var selectedCategory=""

    private val adapter: Lazy<BillerAdapter> = lazy { BillerAdapter() }

    /**
     * Lazy, so the Realm is opened only when the presenter is first used. onDestroy reads
     * presenter.value, which creates it if nothing else did.
     */
    @JvmField val presenter: Lazy<TelcoPresenter> = lazy { TelcoPresenterImpl(this, PackageDataApiImpl(RealmHelper(RealmHelper.openRealm(this.applicationContext)))) }

    private val packageDataModel: Lazy<PrepaidBillerBundle> = lazy { PrepaidBillerBundle() }

    /**
     * SYNCHRONIZED mode makes concurrent first accesses share one RealmHelper resolved from Koin.
     */
    private val preferences: Lazy<RealmHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<RealmHelper>() }

    /**
     * Holds the numbers read from the last picked contact. readContactPhone clears it on every
     * call.
     */
    private val phoneNumbers = mutableListOf<String>()
    var selectedAccountName=""

    override fun createBinding(): ActivityDataPackageBinding = ActivityDataPackageBinding.inflate(layoutInflater)

    /**
     * resetState runs first so the provider UI and the product fields start blank. Only after that
     * are the task posted, the list wired and the accounts loaded.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        resetState()

        runOnUiThread(PurchaseRequestTask(this))

        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvProduct.layoutManager = layoutManager
        binding.rvProduct.adapter = adapter.value

        showEmptyState()
        loadSourceAccounts()

        // With exactly one account, that account is preselected: its number is shown and copied
        // into packageData, and the field's compound drawables are removed.
        if(accounts.size == 1){
            hasSingleAccount = true
            binding.relaErrorSource.visibility = View.GONE
            binding.sourceRekTextView.text = accounts[0].accNo
            packageData.accountNumber = accounts[0].accNo
            packageData.accountName = getPreferences().getDecryptedPref("NamaNasabah")
            selectedAccountName = accounts[0].accProdName
            binding.sourceRekTextView.setCompoundDrawables(null,null,null,null)
        }
        // The list is cleared before the second load so it holds one copy of each account.
        accounts.clear()
        loadSourceAccounts()

        // The account sheet is created only when there are zero or several accounts. It receives
        // the field's current text and the accounts as JSON.
        if(accounts.size != 1){
            sourceAccountSheet = SourceAccountSheet2.create(getString(R.string.rekening_sumber), getString(R.string.please_select_source_account), binding.sourceRekTextView.text.toString(), Gson().toJson(accounts))

            sourceAccountSheet?.setSelectionListener(DataPackageListener(this))
        }
    }

    override fun initListeners() {
        binding.providerCloseButton.setOnClickListener(ClearPhoneInputClickListener(this, binding))

        binding.imgBack.setOnClickListener(CloseActivityClickListener(this))
        binding.ivContact.setOnClickListener(ContactPickerClickListener(this))
        binding.etNohp.addPasteListener(PhoneNumberCheckListener(this, binding))
        binding.etNohp.addTextChangedListener(object : TextWatcherAdapter(){
            // The lookup runs only when the normalised number is exactly 4 characters long. Typing
            // "0812" triggers one lookup, "08123" keeps the current provider, and deleting back
            // below 4 resets everything. Validity is judged on the raw text, not on the normalised
            // number.
            override fun afterTextChanged(text: Editable) {
                val checkedPhoneNumber = AppHelper.formatPhoneNumberZero(this@DataPackageActivity, text.toString())
                when {
                    checkedPhoneNumber.length < 4 -> resetState()
                    checkedPhoneNumber.length == 4 -> showProviderForNumber(checkedPhoneNumber)
                }

                isPhoneValid = if(text.toString().length < 8){
                    binding.relaErrorTelp.visibility = View.VISIBLE
                    false
                }else{
                    binding.relaErrorTelp.visibility = View.GONE
                    true
                }
            }
        })
        // The sheet opens only when there are two or more accounts; otherwise the field is
        // disabled.
        binding.sourceRekTextView.setClickListener {
            if(accounts.size > 1){
                binding.sourceRekTextView.enable()
                sourceAccountSheet?.show(supportFragmentManager, sourceAccountSheet?.tag)
            }else{
                binding.sourceRekTextView.disable()
            }
        }
    }

    /**
     * The first provider for which any getRegexes() entry occurs in the number wins. Its name and
     * logo are applied before its package groups are looked up, so the logo stays visible even
     * when the groups then fall back to the empty state.
     */
    fun showProviderForNumber(number: String) {
        val group = packages.find { provider ->
            provider.getRegexes().any { number.contains(it) }
        }

        if (group != null) {
            with(binding) {
                // tampilkan logo provider
                providerImageView.visibility = View.VISIBLE
                providerCloseButton.visibility = View.VISIBLE
            }

            packageData.providerName = group.name
            Glide.with(this).load(group.logo).into(binding.providerImageView)

            // Cari grup berdasarkan providerId di packageGroups
            selectedCategory = group.id ?: ""
            binding.rvProduct.visibility = View.VISIBLE
            val groups = packageGroups.find { it.providerId == selectedCategory }

            val menus = groups?.providerProducts

            // Reaching the else branch requires either a missing group or a group with no menus.
            if (groups != null && !menus.isNullOrEmpty()) {
                val products = adapter.value.products
                // The adapter's own list is cleared and refilled in place, which is why
                // notifyDataSetChanged is called afterwards.
                products.clear()
                adapter.value.listener = this@DataPackageActivity
                adapter.value.showDetailLink = true

                // The loop variable shadows the outer provider group. A menu with a null or empty
                // product list adds no rows at all, not even its header. Example: tag A with 3
                // products and tag B with none gives 4 rows, header A plus 3 products.
                for (group in menus) {
                    val packageList = group.products
                    if (!packageList.isNullOrEmpty()) {
                        // Tambahkan header group sebagai product khusus
                        // The adapter takes a row whose id holds "header" as a section header and
                        // shows its title, so the group's tag goes in the title.
                        val headerProduct = BillerProductItem(
                            id = "header",
                            title = group.tag,
                            price = "",
                            fee = ""
                        )
                        products.add(headerProduct)

                        // Tambahkan semua products di group tersebut
                        products.addAll(packageList)
                    }
                }

                adapter.value.notifyDataSetChanged()
                binding.llEmptyState.visibility = View.GONE
                // A missing banner title becomes "", and showVoucherInfo then hides the voucher
                // card.
                val bannerTitle = groups.bannerTitle ?: ""
                val bannerDesc = groups.bannerDesc ?: ""

                showVoucherInfo(bannerTitle, bannerDesc)
            } else {
                showEmptyState()
            }
        } else {
            showEmptyState()
        }
    }

    /**
     * Parses the JSON array stored in localeCode and keeps only entries whose acc_debet_flag is
     * "T". A missing key raises JSONException, which ends the loop: accounts added before the bad
     * entry are kept, and the exception is recorded.
     */
    private fun loadSourceAccounts() {
        try {
            if (settings.value.localeCode != null) {
                val accounts = JSONArray(settings.value.localeCode)
                for (i in 0 until accounts.length()) {
                    val acc = accounts.getJSONObject(i)

                    val accountNumber = acc.getString("acc_no")
                    val hasBalance = acc.getString("acc_debet_flag")
                    val balance = acc.getString("acc_bal")
                    val accountCurr = acc.getString("acc_curr")
                    val accountType = acc.getString("acc_type")
                    val accProdName = acc.getString("acc_prod_name")

                    if (hasBalance == "T") {
                        val accountDetail = AccountDetail(accountNumber, balance, accountCurr, accountType,accProdName)
                        this.accounts.add(accountDetail)
                    }
                }
            }
        } catch (e: JSONException) {
            AppHelper.recordException(e)
        }
    }

    /**
     * The product's id, fee, integer-filtered price and title are written into packageData before
     * any check runs. With a valid phone and a single account the confirmation screen opens.
     * Without a single account the source-account error appears. With an invalid phone and a
     * single account nothing visible happens.
     */
    override fun onProductSelected(model: BillerProductItem) {
        packageData.productId = model.id
        packageData.fee = model.fee
        packageData.amount = AppHelper.filterInput(model.price, "integer")
        packageData.billerType = model.title

        if(isPhoneValid && hasSingleAccount){
            packageData.phoneNumber = AppHelper.formatPhoneNumberZero(this, binding.etNohp.text.toString())
            packageData.flagTelco = "package-data"
            val intent = Intent(this, BillPaymentConfirmationActivity::class.java)
            intent.putExtra("dataBundle", Gson().toJson(packageData))
            intent.putExtra("keyCategory", "data-package")
            intent.putExtra("acc_prod_name", selectedAccountName)
            startActivity(intent)
        }else if(!hasSingleAccount){
            binding.relaErrorSource.visibility = View.VISIBLE
        }
    }

    /**
     * Each detail request builds a new sheet, and its close callback dismisses whichever sheet
     * packageSheet holds at that moment.
     */
    override fun onProductDetail(model: BillerProductItem) {
        val listener = object : DataPackageDetailSheet.DetailListener{
            override fun onClose() {
                packageSheet?.dismiss()
            }
        }
        packageSheet = DataPackageDetailSheet(getString(R.string.detail_paket), model, listener)
        packageSheet?.show(supportFragmentManager, packageSheet?.tag)
    }
    /**
     * Only a contact pick that ends with RESULT_OK is handled. A null uri, or any exception while
     * reading, clears the number field. The cursor is closed in finally on every path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == contactPickRequestCode) {
            when(resultCode){
                RESULT_OK -> {
                    var cursor: Cursor? = null
                    try {
                        val uri = data?.data
                        if(uri != null){
                            cursor = contentResolver?.query(uri, null, null, null, null)
                            if (cursor != null && cursor.moveToFirst()) {
                                readContactPhone(cursor)
                            }
                        }else{
                            binding.etNohp.setText("")
                        }
                    } catch (e: Exception) {
                        binding.etNohp.setText("")
                        AppHelper.recordException(RuntimeException("FAILED GET PHONE CONTACT"))
                    } finally {
                        cursor?.close()
                    }
                }
            }
        }
    }

    /**
     * Reads the contact id and the HAS_PHONE_NUMBER flag, queries every phone row for that id, and
     * normalises each number using the prefix strings. Duplicates are then removed with a
     * case-insensitive comparison. Example: "0812", "0812", "0857" leave two distinct numbers, so
     * a PhoneNumberSheet is shown; "0812", "0812" leave one, which goes straight into the field.
     */
    private fun readContactPhone(cursor: Cursor) {
        phoneNumbers.clear()
        var contact = ""
        val contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))

        if (cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER)).toInt() == 1) {
            val phones = contentResolver?.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(contactId), null
            )
            if (phones != null) {
                try {
                while (phones.moveToNext()) {
                    contact = AppHelper.processPhoneNumberFromContact(
                        phones.getString(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)),
                        getString(R.string.indonesia_phone_prefix),
                        getString(R.string.zero_number)
                    )
                    phoneNumbers.add(contact)
                }
                // Becomes true when a chooser sheet is shown, so the provider lookup waits for
                // onPhoneNumberChosen.
                var completeProvider = false
                var normalizedNumber = contact
                if (phoneNumbers.size > 1) {
                    val distinctNumber = mutableListOf<String>()
                    distinctNumber.add(phoneNumbers[0])
                    for (phone in phoneNumbers) {
                        var areEqual = false
                        for (distinct in distinctNumber) {
                            if (phone.equals(distinct, ignoreCase = true)) {
                                areEqual = true
                                break
                            }
                        }
                        if (areEqual) {
                            continue
                        }
                        distinctNumber.add(phone)
                    }
                    if (distinctNumber.size > 1) {
                        val listener = object : PhoneNumberSheet.PhoneNumberListener {
                            override fun onPhoneNumberChosen(data: String) {
                                // The chosen number replaces contact and is written into the
                                // field. The lookup is then run directly, because the text watcher
                                // only looks up at exactly four characters.
                                contact = data
                                binding.etNohp.setText(contact)
                                binding.etNohp.setSelection(contact.length)
                                showProviderForNumber(contact)
                                phoneNumberSheet?.dismiss()
                            }

                            override fun onClose() {
                                phoneNumberSheet?.dismiss()
                            }
                        }
                        phoneNumberSheet = PhoneNumberSheet(binding.etNohp.text.toString(), distinctNumber, listener)
                        phoneNumberSheet?.show(supportFragmentManager, phoneNumberSheet?.tag)
                        completeProvider = true
                    }else{
                        binding.etNohp.setText(distinctNumber[0])
                        binding.etNohp.setSelection(distinctNumber[0].length)
                        normalizedNumber = distinctNumber[0]
                    }
                } else{
                    binding.etNohp.setText(phoneNumbers[0])
                    binding.etNohp.setSelection(phoneNumbers[0].length)
                    normalizedNumber = phoneNumbers[0]
                }
                // An explicit lookup is needed here because setText with a full number does not
                // trigger the watcher's four-character lookup.
                if(!completeProvider){
                    showProviderForNumber(normalizedNumber)
                }
                } finally {
                // The phone cursor is closed even when reading or showing the sheet throws.
                phones.close() // better to close query cursor
                }
            }
        } else{
            binding.etNohp.setText("")
        }
    }
    override fun onDestroy() {
        // The presenter is detached before the activity is torn down.
        presenter.value.detach()
        // App.release(): an R8 remnant whose target is in no class of the tree or its libraries.
        super.onDestroy()
    }
    /**
     * Clears the banner, product list, provider logo, category, product id and amount.
     * providerName, the account fields, fee and billerType are left unchanged.
     */
    fun resetState() {
        showVoucherInfo("", "")
        showEmptyState()

        // sembunyikan provider
        with(binding) {
            providerImageView.visibility = View.GONE
            providerCloseButton.visibility = View.GONE
        }

        selectedCategory = ""

        packageData.productId = ""
        packageData.amount = ""
    }
    /**
     * The banner title and description are each passed through pickLocalizedPart with the saved
     * language. An empty title hides the card whatever the description holds.
     */
    private fun showVoucherInfo(bannerTitle: String, bannerDesc: String) {
        if (bannerTitle.isNotEmpty()) {
            binding.cvVoucher.show()
            binding.tvBannerTitle.text = bannerTitle.pickLocalizedPart(getSavedLanguage(this))
            binding.tvBannerDesc.text = bannerDesc.pickLocalizedPart(getSavedLanguage(this))
        } else {
            binding.cvVoucher.hide()
        }
    }

    /**
     * The new provider list is handed to DataPackageListUpdateTask on the UI thread.
     */
    override fun showVouchers(vouchers: List<ProviderItem>) {
        runOnUiThread(DataPackageListUpdateTask(this, vouchers))
    }
    override fun onError(e: Throwable, requestType: RequestStatus) {
        runOnUiThread(DataPackageErrorTask(this, e, requestType))
    }

    /**
     * The getter returns the same bundle for the activity's whole life, so values written in
     * different steps accumulate in it.
     */
    val packageData: PrepaidBillerBundle
        get() = packageDataModel.value

    fun getPreferences() = preferences.value

    private fun showEmptyState() {
        binding.rvProduct.visibility = View.GONE
        binding.llEmptyState.visibility = View.VISIBLE
    }

    /**
     * The package groups are passed to FavoriteNumberLoadTask on the UI thread.
     */
    override fun showMerchants(merchants: List<PackageProviderItem>) {
        runOnUiThread(FavoriteNumberLoadTask(this, merchants))
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        runOnUiThread(DataPackageErrorMessageTask(this, errorMessage, requestType))
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
