/*
 * Runs a payment form where the user picks a card number and a source account before continuing.
 * onViewReady either parses a cached JSON result from globals or sends a request through the
 * presenter; onTopUpInquiry caches a successful result, and both routes end in
 * handleAccountListResult, which fills accountList with active cards and selectedAccounts with
 * source accounts. Two flags, accountNumberSet and sourceAccountSelected, are set by the card
 * sheet, the account sheet, auto-selection or the favorite-number argument, and
 * updateNextButtonState enables btnNext only when both are true. onResume must run before the card
 * field is tapped, because it assigns bottomSheetCC.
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
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import app.api2.ViewBindingFragment
import app.util2.isActiveCard
import app.account.datasource.AccountRemoteSource
import app.format.setClickListener
import app.model.AccountDetail
import m.i.a.w.payment.PaymentCCResponseGetData
import m.i.a.w.payment.PaymentCCResponseInq
import app.transfer.TransferOption
import app.transfer3.CardPresenter
import app.ui.adapter.AccountAdapter
import app.ui.sheet.AccountListSheet
import app.ui.sheet.SourceAccountSheet2 as SourceAccountSheet
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.DetailPaymentActivity
import com.elvera.mbanking.databinding.FragmentListAccountPaymentBinding
import com.elvera.mbanking.view.dashboard.HomeActivity
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import app.util2.stripBearerPrefix

/**
 * Acts as the presenter's PaymentListener, so request results and errors come back through the
 * overrides below.
 */
class CcSourceAccountFragment : ViewBindingFragment<FragmentListAccountPaymentBinding>(), AccountAdapter.OnAccountClickListener, PaymentListener {
    private val globals by lazy { GlobalPrefs.getInstance() }
    val apiClient by inject<RealmHelper>()
    private val dialogBuilder by lazy { AlertDialog.Builder(context) }
    private val inflater by lazy { activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater }
    private val dialogView by lazy { inflater.inflate(R.layout.alert_mnc_rekening, null) }
    private val closeButton by lazy { dialogView.findViewById<ImageView>(R.id.imgClose) }
    private val noAccountLayout by lazy { dialogView.findViewById<RelativeLayout>(R.id.relaNoRek) }
    lateinit var bottomSheetCC: AccountListSheet
    private var transactionRequest: TransferOption? = null
    /** The screen's dialog helper ([util]). */
    private val appTools: AppHelper get() = util
    /**
     * Built on first access from the host activity's application context; if the activity is null
     * at that moment, lazy keeps that null and every presenter?. call here does nothing.
     */
    val presenter by lazy {
        activity?.let {
            val accountSource = AccountRemoteSource(
                RealmHelper(RealmHelper.getRealm(it.applicationContext)),
                lazy { GlobalPrefs.getInstance() }.value
            )
            CardPresenter(accountSource, this)
        }
    }
    @JvmField var accountDialog: AlertDialog? = null
    var accountSheet: SourceAccountSheet? = null
    /**
     * Set when a card number is chosen, either from the favorite argument or through
     * SourceAccountSelectListener; one of the two conditions for btnNext.
     */
    var accountNumberSet = false
    private var sourceAccountSelected = false
    /**
     * Full card number, while the field shows only the masked form.
     */
    var accountNumberArg = ""
    /**
     * Holds the chosen account's accNo and is sent to DetailPaymentActivity under the
     * sourceaccname extra.
     */
    var sourceAccountName = ""
    /**
     * Active cards collected by handleAccountListResult and listed by bottomSheetCC.
     */
    private val accountList: ArrayList<AccountDetail> by lazy { ArrayList() }
    /**
     * Source accounts from the same result; exactly one entry triggers auto-selection.
     */
    val selectedAccounts: ArrayList<AccountDetail> by lazy { ArrayList() }
    private var productName: String = ""

    companion object {
        const val DEFAULT_CODE = 0
        /**
         * Stores the favorite number in arguments; onViewReady reads it back and treats a
         * non-empty value as an already chosen card.
         */
        fun newInstance(favoriteNumber: String): CcSourceAccountFragment {
            return CcSourceAccountFragment().apply {
                arguments = bundleOf("arg_favorite_number" to favoriteNumber)
            }
        }
    }

