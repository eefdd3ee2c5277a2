/*
 * Runs a bill form in which the user picks a source account, an area and a PDAM product and types
 * a customer number, then sends a bill inquiry through PdamViewModel. createBinding looks up the
 * layout's views by hand. initViews prefills the customer number from the intent, builds the
 * account picker and starts HitApiCoroutine. initListeners then attaches the field callbacks and
 * the Next action, and ends by calling setupPdamSearch to build the product search sheet. Boolean
 * flags on the activity hold form state, and the companion updateNextButton turns them into the
 * Next button's enabled state.
 */
package com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.common.util.ui.extensions.highlightText
import app.common.util.ui.extensions.removeWhitespace
import app.common.util.ui.extensions.showAccountPicker
import app.ui.listener.BaseViewBindingActivity
import app.ui.binding.PinFormBinding2 as ActivityPdamFormBinding
import app.ui.binding.btnNext
import app.ui.binding.edtSourceAcc
import app.ui.binding.etArea
import app.ui.binding.etCustomerId
import app.ui.binding.etPdamPam
import app.ui.binding.layoutCurrentBalance
import com.elvera.mbanking.customview.editText
import androidx.lifecycle.lifecycleScope
import app.ui.binding.BalanceBinding
import app.ui.listener2.FieldFocusErrorListener
import app.ui.listener2.FieldLengthWatcher
import app.model.AccountDetail
import app.payment.model.BillProductItem
import app.payment.model.BillTagProductItem
import payment.request.BillInquiryRequest
import app.debit.detail.holder.BankSearchSheet
import app.pdam.form.callbacks.ApplyFormDataCopyLambda
import app.pdam.form.callbacks.ApplyFormDataLambda
import app.pdam.form.callbacks.HitApiCoroutine
import app.pdam.form.callbacks.NavigateHomeAction
import app.pdam.form.callbacks.NoOpAction
import app.pdam.form.callbacks.PdamFormFirstSheetClickListener
import app.pdam.form.callbacks.PdamFormSecondSheetClickListener
import app.pdam.form.callbacks.PdamFormThirdSheetClickListener
import pdam.viewmodel.PdamViewModel
import app.mobile.core.picker.SourceAccountSheet
import app.mobile.core.views.setButtonEnabled
import app.format.setClickListener
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEditText
import com.elvera.mbanking.customview.MNCNewToolbar
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The callback classes take this activity and call its public members, so those flags, dialogs and
 * the companion function are left open to them.
 */
class PdamFormActivity : BaseViewBindingActivity<ActivityPdamFormBinding>() {
    /**
     * Koin resolves the view model lazily, on first access, which here happens in initViews.
     */
    val viewModel: PdamViewModel by viewModel()

    /**
     * These validity flags start false. Of the four, the companion updateNextButton reads
     * accountValid, customerIdValid and pdamSelected. setupPdamSearch reads pdamListAvailable to
     * decide whether a product sheet is built at all.
     */
    var accountValid = false
    var customerIdValid = false
    var pdamListAvailable = false
    var pdamSelected = false

    @JvmField var accountSelector: SourceAccountSheet? = null
    @JvmField var sourceDialog: BankSearchSheet<BillProductItem>? = null
    @JvmField var pdamSearchDialog: BankSearchSheet<BillTagProductItem>? = null
    var pdamList: List<BillTagProductItem>? = null
    var formState: AccountDetail? = null
    /**
     * Holds the id of the chosen product as text and is sent as the inquiry's nominal. It stays
     * empty until a product is chosen in the search sheet.
     */
    var selectedCode: String = ""

    /** [updateNextButton] for this screen, as its callbacks call it. */
    fun updateNextButton() = updateNextButton(this)

    companion object {
        // Passed to setCompoundDrawablesWithIntrinsicBounds, where a resource id of 0 means no
        // drawable on that side.
        const val NO_SELECTION = 0

        @JvmStatic
        fun updateNextButton(activity: PdamFormActivity) {
            // Example: customerIdValid and accountValid true but pdamSelected false gives false,
            // so Next stays disabled. pdamListAvailable takes no part in this.
            val isEnabled = activity.customerIdValid && activity.accountValid && activity.pdamSelected
            activity.binding.btnNext.setButtonEnabled(isEnabled)
        }
    }

