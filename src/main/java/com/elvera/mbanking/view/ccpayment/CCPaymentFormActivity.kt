/*
 * Runs a credit-card payment form where the user picks a source account and a target card, then
 * submits the payment. initViews builds the account picker dialog, may preselect a card from the
 * launching intent, and asks the presenter for the user's cards and accounts. onTopUpInquiry fills
 * the two lists that back the account dialog and the card sheet, and the click handlers set the
 * shared selection fields. The action button stays disabled until updateNextButtonState sees both
 * a card and an account chosen. Pressing it sends the payment request, and onTransactionResult or
 * onErrorResponse handles the reply.
 */
package com.elvera.mbanking.view.ccpayment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.datasource.AccountRemoteSource
import app.ccpayment.form.CcPaymentDismissDialogClickListener
import app.ccpayment.form.CcPaymentFormCallback
import app.ccpayment.form.CcPaymentNoInternetRunnable
import app.ccpayment.form.CcPaymentRefreshRunnable
import app.ccpayment.form.PaymentListener
import app.model.AccountDetail
import m.i.a.w.payment.PaymentCCResponseGetData
import m.i.a.w.payment.PaymentCCResponseInq
import app.transfer.TransferOption
import app.transfer3.CardContract
import app.transfer3.CardPresenter
import app.ui.adapter.AccountAdapter
import com.elvera.mbanking.databinding.AppBarButtonBinding
import com.elvera.mbanking.databinding.List2Binding as ListBinding2
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.CcPaymentSheet
import app.util.AppUtils
import app.util2.applySavedLanguage
import app.util2.isActiveCard
import app.util2.stripBearerPrefix
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import app.format.setClickListener
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.DetailPaymentActivity
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.Gson
import org.koin.android.ext.android.inject

/**
 * Acts as the view for CardPresenter, receiving its results through the override callbacks, and as
 * the click target for both the account list adapter and the payment sheet.
 */
