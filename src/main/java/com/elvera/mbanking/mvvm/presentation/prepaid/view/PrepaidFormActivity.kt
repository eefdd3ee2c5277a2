/*
 * Drives a phone-number prepaid purchase form: createBinding checks the inflated layout for
 * required views, and initViews sets up the contact picker, toolbar title, state collection and
 * source-account picker. initListeners then handles the form's interactions. Phone text changes
 * pick which of the product list, error layout and amount-not-available layout shows, and tapping
 * a product sends a bill inquiry request to the view model once a source account and a number of
 * at least ten characters are present. The companion gives outside helper objects access to the
 * view model and to showPhoneError.
 */
package com.elvera.mbanking.mvvm.presentation.prepaid.view

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEditText
import com.elvera.mbanking.customview.MNCNewToolbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.listener.BaseViewBindingActivity
import app.bank.core.sheet.SourceAccountSheet
import app.bank.core.sheet.showAccountPicker
import com.elvera.mbanking.databinding.ActivityPrepaidFormBinding
import com.elvera.mbanking.databinding.LayoutCurrentBalanceBinding
import app.format.PhoneContactResultListener
import app.format.PermissionResultListener
import app.bank.core.extensions.collectWhenStarted
import app.bank.core.extensions.hide
import app.bank.core.extensions.hideKeyboard
import app.bank.core.extensions.removeWhitespace
import app.format.setClickListener
import app.bank.core.extensions.show
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.model.AccountDetail
import payment.request.BillInquiryRequest
import app.payment.model.BillProductItem
import app.debit.cardtype.ProductAdapter
import app.prepaid.form.listeners.PrepaidFormSheetClickListener
import app.prepaid.form.listeners.PrepaidFormDataCallback
import app.prepaid.form.listeners.PrepaidFormDataUpdater
import app.prepaid.form.listeners.SourceAccountEmptyCheck
import app.prepaid.form.listeners.HomeNavigator
import app.prepaid.form.listeners.PrepaidFormCollector
import app.prepaid.viewmodel.PrepaidViewModel

class PrepaidFormActivity : BaseViewBindingActivity<ActivityPrepaidFormBinding>() {

    /**
     * Koin provides this view model, scoped to the activity, and hands the same instance to other
     * classes through the companion's getViewModel.
     */
    val viewModel: PrepaidViewModel by viewModel()
    /**
     * Built on first access, which happens when initViews attaches it to the product RecyclerView.
     */
    val productAdapter: ProductAdapter by lazy { ProductAdapter() }
    val profileService: GlobalPrefs by inject()

    /**
     * Both launchers stay null until initViews registers them, so a contact-icon tap before then
     * does nothing because of the safe calls.
     */
    var contactPickerLauncher: ActivityResultLauncher<Void?>? = null
    var readContactsPermissionLauncher: ActivityResultLauncher<String>? = null

    var selectedSourceAccount: AccountDetail? = null
    @JvmField var accountSelectionDialog: SourceAccountSheet? = null

    /**
     * Read whenever the phone field holds four or more characters, to choose between the error
     * layout (true) and the product list (false); within this class it is only read, never
     * written.
     */
    var showErrorLayout = false