    override fun createBinding(): ActivityPdamFormBinding {
        // The layout is inflated with no parent and not attached, and the activity's base class
        // receives the binding's root.
        val root = layoutInflater.inflate(R.layout.activity_pdam_form, null, false)
        // Id of the view being looked up, reported when it is missing from the layout
        var missingId = R.id.btn_next
        val btnNext = root.findViewById<Button>(R.id.btn_next)
        if (btnNext != null) {
            missingId = R.id.edtSourceAcc
            val edtSourceAcc = root.findViewById<MNCNewEditText>(R.id.edtSourceAcc)
            if (edtSourceAcc != null) {
                missingId = R.id.et_area
                val etArea = root.findViewById<MNCNewEditText>(R.id.et_area)
                if (etArea != null) {
                    missingId = R.id.et_customer_id
                    val etCustomerId = root.findViewById<MNCNewEditText>(R.id.et_customer_id)
                    if (etCustomerId != null) {
                        missingId = R.id.et_pdam_pam
                        val etPdamPam = root.findViewById<MNCNewEditText>(R.id.et_pdam_pam)
                        if (etPdamPam != null) {
                            missingId = R.id.layout_current_balance
                            val layoutCurrentBalance = root.findViewById<View>(R.id.layout_current_balance)
                            if (layoutCurrentBalance != null) {
                                // The balance block is an included layout, so it gets its own
                                // binding from the found view instead of a plain view reference.
                                val currentBalance = BalanceBinding.bind(layoutCurrentBalance)
                                missingId = R.id.toolbar
                                val toolbar = root.findViewById<MNCNewToolbar>(R.id.toolbar)
                                if (toolbar != null) {
                                    missingId = R.id.txvDesc
                                    val txvDesc = root.findViewById<TextView>(R.id.txvDesc)
                                    if (txvDesc != null) {
                                        missingId = R.id.txvTitle
                                        val txvTitle = root.findViewById<TextView>(R.id.txvTitle)
                                        if (txvTitle != null) {
                                            // The root is cast to RelativeLayout, so a layout
                                            // whose root has another type fails here with a cast
                                            // error even if every view was found.
                                            return ActivityPdamFormBinding(
                                                root as RelativeLayout, btnNext, edtSourceAcc, etArea,
                                                etCustomerId, etPdamPam, currentBalance, toolbar, txvDesc, txvTitle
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
        val resourceName = root.resources.getResourceName(missingId)
        // Reached only when some lookup returned null. The message carries the full resource name
        // of that view's id.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    

    override fun initViews(savedInstanceState: Bundle?) {
        // Intent data
        val customerNumber = intent.getStringExtra("FAVORITE NUMBER")

        binding.apply {
            // A non-empty extra fills the customer number and marks it valid up front, since this
            // assignment by itself does not fire the listener set up in initListeners.
            if (!customerNumber.isNullOrEmpty()) {
                etCustomerId.setText(customerNumber)
                customerIdValid = true
            }
        }

        // Collect account details
        val accounts = viewModel.items

        // Account Picker Sheet
        accountSelector = showAccountPicker(
            items = accounts,
            fromAccountLabel = resources.getString(R.string.dari_rekening),
            selectHint = resources.getString(R.string.please_select_source_account),
            header = Pair(binding.edtSourceAcc, binding.layoutCurrentBalance),
            applyToForm = ApplyFormDataLambda(this),
            updateForm = ApplyFormDataCopyLambda(this),
            onBalanceInfo = NoOpAction,
            onContinue = NavigateHomeAction(this)
        )
        
        // The request runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        // The launched scope is passed into HitApiCoroutine along with the "pdam" key.
        lifecycleScope.launch { HitApiCoroutine(this@PdamFormActivity, "pdam").invoke(this) }
    }

    override fun initListeners() {
        // Each custom field gets its own listener class for taps, and each class receives the
        // activity.
        binding.edtSourceAcc.onEditTextClickCallback = PdamFormFirstSheetClickListener(this)
        binding.etArea.onEditTextClickCallback = PdamFormThirdSheetClickListener(this)
        binding.etPdamPam.onEditTextClickCallback = PdamFormSecondSheetClickListener(this)

        // Customer number is limited to 19 digits; the error shows on typing and on focus change
        val customerIdInput = binding.etCustomerId
        // The limit of 19 characters is enforced by FieldLengthWatcher, while
        // FieldFocusErrorListener shows the error when focus changes. Both work on the inner
        // EditText of the custom field.
        val maxLengthError = getString(R.string.maximum_customer_number_19_digits)
        val inputBinding = customerIdInput.inputBinding
        inputBinding.editText.addTextChangedListener(
            FieldLengthWatcher(inputBinding, 19, maxLengthError, customerIdInput)
        )
        inputBinding.editText.onFocusChangeListener = FieldFocusErrorListener(inputBinding, customerIdInput)

        binding.etCustomerId.onTextChangeListener = { text ->
            if (text == "") {
                customerIdValid = false
                binding.etCustomerId.setErrorMessage(
                    getString(R.string.field_cannot_be_empty),
                    redBorder = false
                )
            } else {
                customerIdValid = true
            }
            updateNextButton(this)
        }

        binding.btnNext.setClickListener {
            // The customer number goes out as typed, while spaces are stripped from the account
            // text. vendorBillTag and returnInquiry are fixed at "0".
            val request = BillInquiryRequest(
                customerId = binding.etCustomerId.text,
                nominal = selectedCode,
                accountNumber = binding.edtSourceAcc.text.removeWhitespace(),
                vendorBillTag = "0",
                returnInquiry = "0"
            )
            // The request is handed to the view model's flow instead of a direct call, so the
            // inquiry result is handled wherever that flow is collected.
            viewModel.billInquiryFlow.tryEmit(request)
        }

        setupPdamSearch()
    }

    fun setupPdamSearch() {
        // With no product list, no sheet is built and the field is disabled. pdamSelected is set
        // true only inside this sheet's callback, so Next cannot enable through this code.
        if (pdamListAvailable) {
            binding.etPdamPam.inputEnabled = true
            pdamSearchDialog = BankSearchSheet(
                pdamList ?: emptyList(),
                object : BankSearchSheet.Callback<BillTagProductItem> {
                    override fun onItemSelected(
                        item: BillTagProductItem,
                        view: View,
                        filteredText: String,
                        chosenItemTitle: String
                    ) {
                        val tvList = view.findViewById<TextView>(R.id.tv_list)
                        // Titles are compared exactly and the loop does not stop early, so if two
                        // products share the chosen title the later index wins. With no match, the
                        // adapter's selected position is left as it was.
                        pdamList?.let { list ->
                            for ((index, product) in list.withIndex()) {
                                if (product.title == chosenItemTitle) {
                                    pdamSearchDialog?.adapter?.selectedPosition = index
                                }
                            }
                        }
                        
                        if (filteredText.isNotEmpty()) {
                            // While a query is active, the matched part of the title is
                            // highlighted. The colour is passed as the decimal text of the colour
                            // int. A null title sets the row text to null.
                            tvList.text = item.title?.let { title ->
                                highlightText(
                                    filteredText,
                                    title,
                                    ContextCompat.getColor(this@PdamFormActivity, R.color.colorBrownishOrange2).toString()
                                )
                            }
                        } else {
                            tvList.text = item.title
                        }
                    }

                    override fun onItemDeselected(item: BillTagProductItem) {
                        binding.etPdamPam.apply {
                            // This callback is what records a choice. It fills the field, makes
                            // the product count as selected, stores its id for the request, and
                            // re-checks Next.
                            text = item.title.orEmpty()
                            setInactive(true)
                        }
                        pdamSelected = true
                        selectedCode = item.id.toString()
                        updateNextButton(this@PdamFormActivity)
                        
                        val title = item.title
                        if (title != null) {
                            // The chosen title is kept as the sheet's lastFilter. A null title
                            // leaves the previous value in place.
                            pdamSearchDialog?.lastFilter = title
                        }
                    }

                    override fun filterItems(query: String): List<BillTagProductItem> {
                        // Matching ignores case and skips products with no title. An empty query
                        // matches every titled product, because any string contains the empty
                        // string.
                        return pdamList?.filter { 
                            it.title?.contains(query, ignoreCase = true) == true 
                        } ?: emptyList()
                    }

                    override fun onClose() {
                        binding.etPdamPam.setInactive(true)
                    }

                    override fun onSearchOpened(view: View) {
                        // While searching, the row's check icon is removed. onSearchClosed puts it
                        // back on the end side, with 0 leaving the other three sides empty.
                        view.findViewById<TextView>(R.id.tv_list)
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }

                    override fun onSearchClosed(view: View) {
                        view.findViewById<TextView>(R.id.tv_list)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                NO_SELECTION, NO_SELECTION, R.drawable.ic_check_passcode_done, NO_SELECTION
                            )
                    }
                }
            ).apply {
                // The sheet's texts come from resources once, right after it is built.
                titleText = this@PdamFormActivity.getString(R.string.pdam_pam)
                subtitleText = this@PdamFormActivity.getString(R.string.please_select_pdam_pam)
                initialQuery = this@PdamFormActivity.getString(R.string.search_pdam_pam)
                setHeader(
                    this@PdamFormActivity.getString(R.string.search_not_found),
                    this@PdamFormActivity.getString(R.string.the_pdam_pam_you_re_looking_for_is_not_found)
                )
            }
            
        } else {
            binding.etPdamPam.inputEnabled = false
        }
    }
}
