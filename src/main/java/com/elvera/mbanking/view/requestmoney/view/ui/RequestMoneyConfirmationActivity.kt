/*
 * Confirmation screen for a money request. initViews reads the beneficiary, source account,
 * amount, date, time and message from intent extras, shows them formatted, and stores a
 * CreateRequestMoneyRequest built from the same values. Tapping send passes that stored request to
 * the presenter, so initViews must run before the tap or the tap does nothing. The presenter
 * answers through RequestMoneyView: showBankList returns to RequestMoneyActivity with a success
 * flag, setButtonEnabled toggles a loading dialog, and errors or messages open dialogs, while the
 * other callbacks are left empty here. The presenter is cleared on every pause and disposed on
 * destroy.
 */
package com.elvera.mbanking.view.requestmoney.view.ui

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.ActivityRequestMoneyConfirmationBinding
import app.format.setClickListener
import app.format.setStyledText
import app.feature.listener.RequestStatus
import requestmoney.request.CreateRequestMoneyRequest
import app.requestmoney.CancelRequestMoneyResultResponse
import app.requestmoney.CreateRequestMoneyResultResponse
import app.requestmoney.DataSourceAccountResultResponse
import app.requestmoney.DetailRequestMoneyResultResponse
import app.requestmoney.InquiryRequestMoneyResultResponse
import app.requestmoney.PaymentRequestMoneyResult
import app.requestmoney.RequestMoneyResultResponse
import app.requestmoney.ValidateRequestMoneyResultResponse
import app.money.request.callbacks.RequestMoneyPresenter as PaymentView
import app.requestmoney.listener.RequestMoneyView
import app.model.AccountDetail
import app.billing.model.FavoriteResponseResult
import app.util3.AppHelper
import app.util3.RealmHelper
import org.koin.android.ext.android.getKoin
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import app.util2.groupWithSpaces
import app.util2.removeWhitespace
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import app.util2.toTitleCase

class RequestMoneyConfirmationActivity : BaseViewBindingActivity<ViewBinding>(), RequestMoneyView {

