/*
 * Runs a prepaid top-up screen. The phone number can be typed, pasted, picked from a contact or
 * passed in as a favourite, and it is tested against each provider's patterns; the matched
 * provider's products are then listed. Presenter callbacks deliver the accounts, the per-provider
 * product groups and the provider list. Both the groups and the providers callbacks reapply the
 * favourite number, so it is matched again once that data arrives. The flags stay in step through
 * setPhoneNumber, then resetInput, findProviderForNumber and updateFormState. Choosing a product
 * fills the shared PrepaidBillerBundle and opens confirmation only when the form is valid, an
 * account is chosen and a provider matched.
 */
package app.prepaid

import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.util.Util
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dalderio.BillPaymentConfirmationActivity
import app.accounts.AccountListPresenter
import app.accounts.AccountListPresenterImpl
import app.api2.ViewBindingFragment
import app.feature.listener.RequestStatus
import app.biller.model.BillerProductItem
import app.biller.model.BillerProviderItem
import app.biller.model.PrepaidBillerBundle
import app.biller.model.ProviderItem
import app.format.setClickListener
import app.model.AccountDetail
import app.network.parse.cached.PrepaidCatalogApiImpl
import app.ui.adapter.BillerProductAdapter
import com.elvera.mbanking.databinding.FragmentPrepaidBinding
import app.ui.sheet.PhoneNumberSheet
import app.ui.sheet.SourceAccountSheet2
import app.util3.AppHelper
import app.util3.RealmHelper
import org.koin.android.ext.android.inject
import app.util2.getSavedLanguage
import app.util2.pickLocalizedPart

/**
 * Acts as the RecipientView for AccountListPresenterImpl; the presenter reports results through
 * the show* and onError/onMessage overrides below.
 */
class PrepaidFragment : ViewBindingFragment<FragmentPrepaidBinding>(), RecipientView {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    //region State
    var hasSourceAccount = false
    /**
     * Becomes true only in updateFormState once the input reaches 8 characters; a product tap
     * proceeds to confirmation only with this true.
     */
    private var isFormValid = false
    /**
     * Set by findProviderForNumber and cleared by resetInput; without it updateFormState shows no
     * products and a product tap does nothing but may reveal the account prompt.
     */
    private var providerMatched = false
    /**
     * Id of the matched provider, used to pick the matching entry of prefixGroups.
     */
    private var providerCode = ""
    /**
     * Applied by onResume when non-empty, and set by showAccountList when exactly one account
     * exists.
     */
    private var accountNumber = ""
    /**
     * Sent as the "acc_prod_name" extra to the confirmation screen.
     */
    var accountProductName: String? = ""
    /**
     * Read from the "favoriteNumber" argument in onViewReady; empty means no number is prefilled.
     */
    private var favoriteNumber = ""
    //endregion

    //region Data
    private var providers: List<ProviderItem> = emptyList()
    /**
     * Product groups from showAccountCards, each keyed by providerId and carrying its products and
     * banner texts.
     */
    private var prefixGroups: List<BillerProviderItem> = emptyList()
    /**
     * Filled by showAccountList; tapping the account hint opens the sheet only when this is
     * non-empty.
     */
    private var accountSourceList: MutableList<AccountDetail> = ArrayList()
    /**
     * Rebuilt on each loadContactNumbers call from the picked contact's phone rows.
     */
    private val phoneNumbers: MutableList<String> = ArrayList()
    //endregion

    //region Dependencies
    val model: PrepaidBillerBundle by lazy {
        // Shared bundle filled step by step (account, provider, product, phone) and serialized
        // with Gson into the "dataBundle" extra.
        PrepaidBillerBundle()
    }

    /**
     * Supplies the decrypted "NamaNasabah" preference used as the account name in the model.
     */
    val preferences: RealmHelper by inject()

    /**
     * Created on first use and stays null if the fragment has no activity then; it gets its own
     * RealmHelper over a realm opened on the application context, and onDestroyView disposes it.
     */
    private val presenter: AccountListPresenter? by lazy {
        activity?.let { activity ->
            AccountListPresenterImpl(
                this,
                PrepaidCatalogApiImpl(
                    RealmHelper(
                        RealmHelper.openRealm(activity.applicationContext)
                    )
                )
            )
        }
    }
    //endregion

