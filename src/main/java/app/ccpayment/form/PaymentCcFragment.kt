/*
 * Builds a credit-card payment form that loads the customer's source accounts either from a stored
 * GlobalPrefs JSON response or, when none is stored, through CardPresenter, whose result arrives
 * in onTopUpInquiry. A lone account is auto-selected in every path. For any other count, onResume
 * builds a SourceAccountSheet2 from the list, and AccountPickerListener writes the pick back into
 * this fragment's public fields. updateNextButton enables submission only when hasSingleAccount
 * and isReady are both true. onTransactionResult saves the returned session key in both branches,
 * then opens DetailPaymentActivity or shows an error, while onErrorResponse routes failures by
 * code.
 */
package app.ccpayment.form

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.account.datasource.AccountRemoteSource
import app.api2.ViewBindingFragment
import app.format.setSafeOnClickListener
import app.model.AccountDetail
import m.i.a.w.payment.PaymentCCResponseGetData
import m.i.a.w.payment.PaymentCCResponseInq
import app.transfer.TransferOption
import app.transfer3.CardPresenter
import app.ui.adapter.AccountAdapter
import app.ui.sheet.SourceAccountSheet2
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.DetailPaymentActivity
import com.elvera.mbanking.databinding.FragmentInputAccountPaymentBinding
import org.json.JSONException
import org.json.JSONObject
import app.util2.stripBearerPrefix