class CCPaymentFormActivity : BaseViewBindingActivity<AppBarButtonBinding>(), AccountAdapter.OnAccountClickListener,
    PaymentListener {

    /**
     * Set when a card is chosen, from the "noCC" intent extra or a CREDITCARD-mode click; together
     * with accountSelected it gates the action button.
     */
    var creditCardSelected = false
    private var accountSelected = false

    private val prefs: RealmHelper by inject()
    private var paymentRequest: TransferOption? = null

    /**
     * Holds the unmasked card number that is sent as beneficiaryaccno, while the subtitle only
     * ever shows the masked form.
     */
    var creditCardNumber = ""
    private var sourceAccountName = ""
    /**
     * Holds the active cards from customerListCard, serialized to JSON as "listCC" for the payment
     * sheet.
     */
    private val accountList by lazy {
        arrayListOf<AccountDetail>()
    }
    /**
     * Holds the accounts from customerListAcc, which are listed in the picker dialog opened from
     * titleText.
     */
    private val creditCardList by lazy {
        arrayListOf<AccountDetail>()
    }

    /**
     * Filled from accProdName for an account or accType for a card, so the most recent click wins;
     * forwarded as "acc_prod_name" on success.
     */
    private var accountProductName: String? = ""
    var flagTab = "List"

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * A single builder serves the dialog, so setView must run before accountDialog is first read;
     * initViews does this in that order, otherwise the dialog would be created without the list
     * views.
     */
    private val dialogBuilder by lazy { AlertDialog.Builder(this) }
    /** The screen's dialog helper ([tools]). */
    private val uiHelper: AppHelper get() = tools
    private val accountDialogViews by lazy {
        ListBinding2.inflate(layoutInflater, binding.root, false)
    }
    val accountDialog by lazy {
        val alert = dialogBuilder
        alert.create()
    }

    private val accountRecycler by lazy { accountDialogViews.list }
    private val closeImage by lazy { accountDialogViews.icon }
    private val noAccountLayout by lazy { accountDialogViews.container }

    /**
     * Chooses which fields onAccountClick fills; it starts as NOIDENTIFICATION, where a click only
     * rechecks the button and closes the dialog, and the titleText listener switches it to
     * ACCOUNT.
     */
    private var sourceType = SourceType.NOIDENTIFICATION

    /**
     * Built lazily with a remote source backed by a newly opened Realm and fresh GlobalPrefs, with
     * this activity receiving the callbacks.
     */
    val presenter: CardContract by lazy {
        val globals: GlobalPrefs by lazy { GlobalPrefs() }
        CardPresenter(
            AccountRemoteSource(
                RealmHelper(RealmHelper.openRealm(applicationContext)),
                globals
            ), this
        )
    }

    val fragmentManager by lazy { supportFragmentManager }
    val paymentFragment by lazy { CcPaymentSheet() }

    enum class SourceType {
        CREDITCARD,
        ACCOUNT,
        NOIDENTIFICATION
    }

    override fun onAccountsLoaded(data: List<AccountDetail>) {
    }

    /**
     * In ACCOUNT mode the account number goes into titleText; a null account still yields the
     * string "null" for sourceAccountName because toString runs on the null name.
     */
    override fun onAccountClick(account: AccountDetail?) {
        if (sourceType == SourceType.ACCOUNT) {
            accountSelected = true
            binding.titleText.text = account?.accNo
            sourceAccountName = account?.accName.toString()
            accountProductName = account?.accProdName
        } else if(sourceType == SourceType.CREDITCARD) {
            creditCardSelected = true
            creditCardNumber = account?.accNo.toString()
            binding.subtitleText.text = account?.maskingAccNo
            accountProductName = account?.accType
        }

        // Rechecked before the dialog closes, so choosing the second of the two selections enables
        // the button straight away.
        updateNextButtonState()

        accountDialog?.dismiss()

    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(applySavedLanguage(newBase))
    }

    /**
     * Subscriptions are cleared here, while onStop already disposes the presenter each time the
     * screen stops.
     */
    override fun onDestroy() {
        presenter.clearSubscriptions()
        super.onDestroy()

    }

    override fun onStop() {
        presenter.dispose()
        super.onStop()
    }


    override fun createBinding(): AppBarButtonBinding {
        return AppBarButtonBinding.inflate(layoutInflater)
    }


    override fun initViews(savedInstanceState: Bundle?) {

        dialogBuilder.setView(accountDialogViews.root)
        dialogBuilder.setCancelable(true)
        // Creating the dialog here also applies the window background before it is first shown.
        accountDialog?.window?.let {
            AppUtils.setWindowBackground(0, it)
        }

        // The button starts disabled and dimmed and is only enabled by updateNextButtonState.
        binding.actionButton.isEnabled = false
        binding.actionButton.setBackgroundResource(R.drawable.button_opacity)

        closeImage.setOnClickListener(CcPaymentDismissDialogClickListener(this))

        // The loading dialog stays up until onTopUpInquiry or onErrorResponse dismisses it.
        uiHelper.showLoading(this)

        // When the caller passes "noCC", that card is preselected and shown masked, and the
        // subtitle view is disabled.
        val creditCardNumberFromIntent = intent.extras?.getString("noCC")

        if (creditCardNumberFromIntent != null) {
            creditCardNumber = creditCardNumberFromIntent
            binding.subtitleText.text = AppHelper.maskCardNumber(creditCardNumber)
            creditCardSelected = true
            binding.subtitleText.isEnabled = false
        }

        // If put throws, the exception is recorded and the request is still sent with whatever
        // fields were added before the failure.
        val accountGetData = JSONObject()
            try {
                accountGetData.put(
                    "c318",
                    AppHelper.filterInput(prefs.getDecryptedPref("c318"), "string")
                )
                accountGetData.put("acctype", AppHelper.filterInput("01001", "integer"))
            } catch (ex: JSONException) {
                AppHelper.recordException(ex)
            }
            accountGetData.toString()
        presenter.updateCard(AppHelper.globalReq(accountGetData))

        // Connects the sheet's results back to this activity through the callback wrapper.
        paymentFragment.listener = CcPaymentFormCallback(this)

    }


    override fun initListeners() {
        with(binding) {
            iconImage.setClickListener { finish() }
            titleText.setClickListener {

                // The picker opens for zero or two or more accounts but not for exactly one,
                // because a single account is already selected in onTopUpInquiry; with zero, the
                // empty-state layout is shown in the dialog instead of a list.
                if(creditCardList != null && creditCardList.size != 1){
                    sourceType = SourceType.ACCOUNT
                    if (creditCardList.size == 0) {
                        noAccountLayout.visibility = View.VISIBLE
                    } else {
                        noAccountLayout.visibility = View.GONE
                    }

                    // A new adapter is built on each open, so the dialog always reflects the
                    // current contents of creditCardList.
                    val adapter = AccountAdapter(creditCardList, this@CCPaymentFormActivity)
                    accountRecycler.layoutManager = LinearLayoutManager(
                        this@CCPaymentFormActivity,
                        LinearLayoutManager.VERTICAL, false
                    )
                    accountRecycler.adapter = adapter

                    accountDialog?.show()
                }

            }

            subtitleText.setClickListener {

                // The old arguments are dropped and rebuilt on each tap; "listCC" is only added
                // when cards exist, so the sheet gets no such key for an empty list.
                paymentFragment.arguments = null
                val bundle = Bundle()
                if (accountList.isNotEmpty()) {
                    bundle.putString("listCC", Gson().toJson(accountList))
                }
                bundle.putString("accountCC", creditCardNumber)
                bundle.putString("flagTAB", flagTab)

                paymentFragment.arguments = bundle
                paymentFragment.show(fragmentManager, paymentFragment.tag)

            }

            // The source account is read from the text titleText currently shows, and the
            // beneficiary is the raw card number; the loading dialog appears after addCard and is
            // cleared by a result or error callback.
            actionButton.setClickListener {
                val accountGetData = JSONObject()
                try {
                    accountGetData.put(
                        "beneficiaryaccno",
                        AppHelper.filterInput(creditCardNumber, "integer")
                    )
                    accountGetData.put("beneficiarybank", AppHelper.filterInput("666", "integer"))
                    accountGetData.put(
                        "sourceaccno",
                        AppHelper.filterInput(
                            titleText.text.toString(),
                            "string"
                        )
                    )
                    accountGetData.put(
                        "6d24",
                        AppHelper.filterInput(prefs.getDecryptedPref("6d24"), "string")
                    )
                } catch (ex: JSONException) {
                    AppHelper.recordException(ex)
                }
                accountGetData.toString()
                presenter.addCard(AppHelper.globalReq(accountGetData))
                uiHelper.showLoading(this@CCPaymentFormActivity)
            }
        }

    }

    /**
     * On success both response lists are appended to the existing entries, and on failure a dialog
     * is shown built from the response message.
     */
    override fun onTopUpInquiry(items: PaymentCCResponseGetData) {
        uiHelper.dismissDialog()
        if (items.success) {
            if (items.results?.customerListCard != null) {
                for (i in items.results?.customerListCard?.withIndex()!!) {

                    val accountNumber = i.value.cardNumber

                    val maskedNumber: String = AppHelper.maskCardNumber(i.value.cardNumber)

                    val cardList = AccountDetail(accountNumber, "", "")
                    cardList.maskingAccNo = maskedNumber
                    // Only cards that isActiveCard accepts by status and block code are offered;
                    // every returned account is kept.
                    if (isActiveCard(i.value.cardStatus,i.value.cardBlockCode)) {
                        accountList.add(cardList)
                    }

                }
            }

            if (items.results?.customerListAcc != null) {
                for (i in items.results?.customerListAcc?.withIndex()!!) {

                    val accountNumber = i.value.accNo
                    val accountCurrency = i.value.accCurr
                    val accountBalance = i.value.accBal
                    val accountProdName = i.value.accProdName
                    val accountType = i.value.accType

                    val cardList = AccountDetail(accountNumber, accountCurrency, accountBalance, accountProdName, accountType)

                    creditCardList.add(cardList)

                    // The name is set after the add, which still works because the list holds this
                    // same object.
                    cardList.accName = i.value.accName

                }
            }

            // For example, a response with one account sets titleText to its accNo and removes the
            // dropdown drawables; the button is enabled only if a card was already chosen, such as
            // through "noCC".
            if(creditCardList != null && creditCardList.size == 1){
                accountSelected = true
                binding.titleText.text = creditCardList[0].accNo
                sourceAccountName = creditCardList[0].accName.toString()
                accountProductName = creditCardList[0].accProdName
                binding.titleText.setCompoundDrawables(null, null, null, null)
                updateNextButtonState()

            }

        } else {
            // The localized message is split into a title part ("t") and a detail part ("b") for
            // the failure dialog.
            val title = uiHelper.pickLocalizedText(this, items.message)
            val textDialogMessage = uiHelper.extractMessage(this, title, "t")
            val detailDialogMessage = uiHelper.extractMessage(this, title, "b")
            uiHelper.showDismissibleFailedDialog(
                this,
                R.drawable.cross_ic,
                textDialogMessage,
                detailDialogMessage
            )
        }
    }

    /**
     * Both outcomes save the session key with its Bearer prefix stripped; on success the whole
     * response is passed as JSON to DetailPaymentActivity together with the source name and
     * product name.
     */
    override fun onTransactionResult(items: PaymentCCResponseInq) {
        runOnUiThread(CcPaymentRefreshRunnable(this))
        if (items.success) {
            val cc_payment_result = Gson().toJson(items)
            paymentRequest = TransferOption("363a", items.results.sessionKey?.stripBearerPrefix())
            prefs.savePref(paymentRequest)
            val intent = Intent(this, DetailPaymentActivity::class.java)
            intent.putExtra("result", cc_payment_result)
            intent.putExtra("sourceaccname", sourceAccountName)
            intent.putExtra("acc_prod_name", accountProductName)
            startActivity(intent)
        } else {
            val title = uiHelper.pickLocalizedText(this, items.message)
            val textDialogMessage = uiHelper.extractMessage(this, title, "t")
            val detailDialogMessage = uiHelper.extractMessage(this, title, "b")
            paymentRequest = TransferOption("363a", items.results.sessionKey?.stripBearerPrefix(),
            )
            prefs.savePref(paymentRequest)
            uiHelper.showDismissibleFailedDialog(
                this,
                R.drawable.cross_ic,
                textDialogMessage,
                detailDialogMessage
            )
        }
    }

    /**
     * The loading dialog is dismissed first; flags 2123 and 2121 are recorded as exceptions, 2121
     * also posts the no-internet runnable, 2122 shows a toast, and any other flag goes to the
     * generic handler as a string.
     */
    override fun onErrorResponse(flag: Int, errorMesg: String) {
        uiHelper.dismissDialog()

        when(flag){
            2123 -> {
                AppHelper.recordException(RuntimeException(errorMesg))
            }
            2121 -> {
                AppHelper.recordException(RuntimeException(errorMesg))
                runOnUiThread(CcPaymentNoInternetRunnable(this))
            }
            2122 -> {
                uiHelper.showErrorToast(application, errorMesg)
            }
            else -> {
                uiHelper.handleErrorCodeSimple(this, flag.toString())
            }
        }

    }

    /**
     * This method only enables the button and never disables it, so the button stays enabled once
     * both selections have been made.
     */
    fun updateNextButtonState() {
        if (creditCardSelected && accountSelected) {
            binding.actionButton.isEnabled = true
            binding.actionButton.setBackgroundResource(R.drawable.button)
        }
    }


}
