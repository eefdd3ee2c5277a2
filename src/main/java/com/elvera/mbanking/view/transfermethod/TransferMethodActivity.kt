/*
 * Lets the user pick how a transfer to another bank is sent: instant, SKN or RTGS, each shown as a
 * card. On creation it wires the three cards and the FAQ link to listeners and asks BillPresenter
 * to load; the presenter's callbacks fill in fees in showAccounts and limits in showCardList,
 * which disable any card whose range excludes the amount in the DATATF intent extra. The cards'
 * click listeners reach populateFromIntent, which sends the inquiry with payBill and records the
 * chosen fee code in transferOffUsModel. showPaymentInfo then uses that fee code either to open
 * confirmation directly or to show a recipient sheet first, and startConfirmation packs
 * requestData and responseData into the next activity's extras.
 */
package com.elvera.mbanking.view.transfermethod

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.callbacks.TimeoutActivity
import app.billing.model.TransferOtherBankInquiryResponse
import app.billing.model.TransferOtherBankInquiryResult
import app.bills.BillContract
import app.bills.BillPresenter
import com.elvera.mbanking.customview.transferFee
import com.elvera.mbanking.customview.transferLimit
import app.format.disable
import app.format.setClickListener
import app.network.parse.misc.FeeInquiryApiImpl
import app.transfer.TransferOption
import app.transfer.inquiry.InquiryTrxData
import app.transfer.inquiry.InquiryTrxResp
import com.elvera.mbanking.databinding.TransferMethodBinding
import app.ui.sheet.GlobalErrorSheet
import app.ui.sheet.RtgsTransferSheet
import app.model.SixFieldRecord
import m.i.a.w.transferinfo.FeeItem
import m.i.a.w.transferinfo.LimitItem
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import app.util3.AppHelper
import app.util3.RealmHelper
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.transferNew.view.TransferConfirmationActivity
import org.json.JSONObject
import transfermethod.ui.RealTransferClickListener
import transfermethod.ui.RtgsTransferClickListener
import transfermethod.ui.SknTransferClickListener
import transfermethod.ui.TransferMethodBackPress
import transfermethod.ui.TransferMethodCloseListener
import transfermethod.ui.TransferMethodFaqClickListener
import transfermethod.ui.TransferMethodView
import transfermethod.ui.TransferRecipientCallback
import transfermethod.ui.TransferRecipientListener

/**
 * Implements TransferMethodView so BillPresenter can push fee, limit and inquiry results; state
 * shared across those callbacks lives in the fields below.
 */
class TransferMethodActivity : TimeoutActivity(), TransferMethodView {
    private lateinit var presenter: BillPresenter

    /**
     * Holds the chosen method's fee, fee code, bank, amount and description, copied from DATATF in
     * populateFromIntent; showPaymentInfo branches on its feeCode and startConfirmation copies it
     * into requestData.
     */
    private val transferOffUsModel = SixFieldRecord()

    private var amountDialog: GlobalErrorSheet? = null

    private lateinit var binding: TransferMethodBinding

    /**
     * Gets the account type in populateFromIntent and the rest in startConfirmation, then travels
     * as JSON to the confirmation screen.
     */
    private var requestData = InquiryTrxData()

    /**
     * Replaced in showPaymentInfo with the inquiry result converted to InquiryTrxResp;
     * startConfirmation forwards it.
     */
    @JvmField var responseData = InquiryTrxResp()

    /**
     * Passed to presenter.payBill with each inquiry.
     */
    var transferMethod: String = "METHOD_REAL"

    /**
     * True only while updateCardState last left the instant card enabled; showCardList checks it
     * before warning that no method fits.
     */
    private var instantSelected: Boolean = false