class PaymentCcFragment : ViewBindingFragment<FragmentInputAccountPaymentBinding>(),
    AccountAdapter.OnAccountClickListener,
    PaymentListener {

    /**
     * Rebuilt from each inquiry response and persisted with apiClient.savePref; it is lateinit, so
     * reading it before the first onTransactionResult throws.
     */
    lateinit var transactionRequest: TransferOption

    /** Global configuration - singleton access */
    private val globals: GlobalPrefs by lazy { GlobalPrefs.getInstance() }

    /** Database connection */
    private val connection by lazy {
        // Opened from the application context on first use; the presenter calls openRealm again
        // rather than reusing this instance.
        RealmHelper.openRealm(activity?.applicationContext)
    }

    /** Local data client */
    val apiClient by lazy { RealmHelper(connection) }

    /** Alert dialog builder for account list */
    private val alertBuilder by lazy { AlertDialog.Builder(context) }

    /** Layout inflater service */
    private val inflaterService by lazy {
        activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /** Dialog view for no account layout */
    private val dialogView by lazy {
        // Inflated without a parent so it can become the AlertDialog content in onViewReady;
        // closeImage and noAccountLayout are looked up inside it.
        View.inflate(requireContext(), R.layout.alert_mnc_rekening, null)
    }

    /** Close button in the no account dialog */
    private val closeImage: ImageView? by lazy {
        dialogView?.findViewById(R.id.imgClose)
    }

    /** Layout for when no account is available */
    private val noAccountLayout: RelativeLayout? by lazy {
        dialogView?.findViewById(R.id.relaNoRek)
    }

    /**
     * Created in onViewReady with a transparent window so the inflated layout's own background
     * shows; closeImage dismisses it.
     */
    @JvmField var dialog: android.app.AlertDialog? = null
    /**
     * Replaced on every onResume while the account count is not one, and left null when exactly
     * one account exists.
     */
    var accountListDialog: SourceAccountSheet2? = null

    /**
     * True whenever a source account is chosen: set for a lone auto-selected account and by
     * AccountPickerListener after a pick from the sheet.
     */
    var hasSingleAccount = false
    /**
     * Second gate for the next button; updateNextButton requires both this and hasSingleAccount.
     */
    var isReady = false

    /** Prefilled card number; the input is locked when it is set */
    @JvmField var prefilledAccount: String = ""

    // Presenter for the account list and inquiry requests
    val presenter: CardPresenter? by lazy {
        // Null if the fragment is not attached when first read, which turns the updateCard call
        // into a no-op; it receives this fragment so it can call back into it.
        activity?.let { act ->
            CardPresenter(
                AccountRemoteSource(
                    RealmHelper(RealmHelper.openRealm(act.applicationContext)),
                    GlobalPrefs.getInstance()
                ),
                this
            )
        }
    }

    /** Account/product names for display */
    var sourceAccountName: String = ""
    /**
     * Both names are sent to DetailPaymentActivity as extras; while a list is parsed,
     * accountProductName is overwritten per account, so it holds the last one's product until a
     * single account or a sheet pick sets it.
     */
    var accountProductName: String = ""

    /** Filtered savings accounts for selection */
    private val filteredAccounts = arrayListOf<AccountDetail>()

    /** Full account list */
    private val accountList = arrayListOf<AccountDetail>()

    companion object {
        // Index of the auto-selected entry when the list holds exactly one account.
        const val DEFAULT_POSITION = 0
    }

    /** View binding inflater using ViewBindingFragment pattern */
    override fun createBindingInflater(): (LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentInputAccountPaymentBinding =
        FragmentInputAccountPaymentBinding::inflate

    /**
     * Sets up in order: the dialog, the disabled next button, account loading, then input
     * listeners; the account source depends on whether GlobalPrefs holds a stored response.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Setup dialog for account list
        alertBuilder.setView(dialogView)
        alertBuilder.setCancelable(true)
        // create() comes after setView and setCancelable because the builder's settings are
        // applied when the dialog is created.
        dialog = alertBuilder.create()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Disable next button initially — enabled after account selection
        binding?.btnNext?.isEnabled = false
        // button_opacity is the disabled look; updateNextButton swaps to R.drawable.button when it
        // enables the button.
        binding?.btnNext?.setBackgroundResource(R.drawable.button_opacity)

        /**
         * Dismiss dialog when close button clicked.
         */
        closeImage?.setOnClickListener {
            dialog?.dismiss()
        }

        /**
         * Load account data based on global state:
         * 1. Nothing stored - fetch accounts from backend (or use the lists already held)
         * 2. Stored data - parse from GlobalPrefs
         */
        globals.getJSON_GLO_REK(context)
        // With no stored account response, a fetch path runs under a loading indicator;
        // onErrorResponse and onTransactionResult call dismissLoading.
        if (globals.getJSON_GLO_REK(context).equals("")) {
            util.showLoading(context)

            // The prefilled number is masked and locked only in this branch, so the stored-data
            // branch leaves the field editable.
            if (prefilledAccount != "") {
                binding?.etInputCC?.setText(AppHelper.maskCardNumber(prefilledAccount))
                binding?.etInputCC?.isEnabled = false
            }

            /**
             * Build JSON request body for inquiry.
             */
            val reqBody = JSONObject()
            try {
                // Each value passes through AppHelper.filterInput with a type hint; a
                // JSONException is only recorded, so any fields already added stay in the body.
                reqBody.put("c318", AppHelper.filterInput(apiClient.getDecryptedPref("c318"), "string"))
                reqBody.put("acctype", AppHelper.filterInput("01001", "integer"))
            } catch (e: JSONException) {
                AppHelper.recordException(e)
            }
            reqBody.toString()

            /**
             * Use cached account list if available and not empty.
             * Otherwise, fetch from backend.
             */
            if (accountList.isNotEmpty() && filteredAccounts.isNotEmpty()) {
                /** Auto-select if only one account exists */
                if (accountList.size == 1) {
                    // Same auto-select as the other paths, except that accountProductName is not
                    // updated here.
                    hasSingleAccount = true
                    binding?.tvDariRekening?.text = accountList[DEFAULT_POSITION].accNo
                    sourceAccountName = accountList[DEFAULT_POSITION].accName.toString()

                    // Update UI to remove dropdown arrow
                    binding?.tvDariRekening?.setCompoundDrawables(null, null, null, null)
                    updateNextButton()
                }
            } else {
                /**
                 * Fetch account list from backend via CardPresenter.
                 */
                presenter?.updateCard(AppHelper.globalReq(reqBody))
            }

        } else {
            /**
             * Stored data available: parse account data directly from GlobalPrefs.
             */
            val accountData = globals.getJSON_GLO_REK(context)
            // Parsed into the same response type that onTopUpInquiry receives, so both paths share
            // the success flag and message handling.
            val accountGson: PaymentCCResponseGetData =
                Gson().fromJson(accountData, PaymentCCResponseGetData::class.java)

            if (accountGson.success) {
                // Cleared before refilling so a repeated onViewReady does not stack duplicate
                // accounts.
                accountList.clear()
                // A null results or customerListAcc leaves the list empty, which onResume then
                // shows through the no-account layout.
                accountGson.results?.customerListAcc?.forEach {
                    accountList.add(
                        AccountDetail(
                            it.accNo,
                            it.accBal,
                            it.accCurr,
                            it.accType,
                            it.accProdName.also { productName -> accountProductName = productName.orEmpty() },
                        ).apply {
                            // The name is copied onto each built AccountDetail separately from the
                            // five constructor values.
                            accName = it.accName
                        }
                    )
                }

                /** Auto-select if only one account exists */
                if (accountList.size == 1) {
                    // Example: one account in the response selects index 0, fills the label and
                    // names, and removes the dropdown arrow; with two or more accounts nothing is
                    // selected until the sheet is used.
                    hasSingleAccount = true
                    binding?.tvDariRekening?.text = accountList[DEFAULT_POSITION].accNo
                    sourceAccountName = accountList[DEFAULT_POSITION].accName.toString()
                    accountProductName = accountList[DEFAULT_POSITION].accProdName.toString()

                    // Update UI to remove dropdown arrow
                    binding?.tvDariRekening?.setCompoundDrawables(null, null, null, null)
                    updateNextButton()
                }

            } else {
                /** Handle API error response */
                val responseError = util.pickLocalizedText(context, accountGson.message)
                // The title and body are both extracted from the same localized message, using the
                // keys "t" and "b".
                val errorTitle = util.extractErrorMessage(context, responseError, "t")
                val errorDesc = util.extractErrorMessage(context, responseError, "b")
                util.showErrorDialog(context, R.drawable.cross_ic, errorTitle, errorDesc)
            }
        }

        /**
         * Setup card number formatting and input handling.
         */
        binding?.let {
            // Both listeners are added after the prefilled text is set above, so that setText does
            // not pass through AccountTextWatcher.
            it.etInputCC.addPasteListener(CardNumberFormatWatcher(it))
            it.etInputCC.addTextChangedListener(AccountTextWatcher(this))
        }

        binding?.let {
            // Show account list sheet if there is not exactly one account.
            it.tvDariRekening.setSafeOnClickListener {
                // With exactly one account the label is fixed and taps do nothing; otherwise the
                // sheet built in onResume is shown, and a still-null sheet makes the call a no-op.
                if (accountList.size != 1) {
                    activity?.let { act ->
                        accountListDialog?.show(act.supportFragmentManager, accountListDialog?.tag)
                    }
                }
            }

            it.btnNext.setOnClickListener(SubmitTransferClickListener(this))
        }
    }

    /**
     * Runs on every resume, so the no-account layout and the sheet reflect accountList and the
     * label as they stand at that moment.
     */
    override fun onResume() {
        super.onResume()
        val list = accountList

        if (accountList.size == 0) {
            // noAccountLayout lives inside dialogView, so this only changes what that dialog
            // shows.
            noAccountLayout?.visibility = View.VISIBLE
        } else {
            noAccountLayout?.visibility = View.GONE
        }

        // Prepare the source account sheet when a selection is needed.
        if (list.size != 1) {
            val account = getString(R.string.rekening_sumber)
            val sumAccount = getString(R.string.please_select_source_account)
            // The current label text goes in as account_number_key next to the Gson-serialized
            // account list.
            val accountNumber = binding?.tvDariRekening?.text.toString()
            val accountSource = Gson().toJson(list)

            val sourceAccountSheet2 = SourceAccountSheet2()
            val bundle = Bundle()
            bundle.putString("title_key", account)
            bundle.putString("sub_title_key", sumAccount)
            bundle.putString("account_number_key", accountNumber)
            bundle.putString("list_key", accountSource)
            bundle.putBoolean("is_beneficiary_account_key", false)
            sourceAccountSheet2.arguments = bundle
            accountListDialog = sourceAccountSheet2
            // Each new sheet gets its own AccountPickerListener, whose picks write straight back
            // into this fragment.
            sourceAccountSheet2.setSelectionListener(AccountPickerListener(this))
        }
    }

    /**
     * Enables the next button once an account is selected and the fragment is ready.
     */
    fun updateNextButton() {
        // Example: a lone account sets hasSingleAccount, but with isReady false the button stays
        // disabled until a later call finds both flags true; nothing here disables it again.
        if (hasSingleAccount) {
            if (isReady) {
                binding?.btnNext?.isEnabled = true
                binding?.btnNext?.setBackgroundResource(R.drawable.button)
            }
        }
    }

    /**
     * Every failure first dismisses loading: 2121 and 2123 are recorded as exceptions, 2121 also
     * runs PaymentNoInternetRunnable, 2122 goes to handleApiProblem, and any other code goes to
     * handleErrorCodeSimple as text.
     */
    override fun onErrorResponse(errCode: Int, errorMesg: String) {
        util.dismissLoading()
        when (errCode) {
            2121 -> {
                val exception = RuntimeException(errorMesg)
                AppHelper.recordException(exception)
                // Posted with runOnUiThread because this callback may arrive off the main thread.
                activity?.runOnUiThread(PaymentNoInternetRunnable(this))
            }

            2122 -> {
                util.handleApiProblem(
                    activity?.application,
                    errorMesg,
                )
            }

            2123 -> {
                val exception = RuntimeException(errorMesg)
                AppHelper.recordException(exception)
            }

            else -> {
                util.handleErrorCodeSimple(
                    activity,
                    errCode.toString(),
                )
            }
        }
    }

    override fun onAccountClick(account: AccountDetail) {
        TODO("Not yet implemented")
    }

    override fun onAccountsLoaded(data: List<AccountDetail>) {

    }

    /**
     * Receives the account fetch started in onViewReady; accounts are appended to accountList
     * without clearing it first, then a lone account is auto-selected as in onViewReady.
     */
    override fun onTopUpInquiry(items: PaymentCCResponseGetData) {
        activity?.runOnUiThread(
            PaymentRefreshRunnable(
                this
            )
        )
        if (items.success) {
            // The also block sets accountProductName for each entry, so after the loop it holds
            // the last account's product, or an empty string when that is null.
            items.results?.customerListAcc?.forEach {
                accountList.add(
                    AccountDetail(
                        it.accNo,
                        it.accBal,
                        it.accCurr,
                        it.accType,
                        it.accProdName.also { productName -> accountProductName = productName.orEmpty() },
                    ).apply {
                        accName = it.accName
                    }
                )
            }

            /** Auto-select if only one account exists */
            if (accountList.size == 1) {
                hasSingleAccount = true
                binding?.tvDariRekening?.text = accountList[DEFAULT_POSITION].accNo
                sourceAccountName = accountList[DEFAULT_POSITION].accName.toString()
                accountProductName = accountList[DEFAULT_POSITION].accProdName

                // Update UI to remove dropdown arrow
                binding?.tvDariRekening?.setCompoundDrawables(null, null, null, null)
                updateNextButton()
            }

        } else {
            /** Handle API error response */
            val responseError = util.pickLocalizedText(context, items.message)
            val errorTitle = util.extractErrorMessage(context, responseError, "t")
            val errorDesc = util.extractErrorMessage(context, responseError, "b")
            util.showErrorDialog(context, R.drawable.cross_ic, errorTitle, errorDesc)

        }
    }

    /**
     * The session key, with any bearer prefix removed by stripBearerPrefix, is saved as a
     * TransferOption in both branches before DetailPaymentActivity opens or the error dialog
     * appears.
     */
    override fun onTransactionResult(items: PaymentCCResponseInq) {
        util.dismissLoading()
        if (items.success) {
            // The whole response is serialized back to JSON and passed as the result extra.
            val resultJson: String = Gson().toJson(items)
            // Set transaction token
            transactionRequest = TransferOption(
                "363a",
                items.results.sessionKey?.stripBearerPrefix()
            )
            apiClient.savePref(transactionRequest)
            val intent = Intent(activity, DetailPaymentActivity::class.java)
            intent.putExtra("result", resultJson)
            intent.putExtra("sourceaccname", sourceAccountName)
            intent.putExtra("acc_prod_name", accountProductName)
            startActivity(intent)
        } else {
            val responseError =
                util.pickLocalizedText(context, items.message)
            val titleErr =
                util.extractErrorMessage(
                    context,
                    responseError,
                    "t"
                )
            val descErr =
                util.extractErrorMessage(
                    context,
                    responseError,
                    "b"
                )
            // Set transaction token
            transactionRequest = TransferOption(
                "363a",
                items.results.sessionKey?.stripBearerPrefix()
            )
            // Saved on failure too, so a session key returned with an error response still
            // replaces the stored one.
            apiClient.savePref(transactionRequest)
            util.showErrorDialog(
                context,
                R.drawable.cross_ic,
                titleErr,
                descErr
            )
        }
    }
}
