/*
 * Shows a confirmation screen for a bill or virtual-account payment, filled from intent extras,
 * and then routes the payment result to a success screen or to dialogs. createIntent packs the
 * inquiry JSON and the display values, and initViews parses that JSON into one of two result types
 * depending on trxType before filling the layout. initListeners wires the detail toggle and the
 * confirm button, which opens a PinInputSheet. Two presenters report back here: the injected
 * TransferPresenter through the TransferView methods, and a lazily built BillerInquiryPresenter
 * through the BillPaymentCallback methods. Both are cleared in onDestroy.
 */
package com.elvera.mbanking.view.zendevo

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.google.gson.Gson

import com.elvera.mbanking.R
import com.elvera.mbanking.activity.SuccessPaymentActivity
import com.elvera.mbanking.view.dashboard.HomeActivity

import app.ui.listener.BaseViewBindingActivity
import app.billing.model.ResultListResponse
import app.billing.model.VirtualAccountInquiryResult
import com.elvera.mbanking.databinding.ActivityBillVaconfirmationBinding
import app.util3.AppHelper
import app.util3.RealmHelper
import app.model.SuccessScreenModel
import app.billing.model.adminFee
import app.billing.model.billAmount
import app.billing.model.billingName
import app.billing.model.goodsName
import com.elvera.mbanking.databinding.TransferDetailBinding
import app.model.VATransferResponse
import app.biller.model.BillerPaymentInquiryResult
import app.biller.model.BillerPaymentSubmitResponse
import app.remote.inquiry.InquiryApiClient
import app.transfer.handler.BillerInquiryPresenter
import app.transfer.handler.BillerInquiryPresenterImpl
import app.ui.sheet.PinInputSheet
import app.format.CurrencyFormatter
import com.app.core.util.setOnDelayedClickListener
import com.app.core.util.setVisible
import app.billpayment.ui.BillPaymentCallback
import app.feature.listener.RequestStatus
import app.zendevo.listeners.BillTransferToggleListener
import app.zendevo.listeners.BillVaErrorRunnable
import app.zendevo.listeners.BillVaResultRunnable
import app.zendevo.listeners.VaPinConfirmListener
import app.transfer.listener.TransferView
import app.transfer.inquiry.InquiryTrxResp
import app.transfer.inquiry.TransferHistoryResponseModel
import app.passcode.callbacks.TransferPresenter

import kotlin.jvm.internal.Ref

