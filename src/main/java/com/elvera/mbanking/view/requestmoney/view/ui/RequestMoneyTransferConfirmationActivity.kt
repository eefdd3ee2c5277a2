/*
 * Shows a confirmation screen for a money request, filled from a RequestMoneyData parcel in the
 * launching intent, and moves to the success screen once the presenter reports the payment result.
 * initViews reads the extras and fills the binding, and initListeners attaches the dropdown toggle
 * and confirmation button handlers. The presenter is created lazily through Koin with this
 * activity as its parameter and calls back through the RequestMoneyView methods, most of which are
 * empty here. The presenter is cleared in onPause and disposed in onDestroy, so its work is tied
 * to this activity's lifetime.
 */
package com.elvera.mbanking.view.requestmoney.view.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.viewbinding.ViewBinding
import app.billing.model.FavoriteResponseResult
import app.feature.listener.RequestStatus
import app.model.AccountDetail
import app.money.request.callbacks.RequestMoneyPresenter
import app.requestmoney.CancelRequestMoneyResultResponse
import app.requestmoney.CreateRequestMoneyResultResponse
import app.requestmoney.DataSourceAccountResultResponse
import app.requestmoney.DetailRequestMoneyResultResponse
import app.requestmoney.InquiryRequestMoneyResultResponse
import app.requestmoney.PaymentRequestMoneyResult
import app.requestmoney.RequestMoneyResultResponse
import app.requestmoney.ValidateRequestMoneyResultResponse
import app.requestmoney.listener.RequestMoneyView
import app.requestmoney.listener.SubLayoutToggleListener
import app.requestmoney.listener.TransferConfirmationClickListener
import com.elvera.mbanking.databinding.TransferConfirmationBinding
import app.ui.listener.BaseViewBindingActivity
import app.util2.groupWithSpacesDefaults
import app.util2.removeWhitespace
import app.util2.saveHelperValue
import app.util2.showErrorDialog
import app.util2.showMessageDialogDefaults
import app.util2.splitAndJoin
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.R
import org.koin.android.ext.android.getKoin
import app.requestmoney.RequestMoneyData

class RequestMoneyTransferConfirmationActivity : BaseViewBindingActivity<ViewBinding>(), RequestMoneyView {

    companion object {
        const val DEFAULT_FLAG = 0

    }