    // Looked up by class, with this activity passed as its parameter
    private val presenter: PaymentView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.getKoin().get(PaymentView::class, null) { org.koin.core.parameter.parametersOf(this@RequestMoneyConfirmationActivity) }
    }

    /**
     * Used here only to read the user name for the request.
     */
    private val messageProvider: RealmHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.getKoin().get(RealmHelper::class, null, null)
    }

    /**
     * Stays null until initViews runs; the send button ignores taps while it is null.
     */
    private var requestDetail: CreateRequestMoneyRequest? = null


    override fun createBinding(): ViewBinding {
        return ActivityRequestMoneyConfirmationBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val beneficiaryName = intent.getStringExtra("Beneficiary Name")
        val beneficiaryAccount = intent.getStringExtra("Beneficiary Account")
        val sourceName = intent.getStringExtra("Receipt Account Name")
        val sourceAccount = intent.getStringExtra("Receipt Source Account")
        val requestAmount = intent.getStringExtra("Request Amount")
        val date = intent.getStringExtra("Date")
        val time = intent.getStringExtra("Time")
        val message = intent.getStringExtra("Message")

        val userName = messageProvider.getDecryptedPref("c318")
        // The request gets account numbers with whitespace removed and names in title case. The
        // display below is built from the raw extras instead.
        val stSourceAccount = sourceAccount?.let { removeWhitespace(it) }
        val stSourceName = sourceName?.let { it.toTitleCase() }
        val stBeneficiary = beneficiaryAccount?.let { removeWhitespace(it) }
        val stBenefactor = beneficiaryName?.let { it.toTitleCase() }
        // Strips the currency prefix and the thousand separators, so Rp10.000 becomes 10000. Only
        // the display uses the formatted amount.
        val stampAmmount = requestAmount?.replace("Rp", "")?.replace(".", "")
        // Only an empty message becomes a dash; a missing extra leaves the note null.
        val note = if (message != "") message else "-"

        requestDetail = CreateRequestMoneyRequest(
            userName,
            stSourceAccount,
            stSourceName,
            stBeneficiary,
            stBenefactor,
            stampAmmount,
            note
        )

        with((binding as ActivityRequestMoneyConfirmationBinding)) {
            tvInitialBeneficiaryName.setStyledText(beneficiaryName, beneficiaryAccount)
            tvBeneficiaryName.text = beneficiaryName?.let { it.toTitleCase() }
            tvBeneficiaryAccount.text = beneficiaryAccount?.let { (removeWhitespace(it)).groupWithSpaces() }
            tvInitialSourceName.setStyledText(sourceName, sourceAccount)
            tvSourceName.text = sourceName?.let { it.toTitleCase() }
            tvSourceAccount.text = sourceAccount?.let { (removeWhitespace(it)).groupWithSpaces() }
            tvRequestAmount.text = AppHelper.formatRupiahPrefixed(requestAmount)
            val stDate = try {
                // A null or empty date shows nothing. Otherwise the yyyy-MM-dd value is
                // re-formatted with the full month name, in the device default locale.
                if ((date?.length?.compareTo(0) ?: 0) > 0) {
                    val std: Date? = SimpleDateFormat("yyyy-MM-dd").parse(date)
                    std?.let { SimpleDateFormat("dd MMMM yyyy").format(it) }.toString()
                } else ""
            } catch (e: ParseException) {
                AppHelper.logException(e)
                date.toString()
            }
            tvDateCreated.text = stDate
            tvTimeCreated.text = time
            tvMessage.text = if (message != "") message else "-"
        }
    }

    override fun initListeners() {
        with((binding as ActivityRequestMoneyConfirmationBinding)) {
            btnSendRequest.setClickListener {

                val crRequest = requestDetail ?: return@setClickListener

                presenter.createRequestMoney(crRequest)
            }
        }
    }

    override fun showTransferSuccess(data: RequestMoneyResultResponse, requestType: String) {
    }

    override fun showSourceTypes(data: InquiryRequestMoneyResultResponse) {
    }

    override fun showBeneficiaries(listSourceAccount: ArrayList<AccountDetail>) {
    }

    /**
     * Success callback for creating the request; the response data is not read. CLEAR_TOP removes
     * any screens above an existing RequestMoneyActivity, the extra tells that screen the request
     * was created, and this screen then finishes.
     */
    override fun showBankList(data: CreateRequestMoneyResultResponse) {
        val intent = Intent(this, RequestMoneyActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("Success Create Request Money", true)
        startActivity(intent)
        finish()
    }

    override fun showLoading(loading: Boolean) {
    }

    override fun setProgressVisible(visible: Boolean) {
    }

    override fun setRefreshing(refreshing: Boolean) {
    }

    /**
     * true shows the loading dialog over this activity; false dismisses it.
     */
    override fun setButtonEnabled(show: Boolean) {
        with(tools) {
            if (show) showLoading(this@RequestMoneyConfirmationActivity)
            else dismissDialog()
        }
    }

    override fun showAmountValidation(data: CancelRequestMoneyResultResponse) {
    }

    override fun showAccountInfo(data: ValidateRequestMoneyResultResponse) {
    }

    override fun showAlert(data: CancelRequestMoneyResultResponse) {
    }

    override fun showRequestData(data: PaymentRequestMoneyResult, requestType: String) {
    }

    override fun showRequestDetail(data: DetailRequestMoneyResultResponse) {
    }

    override fun showContacts(data: DataSourceAccountResultResponse) {
    }

    /**
     * Errors and messages for every request type go to dialogs through the shared tools helper.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialog(tools, e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showMessageDialog(tools, errorMessage, requestType, 0, null, null)
    }

    override fun showTransferResult(data: FavoriteResponseResult) {
    }

    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        presenter.clear()
        super.onPause()
    }
}