import app.util2.parseAmountToLong
import app.util2.replaceDelimitedPart
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import app.util2.toTitleCase
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class BillVAConfirmationActivity : BaseViewBindingActivity<ViewBinding>(), TransferView,
    BillPaymentCallback {

    companion object {
        /**
         * Passed as the index argument to showMessageDialog in onMessage.
         */
        const val DEFAULT_INDEX = 0

        /**
         * The extra keys written here must match the ones read in initViews and initListeners.
         * dataJson must parse as BillerPaymentInquiryResult when trxType equals CalroRen, ignoring
         * case, and as VirtualAccountInquiryResult otherwise. transferAmount stays a string and is
         * parsed with parseAmountToLong only when it is displayed.
         */
        fun createIntent(
            context: Context,
            dataJson: String,
            accProdName: String,
            accNumber: String,
            vaNumber: String,
            transferAmount: String,
            trxType: String
        ): Intent {
            val intent = Intent(context, BillVAConfirmationActivity::class.java)
            intent.putExtra("extra_va_inquiry", dataJson)
            intent.putExtra("extra_acc_prod_name", accProdName)
            intent.putExtra("extra_acc_number", accNumber)
            intent.putExtra("extra_va_number", vaNumber)
            intent.putExtra("extra_transfer_amount", transferAmount)
            intent.putExtra("trx_type", trxType)
            return intent
        }
    }

    val realmHelper: RealmHelper by inject()
    /**
     * parametersOf(this) hands this activity to the presenter as its view, so its results arrive
     * through showAccountDetail, onError and onMessage.
     */
    val presenter: TransferPresenter by inject { parametersOf(this) }

    var trxType: String? = ""

    /** [realmHelper], the stored preferences, as the PIN listener reads them. */
    val prefsHelper: RealmHelper get() = realmHelper

    /**
     * Built on first access with its own RealmHelper over the application context, separate from
     * the injected realmHelper. Because onDestroy calls clear on it, it is created there at the
     * latest.
     */
    val daldeRioPresenter: BillerInquiryPresenter by lazy {
        BillerInquiryPresenterImpl(
            InquiryApiClient(RealmHelper(RealmHelper.getRealm(applicationContext))),
            this
        )
    }

    /**
     * Set only in initViews on the CalroRen branch and left null on the other branch.
     */
    var calroRenData: BillerPaymentInquiryResult? = null

    override fun initViews(savedInstanceState: Bundle?) {
        (binding as ActivityBillVaconfirmationBinding).apply {
            intent.getStringExtra("extra_acc_prod_name")?.let {
                tvAccountType.text = it
            }

            intent.getStringExtra("extra_acc_number")?.let {
                tvAccountNumber.text = it
            }

            intent.getStringExtra("extra_transfer_amount")?.let {
                tvTransferNominal.text = CurrencyFormatter.formatCurrency(parseAmountToLong(it))
            }
            intent.getStringExtra("trx_type")?.let {
                trxType = it
            }

            // Everything in this block needs the inquiry extra. Without it the detail fields keep
            // their layout values, but the total below is still computed.
            intent.getStringExtra("extra_va_inquiry")?.let {
                try {
                    // The stored NamaNasabah preference is title-cased, and replaceDelimitedPart
                    // with a space and 4 lowercases the part it selects. If either step throws,
                    // the raw preference value is shown instead.
                    tvAccountName.text =
                        ((realmHelper.getPref("NamaNasabah")).toTitleCase()).replaceDelimitedPart(" ", 4) { name ->
                            name.lowercase()
                        }
                } catch (ext: Exception) {
                    tvAccountName.text = realmHelper.getPref("NamaNasabah")
                }

                // The ignoreCase equals on a nullable String returns false for a null trxType, so
                // a null value takes the else branch.
                if (trxType.equals("CalroRen", true)) {
                    calroRenData = Gson().fromJson(
                        it,
                        BillerPaymentInquiryResult::class.java
                    )
                    calroRenData?.let { result ->
                        icLogoPayment.setImageResource(R.drawable.motion_pay_logo)
                        tvBillingName.text = result.billingName
                        // This branch reads no VA number extra, so the VA number label shows the
                        // trxType value.
                        tvVaNumber.text = trxType
                        // Here the goods-name field shows the formatted inquiry amount, not a
                        // goods name.
                        tvGoodsName.text =
                            result.amount?.let { amount -> CurrencyFormatter.formatCurrency(parseAmountToLong(amount)) }
                        tvAdministration.text = result.adminFee
                            ?.let { fee -> CurrencyFormatter.formatCurrency(parseAmountToLong(fee)) }
                    }
                } else {
                    intent.getStringExtra("extra_va_number")?.let {
                        tvVaNumber.text = it
                    }

                    // The original extra string is still `it` here, because the inner let above
                    // binds its own `it` only inside its block.
                    val vaInquiryResult = Gson().fromJson(
                        it,
                        VirtualAccountInquiryResult::class.java
                    )
                    try {
                        tvBillingName.text =
                            vaInquiryResult.billingName?.let { value ->
                                (value.toTitleCase()).replaceDelimitedPart(" ", 4) { billing ->
                                    billing.lowercase()
                                }
                            }
                    } catch (ext: Exception) {
                        tvBillingName.text = vaInquiryResult.billingName
                    }
                    tvGoodsName.text = vaInquiryResult.goodsName
                    tvAdministration.text = vaInquiryResult.adminFee
                        ?.let { fee -> CurrencyFormatter.formatCurrency(parseAmountToLong(fee)) }
                    tvTransferBill.text = vaInquiryResult.billAmount
                        ?.let { bill -> CurrencyFormatter.formatCurrency(parseAmountToLong(bill)) }
                    // The bill amount and its title are shown only when billType is exactly "0";
                    // any other value, including null, hides both.
                    tvTransferBill.setVisible(vaInquiryResult.billType == "0")
                    titleTransferBill.setVisible(vaInquiryResult.billType == "0")

                    // trxType is compared with a string resource to pick the logo. Any other value
                    // gets the default payment logo.
                    val imageLogo = if (trxType == getString(R.string.mnc_university)) {
                        R.drawable.logo_mnc_univ
                    } else {
                        R.drawable.ic_mnc_life_payment
                    }

                    icLogoPayment.setImageResource(imageLogo)
                }
            }

            // The total re-parses the texts set above, so it depends on parseAmountToLong reading
            // the formatted strings back. For example, values read as 100000 and 2500 pass 102500
            // to formatBlank.
            tvTotalTransfer.text =
                CurrencyFormatter.formatBlank(
                    (parseAmountToLong(tvTransferNominal.text.toString()) + parseAmountToLong(tvAdministration.text.toString()))
                )
        }
    }

    override fun initListeners() {
        // The extra is parsed here as VirtualAccountInquiryResult whatever trxType is, and the
        // result goes only to VaPinConfirmListener.
        val data =
            Gson().fromJson(
                intent.getStringExtra("extra_va_inquiry"),
                VirtualAccountInquiryResult::class.java
            )
        (binding as ActivityBillVaconfirmationBinding).apply {
            // expanded state shared with the drop-down toggle
            val isDropDown = Ref.BooleanRef()
            // The BooleanRef is held by the listener, so the expanded state carries over between
            // clicks. TransferDetailBinding binds the detail views from the same root view.
            imgDropDown.setOnClickListener(BillTransferToggleListener(isDropDown, TransferDetailBinding.bind(root)))
            btnConfirmation.setOnDelayedClickListener {
                // The PIN listener gets the activity, this binding and the parsed inquiry data, so
                // it can go on with the payment after PIN entry.
                PinInputSheet()
                    .show(supportFragmentManager)
                    .setListener(VaPinConfirmListener(this@BillVAConfirmationActivity, this, data))
            }
        }
    }

    /**
     * Both presenters are cleared before super.onDestroy. The daldeRioPresenter access here
     * creates it if it was never used.
     */
    override fun onDestroy() {
        presenter.clearDisposables()
        daldeRioPresenter.clear()
        super.onDestroy()
    }

    override fun createBinding(): ViewBinding {
        return ActivityBillVaconfirmationBinding.inflate(layoutInflater)
    }

    /**
     * The nominal sent on is read from the displayed nominal text and passed through sanitizeData
     * with "integer". trxType.orEmpty() turns a null type into an empty extra.
     */
    override fun showAccountDetail(data: VATransferResponse) {
        val successModel = SuccessScreenModel(
            getString(R.string.metode_tf),
            getString(R.string.total_payment),
            getString(R.string.pembayaran_berhasil),
            getString(R.string.success_mnc_cc_body)
        )

        val dataJson = Gson().toJson(data)
        val nominal = AppHelper.sanitizeData(
            (binding as ActivityBillVaconfirmationBinding).tvTransferNominal.text.toString(),
            "integer"
        )
        startActivity(
            Intent(this, SuccessPaymentActivity::class.java).apply {
                putExtra("result_json", dataJson)
                putExtra("extra_success_model", successModel)
                putExtra("nominal", nominal)
                putExtra("from_biller", "YES")
                putExtra("extra_mnc_service_type", trxType.orEmpty())
            }
        )
    }

    /**
     * This override and the five after it are required by TransferView and do nothing on this
     * screen.
     */
    override fun showBeneficiary(data: InquiryTrxResp) {

    }

    override fun showTransferHistory(data: List<TransferHistoryResponseModel>) {

    }

    override fun showTransferDetail(data: ResultListResponse) {

    }

    override fun showBankInfo(data: VirtualAccountInquiryResult) {

    }

    override fun showProgress() {

    }

    override fun showMessage2(key: String) {

    }

    override fun showLoading() {
        tools.dismissDialog()
    }

    override fun hideLoading() {
        tools.showLoading(this)
    }

    /**
     * The dialog action opens HomeActivity with CLEAR_TOP and SINGLE_TOP, which reuses an existing
     * HomeActivity in the task and finishes the activities above it.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialog(tools, e) {
            val homeIntent = Intent(this, HomeActivity::class.java)
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(homeIntent)
        }
    }

    override fun onMessage(
        errorMessage: String,
        requestType: RequestStatus
    ) {
        showMessageDialog(
            tools,
            errorMessage,
            requestType,
            DEFAULT_INDEX,
            null,
            {
                // A wrong PIN leaves the user on this screen so the PIN can be entered again.
                // Every other status returns to home.
                if (requestType != RequestStatus.WRONG_PIN) {
                    val homeIntent = Intent(this, HomeActivity::class.java)
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(homeIntent)
                }
            })
    }

    /**
     * onSuccess dismisses the dialog before opening the success screen. The submit response goes
     * as JSON under "result" with the fixed typeTrx "SPINPAY", unlike the "result_json" key used
     * in showAccountDetail.
     */
    override fun onSuccess(items: BillerPaymentSubmitResponse) {
        tools.dismissDialog()
        val logMessage = "handleSuccessDaldeRio: $items"
        val successModel = SuccessScreenModel(
            getString(R.string.product_name),
            getString(R.string.success_pending_total_payment),
            getString(R.string.top_up_success),
            getString(R.string.your_transaction_is_complete)
        )
        startActivity(
            Intent(this, SuccessPaymentActivity::class.java)
                .apply {
                    putExtra("extra_success_model", successModel)
                    putExtra("result", Gson().toJson(items))
                    putExtra("typeTrx", "SPINPAY")
                }
        )
    }

    /**
     * runOnUiThread runs the error handler at once on the main thread, or posts it there, so the
     * callback can come from any thread.
     */
    override fun onFailure(e: Throwable) {
        val logMessage = "handleErrorDaldeRio: $e"
        runOnUiThread(
            BillVaErrorRunnable(
                e,
                this
            )
        )
    }

    override fun onDetail(items: BillerPaymentSubmitResponse, requestType: RequestStatus) {
        val logMessage = "handleFailedDaldeRio: $items"
        // Title and message are passed through tools.pickLocalizedText here, before the result
        // runnable is handed to the UI thread along with the request status.
        val title = tools.pickLocalizedText(this, items.title)
        val message = tools.pickLocalizedText(this, items.message)
        runOnUiThread(
            BillVaResultRunnable(
                this,
                title,
                message,
                requestType
            )
        )
    }

}