    override fun createBindingInflater(): (
                LayoutInflater,
        ViewGroup?,
        Boolean,
        ) -> FragmentListAccountPaymentBinding {
        return FragmentListAccountPaymentBinding::inflate
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        presenter?.loadCards()
        if (selectedAccounts != null) {
            // handleAccountListResult appends without clearing, so both lists are emptied here
            // before they are filled again.
            accountList.clear()
            selectedAccounts.clear()
        }

        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(true)
        // The dialog is built once per view; closeButton inside dialogView dismisses it.
        accountDialog = dialogBuilder.create()

        accountDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // btnNext starts disabled with the opacity background until updateNextButtonState sees
        // both choices.
        binding?.btnNext?.apply {
            isEnabled = false
            setBackgroundResource(R.drawable.button_opacity)
        }

        closeButton.setOnClickListener { accountDialog?.dismiss() }
        globals.getJSON_GLO_REK(context)
        // No cached card/account list yet: request it from the server
        if (globals.getJSON_GLO_REK(context).equals("")) {
            // The loading shown here is dismissed in onTopUpInquiry or onErrorResponse.
            appTools.showLoading(context)
            // A card number already held in accountNumberArg is shown masked and the field is
            // disabled so it cannot be changed.
            if (!accountNumberArg.equals("")) {
                binding?.tvRekCc?.text = AppHelper.maskCardNumber(accountNumberArg) // mask rek
                accountNumberSet = true
                binding?.tvRekCc?.isEnabled = false // disable rek
            }

            // The request body holds the value stored under c318 in apiClient prefs plus an
            // account-type filter, each wrapped by getCardlessStringArray; a JSONException is only
            // logged, and keys already put stay in the body.
            val obj = JSONObject()
            try {
                obj.put(
                    "c318",
                    AppHelper.getCardlessStringArray(
                        apiClient.getPref("c318"),
                        "string"
                    )
                )
                obj.put("acctype", AppHelper.getCardlessStringArray("01001", "integer"))
            } catch (ex: JSONException) {
                AppHelper.logMessage(ex)
            }
            val dataCardless = obj.toString()

            if (accountList == null || accountList.size == 0) {
                presenter?.updateCard(AppHelper.globalReq(obj))
            } else {
                if (selectedAccounts != null && selectedAccounts.size == 1) {
                    sourceAccountSelected = true
                    binding?.tvDariRekening?.text = selectedAccounts[0].accName
                    sourceAccountName = selectedAccounts[0].accNo.toString()
                    binding?.tvDariRekening?.setCompoundDrawables(null, null, null, null)
                    updateNextButtonState()
                }
            }
        } else {
            // Cached JSON is parsed back into the type onTopUpInquiry stores, so no request is
            // made.
            val dataResponse: PaymentCCResponseGetData = Gson().fromJson(globals.getJSON_GLO_REK(context), PaymentCCResponseGetData::class.java)
            handleAccountListResult(dataResponse)
        }

        // Runs after the list step: with a cached result holding one source account plus a
        // favorite number, both flags end true and btnNext is enabled with no taps.
        arguments?.let {
            val number = it.getString("arg_favorite_number")
            if (!number.isNullOrEmpty()) {
                binding?.tvRekCc?.text = AppHelper.maskCardNumber(number)
                accountNumberArg = number
                accountNumberSet = true
                updateNextButtonState()
            }
        }

        binding?.apply {
            tvDariRekening.setClickListener {
                // The account sheet is rebuilt from selectedAccounts on every tap; with exactly
                // one account onAccountsLoaded builds no new sheet.
                onAccountsLoaded(selectedAccounts)
                accountSheet?.show(childFragmentManager, accountSheet?.tag)
            }
            // bottomSheetCC is a lateinit assigned in onResume.
            tvRekCc.setOnClickListener { bottomSheetCC.show(childFragmentManager, bottomSheetCC.tag) }
            btnNext.setClickListener {
                SendTransferRequestAction(this@CcSourceAccountFragment).invoke(btnNext)
            }
        }
    }

    override fun onAccountClick(account: AccountDetail?) {
        TODO("Not yet implemented")
    }

    /**
     * Only ever enables: accountNumberSet true with sourceAccountSelected false leaves the button
     * disabled, and nothing here turns it back off.
     */
    fun updateNextButtonState() {
        if (accountNumberSet && sourceAccountSelected) {
            binding?.btnNext?.apply {
                isEnabled = true
                setBackgroundResource(R.drawable.button)
            }
        }
    }

    /**
     * Takes either a fresh or a cached response and appends to both lists.
     */
    private fun handleAccountListResult(items: PaymentCCResponseGetData) {
        if (items.success) {
            // Only active credit cards can be picked
            items.results?.customerListCard?.forEach { model ->
                val cardNumber = model.cardNumber
                val maskedNumber = AppHelper.maskCardNumber(cardNumber)
                // Card entries keep the full number in accNo and the masked one in maskingAccNo,
                // which SourceAccountSelectListener shows.
                val card = AccountDetail(cardNumber, "", "")
                card.maskingAccNo = maskedNumber
                val isActive: Boolean = isActiveCard(model.cardStatus, model.cardBlockCode)
                if (isActive) {
                    accountList.add(card)
                }
            }
            items.results?.customerListAcc?.forEach { model ->
                productName = model.accProdName.orEmpty()
                val account = AccountDetail(model.accNo, model.accBal, model.accCurr, model.accType, productName).apply { accName = model.accName }
                selectedAccounts.add(account)
                account.accBal = model.accBal
            }
            // A single source account is selected automatically
            if (selectedAccounts != null && selectedAccounts.size == 1) {
                sourceAccountSelected = true
                binding?.tvDariRekening?.text = selectedAccounts[0].accName
                sourceAccountName = selectedAccounts[0].accNo.toString()
                productName = selectedAccounts[0].accProdName
                binding?.tvDariRekening?.setCompoundDrawables(null, null, null, null)
                updateNextButtonState()
            }
        } else {
            // The failure message is localized, then split into a title part t and a body part b
            // for the toast.
            val serror = appTools.pickLocalizedText(context, items.message)
            val title = appTools.getLocalizedPart(context, serror, "t")
            val body = appTools.getLocalizedPart(context, serror, "b")
            appTools.showErrorToast(context, R.drawable.cross_ic, title, body)
        }
    }