    /**
     * Inflates with a null parent and checks each required view in a fixed order. missingId moves
     * forward before each lookup, so the first view that is not found is the one named in the
     * thrown exception. Only if all are found is the root cast to LinearLayout and bound.
     */
    override fun createBinding(): ActivityPrepaidFormBinding {
        val view = layoutInflater.inflate(R.layout.activity_prepaid_form, null, false)
        // Tracks the id of the view being looked up, for the error message
        var missingId = R.id.app_bar_layout
        val appBarLayout = view.findViewById<AppBarLayout>(R.id.app_bar_layout)
        if (appBarLayout != null) {
            missingId = R.id.collapsing_toolbar_layout
            val collapsingToolbarLayout =
                view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout)
            if (collapsingToolbarLayout != null) {
                missingId = R.id.edt_number_phone
                val edtNumberPhone = view.findViewById<MNCNewEditText>(R.id.edt_number_phone)
                if (edtNumberPhone != null) {
                    missingId = R.id.edt_source_acc
                    val edtSourceAcc = view.findViewById<MNCNewEditText>(R.id.edt_source_acc)
                    if (edtSourceAcc != null) {
                        missingId = R.id.img_contact_number
                        val imgContactNumber =
                            view.findViewById<AppCompatImageView>(R.id.img_contact_number)
                        if (imgContactNumber != null) {
                            missingId = R.id.layout_amount_not_available
                            val layoutAmountNotAvailable =
                                view.findViewById<LinearLayout>(R.id.layout_amount_not_available)
                            if (layoutAmountNotAvailable != null) {
                                missingId = R.id.layout_current_balance
                                val currentBalanceView =
                                    view.findViewById<View>(R.id.layout_current_balance)
                                if (currentBalanceView != null) {
                                    // The current-balance view is an included layout, so it gets
                                    // its own nested binding before the check moves on.
                                    val layoutCurrentBalance =
                                        LayoutCurrentBalanceBinding.bind(currentBalanceView)
                                    missingId = R.id.layout_something_when_wrong
                                    val layoutSomethingWhenWrong =
                                        view.findViewById<LinearLayout>(R.id.layout_something_when_wrong)
                                    if (layoutSomethingWhenWrong != null) {
                                        missingId = R.id.rv_new_biller_product
                                        val rvNewBillerProduct =
                                            view.findViewById<RecyclerView>(R.id.rv_new_biller_product)
                                        if (rvNewBillerProduct != null) {
                                            missingId = R.id.toolbar_prepaid
                                            val toolbarPrepaid =
                                                view.findViewById<MNCNewToolbar>(R.id.toolbar_prepaid)
                                            if (toolbarPrepaid != null) {
                                                return ActivityPrepaidFormBinding.bind(view as LinearLayout)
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
        // This produces the full resource name, e.g. "com.elvera.mbanking:id/toolbar_prepaid", rather
        // than a bare integer id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * registerForActivityResult must be called before the activity reaches the STARTED state, so
     * this method has to run during creation, and before initListeners uses the launchers.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        val editText = binding.edtNumberPhone
        val fragmentManager = supportFragmentManager
        val contactLauncher = registerForActivityResult(
            ActivityResultContracts.PickContact(),
            PhoneContactResultListener(this, editText, fragmentManager)::onActivityResult
        )
        contactPickerLauncher = contactLauncher
        // The permission result listener is built around the contact launcher registered above, so
        // a permission result is handled together with the picker that needs the permission.
        readContactsPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultListener(contactLauncher)::onActivityResult
        )

        val merchantName = PrepaidState.product
        val titleBiller = intent.getStringExtra("FAVORITE NUMBER") ?: ""
        // A null or unknown product falls to the else branch. For example, "gopay-driver" gets the
        // gopay_driver title, while null or any other value gets grab_driver.
        val titleToolbar = if (merchantName == "gopay-driver") {
            resources.getString(R.string.gopay_driver)
        } else {
            resources.getString(R.string.grab_driver)
        }

        binding.rvNewBillerProduct.adapter = productAdapter
        // Line breaks in the string resource are turned into spaces so the toolbar shows the title
        // on one line.
        binding.toolbarPrepaid.setText(
            titleToolbar.replace("\n", " ")
        )

        // A null product is passed as an empty string, because the collector takes a non-null
        // merchant name.
        this.collectWhenStarted(collector = PrepaidFormCollector(this, merchantName ?: "", titleBiller))

        // The returned sheet is kept in accountSelectionDialog. The callback, updater, empty-check
        // and navigator objects all get this activity (and some the binding), so they can update
        // the source-account field and the balance view.
        accountSelectionDialog = showAccountPicker(
            listDataSCOA = viewModel.providers,
            title = resources.getString(R.string.dari_rekening),
            accountRequiredErrorMessage = resources.getString(R.string.please_select_source_account),
            sourceAccountView = Pair(binding.edtSourceAcc, binding.layoutCurrentBalance),
            onSourceSelectionCallback = PrepaidFormDataCallback(this),
            sourceAccountUpdater = PrepaidFormDataUpdater(this, binding),
            sourceAccountEmptyCheck = SourceAccountEmptyCheck(binding, this),
            navigator = HomeNavigator(this)
        )
    }

    override fun initListeners() {
        binding.imgContactNumber.setClickListener {
            // When READ_CONTACTS is already granted, the picker opens at once; otherwise the
            // permission is requested first through the second launcher.
            if (AppHelper.checkPermissionGranted(this@PrepaidFormActivity, Manifest.permission.READ_CONTACTS)) {
                contactPickerLauncher?.launch(null)
            } else {
                readContactsPermissionLauncher?.launch(Manifest.permission.READ_CONTACTS)
            }
        }

        binding.edtSourceAcc.setOnEditTextClickCallback(PrepaidFormSheetClickListener(this))

        // The length is measured after whitespace is removed. For example, "0812" (4) shows the
        // list or the error layout with the minimum-length message, "0812 3456 78" (10) clears the
        // message, and 0 to 3 characters show only the amount-not-available layout.
        binding.edtNumberPhone.setOnTextChangeListener {
            val cleanWhiteSpace = it.removeWhitespace()
            if (cleanWhiteSpace.length in 0..3) {
                binding.rvNewBillerProduct.hide()
                binding.layoutSomethingWhenWrong.hide()
                binding.layoutAmountNotAvailable.show()
                binding.edtNumberPhone.setInfoMessage(
                    resources.getString(R.string.phone_number_must_be_10_digits_minimum),
                    R.color.colorTextError
                )
                return@setOnTextChangeListener
            }

            // These visibility steps are repeated in showPhoneError and must stay in step with
            // them.
            binding.layoutSomethingWhenWrong.isVisible = showErrorLayout
            binding.rvNewBillerProduct.isVisible = !showErrorLayout
            binding.layoutAmountNotAvailable.hide()

            when {
                cleanWhiteSpace.length < 10 -> {
                    binding.edtNumberPhone.setInfoMessage(
                        resources.getString(R.string.phone_number_must_be_10_digits_minimum),
                        R.color.colorTextError
                    )
                }

                else -> {
                    // Passing null clears the info message. The color argument is still required.
                    binding.edtNumberPhone.setInfoMessage(null, R.color.colorTextError)
                }
            }
        }

        // Before anything is sent, the checks run in order: an empty source account stops the
        // request first, then a phone number shorter than ten characters. Only one message is
        // shown per tap.
        productAdapter.onItemClickCallback = object : ProductAdapter.OnItemClickCallback {
            override fun onItemClick(item: BillProductItem) {
                // The keyboard is hidden before validation, so any info message that is set is not
                // covered by it.
                binding.edtNumberPhone.hideKeyboard(true)
                when {
                    binding.edtSourceAcc.getText().isEmpty() -> binding.edtSourceAcc.setInfoMessage(
                        resources.getString(R.string.isi_rek_sumber_dulu),
                        R.color.colorTextError
                    )
                    // The range 0..9 is the same as fewer than ten characters, the same limit as
                    // the text listener uses.
                    binding.edtNumberPhone.getText().removeWhitespace().length in 0..9 -> {
                        binding.edtNumberPhone.setInfoMessage(
                            resources.getString(R.string.phone_number_must_be_10_digits_minimum),
                            R.color.colorTextError
                        )
                    }
                    else -> {
                        // The request takes the whitespace-stripped phone number as customer id,
                        // together with the tapped product's id and price and the stripped source
                        // account number.
                        viewModel.billInquiryChannel.tryEmit(
                            BillInquiryRequest(
                                // Test phone numbers are mapped to fixed numbers in development builds
                                customerId = if ("production" == "development") when (binding.edtNumberPhone.getText()
                                    .removeWhitespace()) {
                                    "08120000001" -> "5643190"
                                    "08120000002" -> "2324175"
                                    "08120000003" -> "5643191"
                                    "08120000004" -> "2324176"
                                    "08120000005" -> "5643192"
                                    "08120000006" -> "2324177"
                                    "08120000007" -> "5643193"
                                    "08120000008" -> "2324178"
                                    "08120000009" -> "5643194"
                                    "08120000010" -> "2324179"
                                    "08120000011" -> "2321111"
                                    else -> {
                                        binding.edtNumberPhone.getText().removeWhitespace()
                                    }
                                } else binding.edtNumberPhone.getText().removeWhitespace(),
                                productId = item.id,
                                sourceAccNo = binding.edtSourceAcc.getText().removeWhitespace(),
                                amount = item.price
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Null or empty input changes nothing. Otherwise the number is written into the field, the
     * list or error layout is shown according to showErrorLayout, and any phone info message is
     * cleared.
     */
    fun showPhoneError(phoneNumber: String?) {
        if (phoneNumber.isNullOrEmpty()) return
        binding.edtNumberPhone.setText(phoneNumber)

        binding.layoutSomethingWhenWrong.isVisible = showErrorLayout
        binding.rvNewBillerProduct.isVisible = !showErrorLayout
        binding.layoutAmountNotAvailable.hide()

        binding.edtNumberPhone.setInfoMessage(null, R.color.colorTextError)
    }

    /**
     * These helpers let other classes that hold the activity reach its view model and phone-error
     * handling without calling the members directly.
     */
    companion object {
        const val defaultId = 0

        fun getViewModel(activity: PrepaidFormActivity) = activity.viewModel

        fun showPhoneError(activity: PrepaidFormActivity, phoneNumber: String?) = activity.showPhoneError(phoneNumber)
    }
}