    //region Contact picker
    @JvmField val contactPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ContactPickResultHandler(this)
    )

    /**
     * Expects the cursor to be on a contact row. It reads that contact's phone rows and normalizes
     * each number. When more than one distinct number remains, a sheet lets the user choose; a
     * single number is applied directly, and a contact without phones clears the input.
     */
    fun loadContactNumbers(cursor: Cursor) {
        phoneNumbers.clear()
        var phoneNo = ""
        val contactId = cursor.getString(
            cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID)
        )
        var hasPhone = cursor.getString(
            cursor.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER)
        )
        // Round-trips through Int so the value compares as "1"; null becomes "", and a non-numeric
        // value throws NumberFormatException.
        hasPhone = hasPhone?.toInt()?.toString() ?: ""
        if (hasPhone == "1") {
            // Selects the phone rows of this contact only; the id is concatenated into the
            // selection with no selection arguments.
            val cursor1: Cursor? = activity?.contentResolver?.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                null, null
            )
            if (cursor1 != null) {
                try {
                while (cursor1.moveToNext()) {
                    phoneNo = cursor1.getString(
                        cursor1.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    )
                    // Each stored number goes through AppHelper.formatPhoneWithPrefix with the
                    // prefix and zero strings, so equal numbers written differently can compare
                    // equal below.
                    phoneNo = AppHelper.formatPhoneWithPrefix(
                        phoneNo,
                        getString(R.string.indonesia_phone_prefix),
                        getString(R.string.zero_number)
                    )
                    phoneNumbers.add(phoneNo)
                }
                if (phoneNumbers.size > 1) {
                    // Keep each number only once, compared case-insensitively
                    val processedPhoneNumbers = mutableListOf<String>()
                    // Seeding with the first number means the loop treats it as its own duplicate,
                    // keeping first occurrences in order; ["0812", "0812", "0813"] becomes
                    // ["0812", "0813"].
                    processedPhoneNumbers.add(phoneNumbers[0])
                    for (number in phoneNumbers) {
                        var isDuplicate = false
                        for (existingNumber in processedPhoneNumbers) {
                            if (number.equals(existingNumber, ignoreCase = true)) {
                                isDuplicate = true
                                break
                            }
                        }
                        if (!isDuplicate) {
                            processedPhoneNumbers.add(number)
                        }
                    }
                    // All numbers equal after removing duplicates means there is nothing to
                    // choose, so the single value is applied below.
                    if (processedPhoneNumbers.size > 1) {
                        // The current input is passed so the sheet can show which number is
                        // already entered.
                        val selectedPhoneNumber = binding?.inputText?.text.toString()
                        // The sheet is assigned before it is shown, so the listener's dismiss
                        // calls always find the lateinit set.
                        bottomSheetPhoneNumber = PhoneNumberSheet(selectedPhoneNumber,
                            processedPhoneNumbers,
                            object : PhoneNumberSheet.PhoneNumberListener {
                                override fun onPhoneNumberChosen(data: String) {
                                    phoneNo = data
                                    setPhoneNumber(phoneNo)
                                    bottomSheetPhoneNumber.dismiss()
                                }

                                override fun onClose() {
                                    bottomSheetPhoneNumber.dismiss()
                                }
                            })
                        // The sheet is shown only while attached to an activity, because it needs
                        // that activity's supportFragmentManager.
                        activity?.let {
                            bottomSheetPhoneNumber.show(
                                it.supportFragmentManager,
                                bottomSheetPhoneNumber.tag
                            )
                        }
                    } else {
                        setPhoneNumber(
                            AppHelper.formatPhoneWithPrefix(
                                processedPhoneNumbers[0],
                                getString(R.string.indonesia_phone_prefix),
                                getString(R.string.zero_number)
                            )
                        )
                    }
                } else {
                    setPhoneNumber(
                        AppHelper.formatPhoneWithPrefix(
                            phoneNumbers[0],
                            getString(R.string.indonesia_phone_prefix),
                            getString(R.string.zero_number)
                        )
                    )
                }
                } finally {
                // The cursor is closed after the rows are read, or when reading them fails.
                cursor1.close()
                }
            }
        } else {
            // A contact without phone numbers clears the input and resets the provider state.
            setPhoneNumber("")
        }
    }

    /**
     * Assigned only in loadContactNumbers, just before the sheet that uses it is shown.
     */
    lateinit var bottomSheetPhoneNumber: PhoneNumberSheet

    //endregion
    //region Sheet
    lateinit var accountSheet: SourceAccountSheet2
    //endregion
    fun resetInput() {
        // Hides both images and forgets the matched provider and chosen product, so stale state
        // cannot pass the checks in the product listener after the number changes.
        binding?.apply {
            thirdImage.setVisibility(View.GONE)
            secondImage.setVisibility(View.GONE)
        }
        providerCode = ""
        providerMatched = false
        model.productId = ""
        model.amount = ""
    }

    /**
     * The adapter is detached and the presenter disposed before the view is torn down.
     */
    override fun onDestroyView() {
        binding?.recyclerView?.adapter = null
        presenter?.dispose()
        super.onDestroyView()
    }

    /**
     * Tests every pattern of every provider with no early exit, so when several providers match,
     * the last one sets providerCode. The matched flag is sticky: after the first match,
     * updateFormState also runs after each later provider.
     */
    fun findProviderForNumber(currentText: String) {
        val list: List<ProviderItem> = if (providers.isEmpty()) emptyList() else providers
        for (provider in list) {
            val iterator = provider.getRegexes().iterator()
            while (iterator.hasNext()) {
                val regex = iterator.next()
                // contains looks for the pattern anywhere in the text, not against the whole
                // number.
                val matches = currentText.contains(regex)
                if(matches){
                    provider.slug!!
                    // A matched provider must have an id; a null id throws here.
                    providerCode = provider.id!!
                    // Views and logo are updated only while attached, but providerCode and
                    // providerMatched are set either way.
                    if (activity != null) {
                        binding?.run {
                            thirdImage.setVisibility(View.VISIBLE)
                            model.providerName = provider.name
                            // Off the main thread Glide is bound to the application context rather
                            // than the fragment's lifecycle.
                            val requestManager: RequestManager =
                                if (Util.isOnBackgroundThread()) {
                                    Glide.with(requireContext().applicationContext)
                                } else {
                                    Glide.with(this@PrepaidFragment)
                                }
                            requestManager.load(provider.logo).into(this.thirdImage)
                            secondImage.setVisibility(View.VISIBLE)
                            Unit
                        }
                    }
                    providerMatched = true
                }
            }
            if (providerMatched) {
                updateFormState()
            }
        }
    }

    /**
     * Order matters: resetInput clears the old match before the text is set and the new number is
     * matched.
     */
    fun setPhoneNumber(number: String) {
        resetInput()
        binding?.run {
            inputText.setText(number)
            // Keeps the cursor at the end of the new text.
            inputText.setSelection(number.length)
            Unit
        }
        findProviderForNumber(number)
    }



    /**
     * An empty description hides the info card; otherwise both texts are reduced to their part for
     * languageCode before being shown.
     */
    fun showProductInfo(desc: String, info: String) {
        binding?.let { b ->
            var description = desc
            var information = info

            if (description!!.isNotEmpty()) {
                b.cardView.setVisibility(View.VISIBLE)

                description = description.toString().pickLocalizedPart(languageCode)
                information = information.pickLocalizedPart(languageCode)

                b.subtitleText.text = description
                b.titleText.text = information
            } else {
                b.cardView.setVisibility(View.GONE)
            }
        }


    }

    /**
     * Builds a new adapter on each call and replaces the list's adapter with it.
     */
    fun showProductList(dataList: List<BillerProductItem>) {
        val adapter = BillerProductAdapter()
        adapter.setItems(
            dataList,
            object : BillerProductAdapter.BillerProductListener {
                override fun onBillerSelected(item: BillerProductItem) {
                    model.productId = item.id
                    model.billerType = item.title
                    model.fee = item.fee
                    // The price is passed through AppHelper.filterInput with "integer" before
                    // being stored as the amount.
                    model.amount = AppHelper.filterInput(item.price,"integer")

                    // Each tap updates the model's product fields, but the confirmation screen
                    // opens only when all three flags hold.
                    if (isFormValid && hasSourceAccount && providerMatched) {
                        val context = requireContext()
                        val formattedPhone = binding?.inputText?.text.toString()
                            .let { AppHelper.formatPhoneNumberZero(context, it) }
                        // The phone number is formatted with AppHelper.formatPhoneNumberZero and
                        // written into the model only here, just before serialization.
                        model.phoneNumber = formattedPhone
                        model.flagTelco = "prepaid"

                        val intent = Intent(activity, BillPaymentConfirmationActivity::class.java)
                        // The model is serialized after phoneNumber and flagTelco are set, so the
                        // confirmation screen receives them.
                        intent.putExtra("dataBundle", Gson().toJson(model))
                        intent.putExtra("keyCategory", "pulsa")
                        intent.putExtra("acc_prod_name", accountProductName)
                        startActivity(intent)
                    } else {
                        // Without a source account, a tap reveals firstLayout instead of
                        // continuing.
                        if (!hasSourceAccount) {
                            binding?.firstLayout.let {
                                it?.setVisibility(View.VISIBLE)
                            }
                        }
                    }
                }
            }
        )
        binding?.recyclerView?.adapter = adapter
    }

    /**
     * Dismisses the loading dialog first. For ANError, a non-zero errorCode goes to the
     * maintenance handler as a string; a zero code shows the no-internet dialog only for
     * PROVIDER_REQUEST. Other throwables are only recorded.
     */
    override fun onError(e: Throwable, type: RequestStatus) {
        util.dismissDialog()
        if (e is com.androidnetworking.error.ANError) {
            val statusCode = e.errorCode.toString()
            e.toString()
            AppHelper.recordException(e)
            if (e.errorCode != 0) {
                util.handleErrorCodeWithMaintenance(activity, statusCode)
            } else if (type == RequestStatus.PROVIDER_REQUEST) {
                util.showFailedDialogFinish(
                    activity, R.drawable.no_internet_ss,
                    getString(R.string.no_internet), getString(R.string.koneksi_terputus)
                )
            }
        } else {
            AppHelper.recordException(e)
        }
    }

    /**
     * Reapplies a chosen account number each time the fragment resumes: it hides the prompt, fills
     * the model and re-checks the form.
     */
    override fun onResume() {
        super.onResume()
        binding?.run {
            accountNumber.let {
                if (it != "") {
                    hasSourceAccount = true

                    this.firstLayout.setVisibility(View.GONE)
                    this.hintText.setText(it)
                    // Removes the hint's compound drawables once an account is shown.
                    this.hintText.setCompoundDrawables(null, null, null, null)

                    model.accountNumber = it
                    model.accountName = preferences.getDecryptedPref("NamaNasabah")
                    updateFormState()
                }


            }
        }

    }

    /**
     * A null list leaves the previous list; an account is chosen automatically only when exactly
     * one exists.
     */
    override fun showAccountList(dataList: List<AccountDetail>?) {
        if (dataList != null) {
            accountSourceList = dataList.toMutableList()
            if (accountSourceList.size == 1) {
                binding?.run {
                    hasSourceAccount = true
                    this.firstLayout.setVisibility(View.GONE)
                    this.hintText.setText(dataList[0].acc_no)
                    accountNumber = dataList[0].acc_no
                    accountProductName = dataList[0].accProdName
                    model.accountNumber = dataList[0].acc_no
                    model.accountName = preferences.getDecryptedPref("NamaNasabah")
                    Unit
                }
            }
        }


    }

    /**
     * Starts the loading dialog that showAccountCards, onError and onMessage dismiss.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        util.showLoading(requireContext());

        presenter?.loadAccounts()
        presenter?.fetchAccounts()

        binding?.run {

            // accountSheet is assigned later in this method, before any click can run.
            hintText.setClickListener {
                if (accountSourceList.size > 0) {
                    accountSheet.show(parentFragmentManager, accountSheet.tag)
                }

            }

            firstImage.setOnClickListener(PickContactClickListener(this@PrepaidFragment))

            secondImage.setOnClickListener(ClearPhoneClickListener(this@PrepaidFragment, this))

            inputText.addPasteListener(ApplyPhoneNumberAction(this@PrepaidFragment, this))

            inputText.addTextChangedListener(PhoneNumberWatcher(this@PrepaidFragment))

            // Starts with no provider matched and both images hidden.
            resetInput()
        }

        val title = getString(R.string.rekening_sumber)
        val subTitle = getString(R.string.please_select_source_account)
        // The sheet arguments capture the hint text and account list as they are at this moment.
        val accNo = binding?.hintText?.text.toString()
        val accountsJson = Gson().toJson(accountSourceList)
        val sheet = SourceAccountSheet2()
        val args = Bundle()
        args.putString("title_key", title)
        args.putString("sub_title_key", subTitle)
        args.putString("account_number_key", accNo)
        args.putString("list_key", accountsJson)
        args.putBoolean("is_beneficiary_account_key", false)
        sheet.arguments = args
        accountSheet = sheet
        sheet.setSelectionListener(RecipientSelectionHandler(this))

        // Applied now and again by showAccountCards and showTransferHistory, so the favourite is
        // matched once providers and groups have arrived.
        favoriteNumber = arguments?.getString("favoriteNumber") ?: ""
        applyFavoriteNumber()
    }


    /**
     * Under 4 characters hides products, clears the card and marks the form invalid. From 4
     * characters, a matched provider's products and banner are shown. The form becomes valid only
     * from 8: "0812345" (7) lists products but a tap will not proceed.
     */
    fun updateFormState() {
        binding?.run {
            if (this.inputText.text.length < 4) {
                this.contentLayout.setVisibility(View.VISIBLE)
                this.recyclerView.setVisibility(View.GONE)
                isFormValid = false
                showProductInfo("", "")
            } else {
                if (providerMatched) {
                    // No group for the provider gives an empty list and empty banner texts, which
                    // hides the card.
                    val matchedGroup = prefixGroups.firstOrNull { it.providerId == providerCode }
                    val productList = matchedGroup?.providerProducts ?: emptyList()

                    showProductList(productList)


                    // The product list replaces contentLayout only after providers have loaded.
                    if (providers.isNotEmpty()) {
                        this.contentLayout.setVisibility(View.GONE)
                        this.recyclerView.setVisibility(View.VISIBLE)
                    }

                    val bannerDesc = matchedGroup?.bannerTitle ?: ""
                    val bannerInfo = matchedGroup?.bannerDesc ?: ""
                    showProductInfo(bannerDesc, bannerInfo)
                }

                if (this.inputText.text.length < 8) {
                    this.secondLayout.setVisibility(View.VISIBLE)
                    this.secondImage.setVisibility(View.GONE)
                    isFormValid = false

                } else {
                    this.secondLayout.setVisibility(View.GONE)
                    this.secondImage.setVisibility(View.VISIBLE)
                    isFormValid = true
                }
            }
        }
    }

    /**
     * Needs an attached context; each call resets the input and matches the number again.
     */
    fun applyFavoriteNumber() {
        if (favoriteNumber.isNotEmpty()) {
            val formattedPhone =
                AppHelper.formatPhoneNumberZero(requireContext(), favoriteNumber ?: "")
            setPhoneNumber(formattedPhone)

        }
    }

    /**
     * A null result counts as empty. Before any provider matches, the first group's products are
     * listed, and then the favourite is reapplied against the new groups.
     */
    override fun showAccountCards(providerGroups: List<BillerProviderItem>?) {
        util.dismissDialog()

        val s = providerGroups ?: emptyList()
        prefixGroups = s

        if (s.isNotEmpty()) {
            val firstProvider = s[0]
            val list = firstProvider.providerProducts

            if (list != null) {
                showProductList(list)
            }
        }
        applyFavoriteNumber()
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        util.dismissDialog()
        // The localized message is split into a title ("t") and a body ("b") for the dialog.
        val localizedText = util.pickLocalizedText(requireContext(), errorMessage)
        val response_title = util.extractMessage(requireContext(), localizedText, "t")
        val response_desc  = util.extractMessage(requireContext(), localizedText, "b")

        // Only provider requests show a dialog; other request types just dismiss loading.
        if (requestType == RequestStatus.PROVIDER_REQUEST) {
            util.showFailedDialogFinish(
                requireContext(),R.drawable.cross_ic,  response_title, response_desc
            )

        }
    }

    /**
     * Stores the providers whose patterns findProviderForNumber tests; a null list is ignored.
     */
    override fun showTransferHistory(providerList: List<ProviderItem>?) {
        if (providerList != null) {
            providers = providerList
            applyFavoriteNumber()
        }
    }

    /**
     * Every saved language other than "en" maps to "id".
     */
    val languageCode: String
        get() = if (getSavedLanguage(context) != "en") "id" else "en"

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPrepaidBinding =
        FragmentPrepaidBinding::inflate
}