    /**
     * Opened on first use, separately from the RealmHelper the presenter gets in onCreate.
     */
    private val realmHelper by lazy {
        RealmHelper(
            RealmHelper.openRealm(
                this
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TransferMethodBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbarTfMethod.onBackListener = TransferMethodBackPress(this)

        // Each card listener receives this activity and the binding; per the note on
        // populateFromIntent, they call it to start the inquiry.
        binding.cvInstant.setClickListener(listener = RealTransferClickListener(this, binding))

        binding.cvSkn.setClickListener(listener = SknTransferClickListener(this, binding))

        binding.cvRtgs.setClickListener(listener = RtgsTransferClickListener(this, binding))

        binding.methodTransfer.setClickListener(
            listener = TransferMethodFaqClickListener(this)
        )

        // The presenter gets its own RealmHelper over a newly opened realm; it must exist before
        // loadBills, and onDestroy disposes it.
        presenter = BillPresenter(FeeInquiryApiImpl(RealmHelper(RealmHelper.openRealm(this))), this)

        presenter.loadBills()
    }

    /**
     * Fee id 812 labels the instant card, 814 SKN and 815 RTGS; a missing id or null amount leaves
     * that card's fee text as it was.
     */
    override fun showAccounts(data: List<FeeItem>) {
        data.find { it.feeId == "812" }?.apply {
            feeAmount?.let {
                binding.cvInstant.transferFee = AppHelper.formatRupiahPrefixed(it)
            }
        }

        data.find { it.feeId == "814" }?.apply {
            feeAmount?.let {
                binding.cvSkn.transferFee = AppHelper.formatRupiahPrefixed(it)
            }
        }

        data.find { it.feeId == "815" }?.apply {
            feeAmount?.let {
                binding.cvRtgs.transferFee = AppHelper.formatRupiahPrefixed(it)
            }
        }

    }

    /**
     * The session key and transaction number are saved to prefs under the keys shown before any
     * branching, even when no fee code is set.
     */
    override fun showPaymentInfo(data: TransferOtherBankInquiryResult) {
        realmHelper.savePref(TransferOption("363a", data.getTransferSessionKey()))
        realmHelper.savePref(TransferOption("trxno", data.getTransferTrxNo()))

        // Round-trips through Gson JSON to turn the result into InquiryTrxResp; fields match by
        // JSON name and unmatched ones keep their defaults.
        val json = Gson().toJson(data)
        val transferResponse = Gson().fromJson(json, InquiryTrxResp::class.java)
        responseData = transferResponse

        // Follows the fee code recorded by populateFromIntent: 812 goes straight to confirmation,
        // while 814 and 815 first show RtgsTransferSheet with the beneficiary name, flag false or
        // true, and different listeners; an empty or unknown code does nothing more.
        if (transferOffUsModel.feeCode.isNotEmpty()) {
            when (transferOffUsModel.feeCode) {
                "812" -> {
                    sessionManager.transferType = "Y"
                    startConfirmation()
                }
                "814" -> {
                    sessionManager.transferType = "Z"
                    RtgsTransferSheet(data.getBeneficiaryName(), false).show(supportFragmentManager)
                        .setListener(TransferRecipientCallback(this))
                }
                "815" -> {
                    sessionManager.transferType = "ZZ"
                    RtgsTransferSheet(data.getBeneficiaryName(), true).show(supportFragmentManager)
                        .setListener(TransferRecipientListener(this))
                }
                else -> {}
            }
        }
    }

    /**
     * filter BIC CODE KOSONG
     * */
    override fun showCardList(data: List<LimitItem>) {
        // Realtime passes true instead of isEnable, so only the amount range decides whether the
        // instant card stays usable.
        data.find { it.limitId == "TRANSFER REALTIME" }?.apply {
            val maxLimit = limitMaxDaily
            val minLimit = limitMinTrx
            binding.cvInstant.transferLimit =
                AppHelper.formatRupiahPrefixed(maxLimit) + getString(R.string.perhari)
            updateCardState(binding.cvInstant, isAmountValid(minLimit, maxLimit, true))
        }

        data.find { it.limitId == "TRANSFER SKN" }?.apply {
            val maxLimit = limitMaxDaily
            val minLimit = limitMinTrx
            val isEnabled = isEnable
            binding.cvSkn.transferLimit =
                AppHelper.formatRupiahPrefixed(maxLimit) + getString(R.string.perhari)
            updateCardState(binding.cvSkn, isAmountValid(minLimit, maxLimit, isEnabled))
        }

        data.find { it.limitId == "TRANSFER RTGS" }?.apply {
            val maxLimit = limitMaxDaily
            val minLimit = limitMinTrx
            val isEnabled = isEnable
            // The RTGS label shows the minimum, not the daily maximum, inside the tfRTGSMax text.
            binding.cvRtgs.transferLimit =
                getString(R.string.tfRTGSMax, AppHelper.formatRupiahPrefixed(minLimit))
            updateCardState(binding.cvRtgs, isAmountValid(minLimit, maxLimit, isEnabled))

            // Separately from isAmountValid, compares NOMINAL with the RTGS daily maximum; e.g.
            // max 500000000 and NOMINAL 600000000 gives true and shows the over-limit sheet.
            // Missing extras or DATATF give false, and a parse failure is recorded and also gives
            // false.
            val isMaxLimitAmount = try {
                val extras = intent.extras
                if (extras != null) {
                    val requestJson = intent.getStringExtra("DATATF")
                    val json: JSONObject
                    if (AppHelper.isNotEmptyString(requestJson)) {
                        json = JSONObject(requestJson!!)
                        val maxLimitLong = maxLimit.toLong()
                        val actualAmountLong = AppHelper.sanitizeData(json.getString("NOMINAL"), "integer").toLong()
                        actualAmountLong > maxLimitLong
                    } else {
                        false
                    }
                } else {
                    false
                }
            } catch (exception: Exception) {
                AppHelper.recordException(RuntimeException("FAILED EXCEED MAXIMUM AMOUNT VALIDATION"))
                false
            }

            if (isMaxLimitAmount) {
                showAmountOverLimitDialog()
            }
        }

        // Runs after all limit items so the instant card's state is already known. A BIC_CODE of
        // "-" in any case disables SKN and RTGS, and if instant was not left enabled the
        // over-limit sheet appears since no method remains. Without a realtime limit item,
        // instantSelected keeps its earlier value.
        try {
            val extras = intent.extras
            if (extras != null) {
                val requestJson = intent.getStringExtra("DATATF")
                if (AppHelper.isNotEmptyString(requestJson)) {
                    val json = JSONObject(requestJson)
                    val bicCode = json.getString("BIC_CODE")
                    val isEmpty = "-".equals(bicCode, ignoreCase = true)

                    // UNTUK CARD SAAT SKN TIDAK MUNCUL MAKA AKAN MUNCUL ALERT
                    if (isEmpty) {
                        if (!instantSelected) {
                            showAmountOverLimitDialog()
                        }
                        updateCardState(binding.cvSkn, false)
                        updateCardState(binding.cvRtgs, false)
                    }
                }
            }
        } catch (ex: Exception) {
            AppHelper.recordException(RuntimeException("FAILED SET BIC CODE IF EMPTY"))
        }
    }

    /**
     * Reads NOMINAL from DATATF on each call. Inside min..max inclusive the result is
     * isCardEnable, outside it false; e.g. min 10000, max 250000000 and amount 5000 gives false.
     * No extras or empty DATATF give false, but any exception, such as a bad number or missing
     * key, is recorded and returns true, leaving the card enabled.
     */
    private fun isAmountValid(minLimit: String, maxLimit: String, isCardEnable: Boolean): Boolean {
        return try {
            val extras = intent.extras
            if (extras != null) {
                val requestJson = intent.getStringExtra("DATATF")
                return if (AppHelper.isNotEmptyString(requestJson)) {
                    val json = JSONObject(requestJson)
                    val minLimitLong = minLimit.toLong()
                    val maxLimitLong = maxLimit.toLong()
                    val amount = AppHelper.sanitizeData(json.getString("NOMINAL"), "integer").toLong()

                    if (amount in minLimitLong..maxLimitLong) {
                        isCardEnable
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            // Reached only when there are no extras, since the inner branch returns directly.
            false
        } catch (exception: Exception) {
            AppHelper.recordException(RuntimeException("FAILED INPUT AMOUNT VALIDATION"))
            true
        }
    }

    // Disables a card that cannot be used; tracks whether the instant transfer card is available.
    private fun updateCardState(view: View, isEnabled: Boolean) {
        if (!isEnabled) {
            view.disable()
            when (view.id) {
                R.id.cv_instant -> {
                    binding.cvInstant.setDisabledState(view.id)
                    instantSelected = false
                }
                R.id.cv_rtgs -> binding.cvRtgs.setDisabledState(view.id)
                R.id.cv_skn -> binding.cvSkn.setDisabledState(view.id)
            }
        } else if (view.id == R.id.cv_instant) {
            instantSelected = true
        }
    }

    /**
     * Disables all three cards and clears instantSelected, so after an error or message no method
     * can be picked.
     */
    private fun resetTransferCards() {
        updateCardState(binding.cvInstant, false)
        updateCardState(binding.cvSkn, false)
        updateCardState(binding.cvRtgs, false)
    }

    /**
     * Bottom sheet with retry and OK texts whose events go to TransferMethodCloseListener; the
     * instance is kept in amountDialog.
     */
    private fun showAmountOverLimitDialog() {
        val btnTitle = getString(R.string.try_again)
        val message = getString(R.string.input_amount_over_limit)
        val negativeBtn = getString(R.string.ok)

        val dialog = GlobalErrorSheet(btnTitle, message, negativeBtn, R.drawable.ic_broken_heart,
            listener = TransferMethodCloseListener(this)
        )
        amountDialog = dialog
        dialog.show(
            this.supportFragmentManager, amountDialog?.tag
        )
    }

    override fun showInstallmentStatus(data: TransferOtherBankInquiryResponse) {
        // results may be null, in which case the value passed to savePref is null.
        realmHelper.savePref(TransferOption("363a", data.results?.getTransferSessionKey()))
        showMessageDialogDefaults(tools, data.message)
    }

    override fun showProgress() {
        // Checks the dialog flag so this path opens at most one loading dialog.
        if (!tools.isDialogShowing) {
            tools.showLoading(this)
        }
    }

    override fun hideProgress() {
        if (tools.isDialogShowing) {
            tools.dismissDialog()
        }
    }

    override fun showError(error: Throwable) {
        showErrorDialogDefaults(tools, error)
        // After a failure every card is disabled.
        resetTransferCards()
    }

    override fun showMessage(msg: String) {
        showMessageDialogDefaults(tools, msg)
        resetTransferCards()
    }

    override fun onDestroy() {
        // Disposes the presenter before the activity is torn down.
        presenter.dispose()
        super.onDestroy()
    }

    /**
     * Builds requestData from transferOffUsModel, the saved customer name and DATATF, then opens
     * TransferConfirmationActivity; showPaymentInfo calls it for fee code 812.
     */
    fun startConfirmation() {
        try {
            // Any failure here, such as no DATATF or no BIC_CODE, is recorded and skipped; the
            // confirmation screen still opens with whatever requestData already held.
            val requestJson = intent.getStringExtra("DATATF")!!
            val json = JSONObject(requestJson)
            val bicCode = json.getString("BIC_CODE")
            requestData.sourceAccName = realmHelper.getPref("NamaNasabah")
            requestData.run {beneBankName = transferOffUsModel.beneficiarybank
                beneBankCode = transferOffUsModel.bankCode
                trxAmount = transferOffUsModel.trxamount
                trxFee = transferOffUsModel.trxfee
                trxDesc = transferOffUsModel.trxdesc
                trxFeeCode = transferOffUsModel.feeCode
            }
            // For fee code 812 a BIC containing a pipe keeps the part after the first pipe, e.g.
            // "AAA|BBB|CCC" gives "BBB"; other methods keep it whole.
            requestData.beneBicCode = if (transferOffUsModel.feeCode == "812") {
                if (bicCode.indexOf("|", ignoreCase = false) != -1) {
                    val parts = bicCode.split("|")
                    parts[1]
                } else {
                    bicCode
                }
            } else {
                bicCode
            }
        } catch (exception: Exception) {
            AppHelper.recordException(exception)
        }

        // Both objects go as JSON strings under the two extra keys read by the confirmation
        // screen.
        val dataJsonReq = Gson().toJson(requestData)
        val dataResponse = Gson().toJson(responseData)

        val confirmIntent = Intent(this, TransferConfirmationActivity::class.java).apply {
            putExtra("EXTRA_TRANSFER_INQUIRY_REQ", dataJsonReq)
            putExtra("EXTRA_TRANSFER_INQUIRY_RESPONSE", dataResponse)
        }
        startActivity(confirmIntent)
    }

    /** [populateFromIntent] for this screen, as the method cards' click listeners call it. */
    fun populateFromIntent(number: String, status: String) = populateFromIntent(this, number, status)

    companion object {
        const val DEFAULT_VALUE: Int = 0

        // With DATATF missing it sends nothing but still copies ACCTYPE. It sends the inquiry via
        // payBill and then fills transferOffUsModel: number becomes the fee, and status becomes
        // the fee code that showPaymentInfo and startConfirmation branch on.
        fun populateFromIntent(activity: TransferMethodActivity, number: String, status: String) {
            val requestJson = activity.intent.getStringExtra("DATATF")
            requestJson?.let {
                val json = JSONObject(it)
                activity.presenter.payBill(json, activity.transferMethod)

                activity.transferOffUsModel.apply {
                    this.trxfee = number
                    this.feeCode = status
                    json.getString("DARI")
                    this.beneficiarybank =
                        json.getString("BANK_DESC")
                    this.trxamount = json.getString("NOMINAL")
                    this.trxdesc = json.getString("PESAN")
                    this.bankCode =
                        json.getString("BANK")
                }
            }

            // ACCTYPE, when present, goes into requestData even if DATATF is absent.
            val accType = activity.intent.getStringExtra("ACCTYPE")
            accType?.let { activity.requestData.accountType = it }
        }
    }
}