    /**
     * Resolved from Koin on first access, passing this activity as the presenter's parameter so it
     * can call back into this RequestMoneyView; SYNCHRONIZED means concurrent first accesses share
     * one instance.
     */
    val disposables: RequestMoneyPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.getKoin().get(RequestMoneyPresenter::class, null) { org.koin.core.parameter.parametersOf(this) }
    }
    /**
     * Resolved from Koin on first use; showRequestData writes the payment session key into it.
     */
    internal val analytics: RealmHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.getKoin().get(RealmHelper::class, null, null)
    }
    @JvmField var isProcessing = false
    /**
     * Null until initViews reads the intent extra, and it stays null if the extra is missing or of
     * another type; the ?. chains then set null text on the name and account fields.
     */
    var requestData: RequestMoneyData? = null
    /**
     * Inflated without a parent and bound as TransferConfirmationBinding; initViews and
     * initListeners cast binding back to that type, so the layout must match that binding class.
     */
    override fun createBinding(): ViewBinding {
        val bindingInflated = layoutInflater.inflate(R.layout.activity_request_money_transfer_confirmation,null,false)
        return TransferConfirmationBinding.bind(bindingInflated)
    }

    override fun setProgressVisible(isProgressVisible: Boolean) {
    }

    override fun setRefreshing(isRefreshing: Boolean) {
    }

    override fun showBeneficiaries(listSourceAccount: ArrayList<AccountDetail>) {
    }

    override fun showBankList(data: CreateRequestMoneyResultResponse) {
    }


    override fun showSourceTypes(data: InquiryRequestMoneyResultResponse) {
    }

    override fun showContacts(data: DataSourceAccountResultResponse) {
    }

    override fun showRequestDetail(data: DetailRequestMoneyResultResponse) {
    }

    override fun showAccountInfo(data: ValidateRequestMoneyResultResponse) {
    }

    override fun showAmountValidation(data: CancelRequestMoneyResultResponse) {
    }
    override fun showLoading(isLoading: Boolean) {

    }

    /**
     * true shows the loading dialog through tools and false dismisses it, so this flag drives the
     * dialog rather than a button state.
     */
    override fun setButtonEnabled(isEnabled: Boolean) {
        isEnabled.let {
            if (it) {
                tools.showLoading(this)
            } else {
                tools.dismissDialog()
            }
        }
    }

    override fun showTransferSuccess(
        response: RequestMoneyResultResponse,
        message: String
    ) {
    }

    override fun showTransferResult(data: FavoriteResponseResult) {
    }

    override fun showAlert(data: CancelRequestMoneyResultResponse) {
    }

    /**
     * A null session key is stored as an empty string, so the helper always receives a value
     * before navigation.
     */
    override fun showRequestData(data: PaymentRequestMoneyResult, msg: String) {
        analytics.saveHelperValue("363a", data.sessionKey ?: "")
        Intent(
            this, RequestMoneySuccessActivity::class.java
        ).apply {
            putExtra("Data Object Payment Request Money", data)
            putExtra("MESSAGE", msg)
            startActivity(this)
            // Finishing right after starting the success screen removes this confirmation from the
            // back stack.
            finish()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val accProdName = intent.getStringExtra("Acc Prod Name")
        // From API 33 the typed getParcelableExtra overload is used; older versions use the
        // untyped call and cast with as?, which yields null instead of throwing on a wrong type.
        requestData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            intent.getParcelableExtra("Data Object Request Money", RequestMoneyData::class.java)

        } else {

            intent.getParcelableExtra<Parcelable>("Data Object Request Money") as? RequestMoneyData
        }

        (binding as TransferConfirmationBinding).apply {
            tvSourceAccountName.text = requestData?.sourceName?.splitAndJoin()
            // Existing whitespace is stripped before regrouping, so a number that already contains
            // spaces is not grouped twice.
            tvSourceAccountNumber.text = requestData?.sourceAcc?.removeWhitespace()?.groupWithSpacesDefaults()
            tvSourceAccountProdName.text = accProdName
            tvBeneficiaryAccountName.text = requestData?.destinationName?.splitAndJoin()
            tvBeneficiaryAccountNumber.text = requestData?.destinationAcc?.removeWhitespace()?.groupWithSpacesDefaults()
            // The beneficiary bank comes from a fixed string resource, not from requestData.
            tvBeneficiaryBank.text = getString(R.string.name_mnc_bank)
            tvTransferAmount.text = AppHelper.formatRupiahPrefixed(requestData?.amount)
            // The fee is fixed at "0", so the total shows the same amount as the transfer, but
            // formatted with formatIdr instead of formatRupiahPrefixed.
            tvAdministrationFee.text = AppHelper.formatRupiahPrefixed("0")
            tvTotal.text = AppHelper.formatIdr(requestData?.amount)
        }
    }


    /**
     * Every error goes to the same dialog; requestType is not used to tell requests apart.
     */
    override fun onError(error: Throwable, requestType: RequestStatus) {
        showErrorDialog(tools, error)
    }

    override fun onMessage(message: String, requestType: RequestStatus) {
        showMessageDialogDefaults(tools, message, requestType)
    }

    override fun initListeners() {
        (binding as TransferConfirmationBinding).apply {
            // The toggle listener gets both the activity and the binding.
            layoutDropDown.setOnClickListener(
                SubLayoutToggleListener(
                    this@RequestMoneyTransferConfirmationActivity,
                    this
                )
            )
            btnConfirmation.setOnClickListener(
                TransferConfirmationClickListener(this@RequestMoneyTransferConfirmationActivity)
            )
        }
    }

    override fun onPause() {
        // Clearing before super.onPause stops pending presenter work while the screen is not in
        // the foreground; dispose in onDestroy ends it for good.
        disposables.clear()
        super.onPause()
    }


    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

}