    /**
     * Both outcomes record a TransferOption through apiClient.savePref. Only success opens
     * DetailPaymentActivity, passing the whole inquiry response as JSON.
     */
    override fun onTransactionResult(response: PaymentCCResponseInq) {
        appTools.dismiss()
        if (response.success){
            val json = Gson().toJson(response)
            // The session key from results goes through stripBearerPrefix before being saved; the
            // failure branch saves it the same way.
            transactionRequest  = TransferOption("363a", response.results.sessionKey?.stripBearerPrefix())
            apiClient.savePref(transactionRequest)
            val intent =
                Intent(activity, DetailPaymentActivity::class.java)
            // DetailPaymentActivity gets the full response as JSON plus the account number and
            // product name chosen here.
            intent.putExtra("result", json)
            intent.putExtra("sourceaccname", sourceAccountName)
            intent.putExtra("acc_prod_name", productName)
            startActivity(intent)
        }else {
            val serror = appTools.pickLocalizedText(
                context,
                response.message
            )
            val title = appTools.getLocalizedPart(context, serror, "t")
            val body = appTools.getLocalizedPart(context, serror, "b")
            transactionRequest  = TransferOption("363a", response.results.sessionKey?.stripBearerPrefix())
            apiClient.savePref(transactionRequest)
            appTools.showErrorToast(context, R.drawable.cross_ic, title, body)
        }
    }

    override fun onTopUpInquiry(response: PaymentCCResponseGetData) {
        // The loading dismissal is posted to the UI thread. A successful response is stored so the
        // next onViewReady skips the network request.
        activity?.runOnUiThread {
            appTools.dismiss()
        }
        if (response.success) {
            globals.setJSON_GLO_REK(context, Gson().toJson(response).toString())
        }
        handleAccountListResult(response)
    }

    /**
     * Called from the tvDariRekening click with selectedAccounts; toggles the no-account notice
     * inside dialogView and, for any count other than one, including zero, builds a fresh
     * SourceAccountSheet.
     */
    override fun onAccountsLoaded(data: List<AccountDetail>) {
        if (selectedAccounts.size == 0) {
            noAccountLayout.visibility = View.VISIBLE
        } else {
            noAccountLayout.visibility = View.GONE
        }

        if (data.size != 1) {
            val title = getString(R.string.rekening_sumber)
            val subTitle = getString(R.string.please_select_source_account)
            // The current field text is passed as account_number_key, and the list travels in the
            // bundle as JSON.
            val accNo = binding?.tvDariRekening?.text.toString()
            val list = Gson().toJson(data)
            accountSheet = SourceAccountSheet().apply {
                arguments = Bundle().apply {
                    putString("title_key", title)
                    putString("sub_title_key", subTitle)
                }.apply {
                    putString("account_number_key", accNo) }
                    .apply { putString("list_key", list) }
                    .apply { putBoolean("is_beneficiary_account_key", false) }
            }
            accountSheet?.setSelectionListener(object : SourceAccountSheet.SourceAccountListener {
                override fun onItemSelected(data: AccountDetail) {
                    // A pick sets the source flag and stores the number and product name, which
                    // may enable btnNext.
                    sourceAccountSelected = true
                    binding?.tvDariRekening?.text = data.accName
                    sourceAccountName = data.accNo.toString()
                    productName = data.accProdName
                    updateNextButtonState()
                    accountSheet?.dismiss()
                }

                override fun onClose() {
                    accountSheet?.dismiss()
                }

                override fun onReload() {
                    // Reload restarts at HomeActivity and finishes this activity and those below
                    // it with the same affinity.
                    startActivity(Intent(context, HomeActivity::class.java))
                    activity?.finishAffinity()
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        val title = getString(R.string.pilih_cc)
        // Reassigned on every resume with the current title and accountList; it must exist before
        // tvRekCc is tapped or SourceAccountSelectListener runs.
        bottomSheetCC = AccountListSheet(title, accountList, SourceAccountSelectListener(this))
    }

    override fun onErrorResponse(errorCode: Int, errorMesg: String) {
        // Loading is dismissed first; 2121 and unlisted codes show the code to the user, 2122 goes
        // to handleSignatureError, and 2123 is only logged.
        appTools.dismiss()
        when (errorCode) {
            2121 -> {
                AppHelper.logMessage(RuntimeException(errorMesg))
                activity?.runOnUiThread {
                    appTools.showErrorCode(activity, errorCode.toString())
                }
            }

            2122 ->
                appTools.handleSignatureError(activity?.application, errorMesg)

            2123 -> AppHelper.logMessage(RuntimeException(errorMesg))
            else -> appTools.showErrorCode(activity, errorCode.toString())
        }
    }

}
