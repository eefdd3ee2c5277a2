/*
 * Shows the details of one request-money item and lets the user cancel, reject or pay it. The item
 * comes either as a Parcelable extra (the "From List Request Money" path) or is fetched by id
 * through the injected presenter (the "From Notification" path). The presenter answers through the
 * RequestMoneyView callbacks: showRequestDetail fills the screen, showAlert and
 * showAmountValidation refresh the status, and showContacts opens the transfer screen. intentFrom
 * decides whether detailFromList or detailFromNotification is used when paying. The presenter is
 * cleared on every pause and disposed on destroy.
 */
package com.elvera.mbanking.view.requestmoney.view.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.elvera.mbanking.R
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.ActivityRequestMoneyDetailRequestInOutBinding
import app.ui.sheet.ConfirmationBottomSheet
import app.format.hide
import app.format.setClickListener
import app.format.setStyledText
import app.format.show
import app.billing.model.FavoriteResponseResult
import app.model.AccountDetail
import app.util3.GlobalPrefs
import app.util3.AppHelper
import app.feature.listener.RequestStatus as RequestType
import com.elvera.mbanking.view.dashboard.HomeActivity
import app.requestmoney.RequestMoneyData
import requestmoney.data.RequestStatus
import app.requestmoney.CancelRequestMoneyResultResponse
import app.requestmoney.CreateRequestMoneyResultResponse
import app.requestmoney.DataSourceAccountResultResponse
import app.requestmoney.DetailRequestMoneyResultResponse
import app.requestmoney.InquiryRequestMoneyResultResponse
import app.requestmoney.PaymentRequestMoneyResult
import app.requestmoney.RequestMoneyData as RequestMoneyItem
import app.requestmoney.RequestMoneyResultResponse
import app.requestmoney.ValidateRequestMoneyResultResponse
import app.money.request.callbacks.RequestMoneyPresenter
import app.requestmoney.listener.ConfirmationSheetCloseListener
import app.requestmoney.listener.ConfirmationSheetDismissListener
import app.requestmoney.listener.RequestInOutClickListener
import app.requestmoney.listener.RequestInOutConfirmListener
import app.requestmoney.listener.RequestInOutSubmitListener
import app.requestmoney.listener.RequestMoneyView
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import app.util2.groupWithSpaces
import app.util2.removeWhitespace
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import app.util2.toTitleCase

class RequestMoneyDetailRequestInOutActivity :
    BaseViewBindingActivity<ActivityRequestMoneyDetailRequestInOutBinding>(), RequestMoneyView {

    companion object {
        /**
         * Id passed to the presenter when the "Id Detail" extra is absent; a present string is
         * parsed with toInt instead.
         */
        const val DEFAULT_INDEX = 0
    }

    private val globals: GlobalPrefs by lazy { GlobalPrefs.getInstance() }
    /**
     * Koin resolves the presenter lazily and hands it this activity as its view, so its results
     * come back through the overrides below.
     */
    val service: RequestMoneyPresenter by inject { parametersOf(this) }

    /**
     * Read once in initViews; only "From List Request Money" and "From Notification" trigger
     * loading, and every later branch treats anything else like the notification path.
     */
    @JvmField var intentFrom: String? = null
    /**
     * Always built in initViews, even on the notification path, where its fields stay null if no
     * Parcelable extra was sent.
     */
    private var detailFromList: RequestMoneyData? = null
    /**
     * Stays null until showRequestDetail runs, so paying before the detail has loaded sends an
     * empty source account.
     */
    @JvmField var detailFromNotification: RequestMoneyData? = null
    @JvmField var requestMoney: RequestMoneyItem? = null

    override fun createBinding(): ActivityRequestMoneyDetailRequestInOutBinding =
        ActivityRequestMoneyDetailRequestInOutBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // API 33 and above use the typed overload; older versions use the deprecated untyped call
        // with a safe cast, so an extra of another type yields null.
        requestMoney = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("Data Object Request Money", RequestMoneyItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("Data Object Request Money") as? RequestMoneyItem
        }
        val idDetail = intent.getStringExtra("Id Detail")
        intentFrom = intent.getStringExtra("Intent From")

        // Set data ke detail objek
        detailFromList = RequestMoneyData(
            isRead = requestMoney?.isRead,
            createdTime = requestMoney?.createdTime,
            sourceAcc = requestMoney?.sourceAcc,
            amount = requestMoney?.amount,
            destinationName = requestMoney?.destinationName,
            destinationAcc = requestMoney?.destinationAcc,
            sourceName = requestMoney?.sourceName,
            createdDate = requestMoney?.createdDate,
            type = requestMoney?.type,
            message = requestMoney?.message,
            status = requestMoney?.status,
            updatedTime = requestMoney?.updatedTime,
            updatedDate = requestMoney?.updatedDate,
            ticketId = requestMoney?.ticketId,
            isNew = requestMoney?.isNew,
            itemId = requestMoney?.itemId
        )

        // initiate views to display
        when (intentFrom) {
            "From List Request Money" -> {
                // The non-null assertion cannot fail because detailFromList was assigned just
                // above, though its fields may all be null.
                bindRequestDetail(detailFromList!!)
                bindRequestStatus(
                    RequestStatus(
                        updatedTime = detailFromList?.updatedTime,
                        updatedDate = detailFromList?.updatedDate,
                        status = detailFromList?.status
                    )
                )
            }
            "From Notification" -> {
                // The detail arrives asynchronously in showRequestDetail; until then the screen
                // shows whatever setRefreshing sets.
                service.loadRequestMoneyDetail(idDetail?.toInt() ?: DEFAULT_INDEX)
                globals.extras = null
            }
        }
    }

    override fun initListeners() {
        // The listener gets the activity, so the back arrow in the toolbar can reach its methods.
        binding.imgToolbarStart.setOnClickListener(RequestInOutClickListener(this))

        // when cancel request button is click
        binding.btnCancelRequest.setClickListener {
            // show returns the sheet, and inside run this is the sheet, so the dismiss listener
            // holds the sheet while the confirm listener needs the labelled outer activity.
            ConfirmationBottomSheet(
                R.drawable.ic_broken_heart,
                resources.getString(R.string.cancel_request_question),
                resources.getString(R.string.make_sure_cancel_request),
                resources.getString(R.string.no),
                resources.getString(R.string.yes)
            ).show(supportFragmentManager).run {
                setOutlineListener(ConfirmationSheetDismissListener(this))
                setFillListener(RequestInOutConfirmListener(this@RequestMoneyDetailRequestInOutActivity))
            }
        }

        // when rejected button is click
        binding.btnRejected.setClickListener {
            ConfirmationBottomSheet(
                R.drawable.ic_broken_heart,
                resources.getString(R.string.reject_request_title),
                resources.getString(R.string.make_sure_reject_request),
                resources.getString(R.string.no),
                resources.getString(R.string.yes)
            ).show(supportFragmentManager).run {
                setOutlineListener(ConfirmationSheetCloseListener(this))
                setFillListener(RequestInOutSubmitListener(this@RequestMoneyDetailRequestInOutActivity))
            }
        }

        // when approve button or send button is click
        binding.btnSendMoney.setClickListener {
            // The source account is taken from whichever copy matches the entry path; orEmpty
            // turns a missing account into "".
            val isFromList = intentFrom == "From List Request Money"
            service.loadSourceAccount(
                if (isFromList) detailFromList?.sourceAcc.orEmpty() else detailFromNotification?.sourceAcc.orEmpty()
            )
        }
    }

    private fun bindRequestDetail(detail: RequestMoneyData) {
        val requestOutDetail = resources.getString(R.string.request_out_detail)
        val requestInDetail = resources.getString(R.string.request_in_detail)
        val requestOutInformation = resources.getString(R.string.detail_request_out_information)
        val requestInInformation = resources.getString(R.string.detail_request_in_information)
        // Any type other than "OUT", including null, gets the incoming title.
        binding.tvToolbarTitle.text = when {
            detail.type != "OUT" -> requestInDetail
            else -> requestOutDetail
        }

        //set destination name with its account number
        binding.tvInitialName.setStyledText(detail.destinationName, detail.destinationAcc)
        // toTitleCase runs only when a name is present; a null name leaves the view with null
        // text.
        binding.tvName.text = detail.destinationName?.let { it.toTitleCase() }
        // Whitespace is stripped before grouping, so already spaced and unspaced account numbers
        // end up with the same spacing.
        binding.tvAccount.text = detail.destinationAcc?.let { (removeWhitespace(it)).groupWithSpaces() }

        // getStatusText also recolours tvStatusRequest and sets its background.
        binding.tvStatusRequest.text = detail.status.getStatusText()
        binding.tvRequestAmount.text = AppHelper.formatRupiahPrefixed(detail.amount)
        binding.tvReferenceNumber.text = detail.ticketId
        // A null date becomes "", which formatDate returns unchanged.
        binding.tvDateCreated.text = (detail.createdDate ?: "").formatDate()
        binding.tvTimeCreated.text = detail.createdTime
        binding.tvMessage.text = detail.message
        binding.tvMoreInformation.text = when {
            detail.type != "OUT" -> requestInInformation
            else -> requestOutInformation
        }
        // The buttons are toggled only for exactly "OUT" or "IN"; any other type leaves their
        // visibility as it already is.
        when(detail.type){
            "OUT" -> {
                binding.btnCancelRequest.show()
                binding.layoutButtonRequestDetailIn.hide()
            }
            "IN" -> {
                binding.btnCancelRequest.hide()
                binding.layoutButtonRequestDetailIn.show()
            }
        }
    }

    private fun bindRequestStatus(requestStatus: RequestStatus) {
        // Null and 0 (unpaid) both show the unpaid block; only a settled status hides the shimmer
        // and reveals the status rows.
        if(requestStatus.status != 0 && requestStatus.status != null){
            binding.layoutRequestMoneyDetailInOut.show()
            binding.layoutStatusRequest.show()
            binding.layoutUnpaid.hide()
            binding.layoutShimmer.root.hide()
            binding.tvStatusRequest.text = requestStatus.status.getStatusText()
            // The label pairs the date word with the status, for example status 2 reads as the
            // date word followed by the rejected text.
            binding.tvTitleDateStatus.text = "${resources.getString(R.string.tanggal)} ${requestStatus.status.getStatusText()}"
            binding.tvDateStatus.text = (requestStatus.updatedDate ?: "").formatDate()
            binding.tvTitleTimeStatus.text = "${resources.getString(R.string.waktu)} ${requestStatus.status.getStatusText()}"
            binding.tvTimeStatus.text = requestStatus.updatedTime
        } else {
            binding.layoutUnpaid.show()
            binding.layoutStatusRequest.hide()
        }
    }

    /**
     * The status is bound first; bindRequestDetail then sets tvStatusRequest again from the same
     * status value, so the badge stays consistent.
     */
    override fun showRequestDetail(data: DetailRequestMoneyResultResponse) {
        bindRequestStatus(RequestStatus(
            updatedTime = data.updatedTime,
            updatedDate = data.updatedDate,
            status = data.status
        ))
        // Kept as a field so that the send button and showContacts can reuse it later; itemId
        // comes from the response's id.
        detailFromNotification = RequestMoneyData(
            isRead = data.isRead,
            createdTime = data.createdTime,
            sourceAcc = data.sourceAcc,
            amount = data.amount,
            destinationName = data.destinationName,
            destinationAcc = data.destinationAcc,
            sourceName = data.sourceName,
            createdDate = data.createdDate,
            type = data.type,
            message = data.message,
            status = data.status,
            updatedTime = data.updatedTime,
            updatedDate = data.updatedDate,
            ticketId = data.ticketId,
            itemId = data.id
        )
        bindRequestDetail(detailFromNotification!!)
    }

    /**
     * The deletion time and date of a cancelled request are shown as the status update time.
     */
    override fun showAlert(data: CancelRequestMoneyResultResponse) {
        bindRequestStatus(RequestStatus(
            updatedTime = data.deletedTime,
            updatedDate = data.deletedDate,
            status = data.status
        ))
    }

    /**
     * Forwards the loaded source account together with the request, picking the list or
     * notification copy as on the send button.
     */
    override fun showContacts(data: DataSourceAccountResultResponse) {
        val toRequestMoneyTransferDetailRequest = Intent(this, RequestMoneyTransferDetailRequest::class.java)
        toRequestMoneyTransferDetailRequest.putExtra("Data Object Source Account", data)
        // Any intentFrom other than the list path sends detailFromNotification, which is null if
        // no detail was loaded.
        toRequestMoneyTransferDetailRequest.putExtra("Data Object Request Money", when(intentFrom) {
            "From List Request Money" -> detailFromList
            else -> detailFromNotification
        })
        startActivity(toRequestMoneyTransferDetailRequest)
    }

    override fun onMessage(
        errorMessage: String,
        requestType: RequestType
    ) {
        // Shows the presenter's message in a dialog without extra actions.
        showMessageDialog(tools, errorMessage, requestType, 0, null, null)
    }

    override fun onError(
        e: Throwable,
        requestType: RequestType
    ) {
        // The request type is not used; every error goes to the same dialog.
        showErrorDialog(tools, e)
    }

    override fun showAccountInfo(data: ValidateRequestMoneyResultResponse) {}
    override fun showBankList(data: CreateRequestMoneyResultResponse) {}
    /**
     * Handled exactly like showAlert: the deletion time and date become the new status timestamp.
     */
    override fun showAmountValidation(data: CancelRequestMoneyResultResponse) {
        bindRequestStatus(RequestStatus(
            updatedTime = data.deletedTime,
            updatedDate = data.deletedDate,
            status = data.status
        ))
    }
    override fun showBeneficiaries(listSourceAccount: ArrayList<AccountDetail>) {}
    override fun showSourceTypes(data: InquiryRequestMoneyResultResponse) {}
    override fun showRequestData(data: PaymentRequestMoneyResult, message: String) {
    }
    override fun showTransferResult(data: FavoriteResponseResult) {}
    override fun showTransferSuccess(data: RequestMoneyResultResponse, message: String) {
    }

    /**
     * The presenter is disposed before the activity is torn down so its callbacks stop reaching a
     * destroyed view.
     */
    override fun onDestroy() {
        service.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        // Runs on every pause, including when the transfer screen opens on top.
        service.clear()
        super.onPause()
    }

    /**
     * True shows the loading dialog and false dismisses it.
     */
    override fun setButtonEnabled(enabled: Boolean) {
        if (enabled) {
            tools.showLoading(this)
        } else {
            tools.dismissDialog()
        }
    }

    override fun setProgressVisible(isLoading: Boolean) {}
    /**
     * Swaps the content and the shimmer placeholder, starting or stopping its animation to match.
     */
    override fun setRefreshing(flagShimmer: Boolean) {
        when (flagShimmer) {
            true -> {
                binding.layoutRequestMoneyDetailInOut.hide()
                binding.layoutShimmer.root.show()
                binding.layoutShimmer.shimmerLayout.startShimmer()
            }
            false ->  {
                binding.layoutRequestMoneyDetailInOut.show()
                binding.layoutShimmer.root.hide()
                binding.layoutShimmer.shimmerLayout.stopShimmer()
            }
        }
    }

    override fun showLoading(flag: Boolean) {}

    /**
     * Maps the status code to a label: 0 unpaid, 1 paid, 2 rejected, 3 canceled, and anything
     * else, including null, expired. Each call also restyles tvStatusRequest, even when the text
     * is used elsewhere, as in the date and time titles.
     */
    private fun Int?.getStatusText(): String {
        val statusText: String

        when(this) {
            0 -> {
                binding.tvStatusRequest.setTextColor(ContextCompat.getColor(this@RequestMoneyDetailRequestInOutActivity, R.color.color959595))
                binding.tvStatusRequest.background = ContextCompat.getDrawable(this@RequestMoneyDetailRequestInOutActivity, R.drawable.bg_grey_filled_rounded_4dp)
                statusText = resources.getString(R.string.unpaid)
            }
            1 -> {
                binding.tvStatusRequest.setTextColor(ContextCompat.getColor(this@RequestMoneyDetailRequestInOutActivity, R.color.new_status_green))
                binding.tvStatusRequest.background = ContextCompat.getDrawable(this@RequestMoneyDetailRequestInOutActivity, R.drawable.bg_green_filled_rounded_4dp)
                statusText = resources.getString(R.string.paid)
            }
            2 -> {
                binding.tvStatusRequest.setTextColor(ContextCompat.getColor(this@RequestMoneyDetailRequestInOutActivity, R.color.colorRed_ca294d))
                binding.tvStatusRequest.background = ContextCompat.getDrawable(this@RequestMoneyDetailRequestInOutActivity, R.drawable.bg_red_filled_rounded_4dp)
                statusText = resources.getString(R.string.rejected)
            }
            3 -> {
                binding.tvStatusRequest.setTextColor(ContextCompat.getColor(this@RequestMoneyDetailRequestInOutActivity, R.color.colorIcon6))
                binding.tvStatusRequest.background = ContextCompat.getDrawable(this@RequestMoneyDetailRequestInOutActivity, R.drawable.bg_orange_filled_rounded_4dp)
                statusText = resources.getString(R.string.canceled)
            }
            else -> {
                binding.tvStatusRequest.setTextColor(ContextCompat.getColor(this@RequestMoneyDetailRequestInOutActivity, R.color.color666666))
                binding.tvStatusRequest.background = ContextCompat.getDrawable(this@RequestMoneyDetailRequestInOutActivity, R.drawable.bg_dark_grey_filled_rounded_4dp)
                statusText = resources.getString(R.string.expireds)
            }
        }

        return statusText
    }

    /**
     * Converts "yyyy-MM-dd" input into a day, full month name and year, using the device's default
     * locale for the month name.
     */
    private fun String.formatDate(): String {
        var strDate = this

        try {
            var dateFormat: SimpleDateFormat
            var newDate: Date?

            if (strDate.isNotEmpty()) {
                // input format
                dateFormat = SimpleDateFormat("yyyy-MM-dd")
                // parse reads only as much as the pattern needs, so trailing text such as a time
                // part after the date is ignored.
                newDate = dateFormat.parse(strDate)

                // output format
                dateFormat = SimpleDateFormat("dd MMMM yyyy")
                strDate = newDate?.let { dateFormat.format(it) }.toString()
            } else {
                strDate = ""
            }

        } catch (err: ParseException) {
            // On a parse failure the error is recorded and the original input string is returned
            // unchanged.
            AppHelper.recordException(err)
        }

        return strDate
    }
    /**
     * If the screen was opened from the "Request_Money" notification channel or from the
     * background, the channel flag is reset and Home is brought forward. CLEAR_TOP with SINGLE_TOP
     * reuses an existing Home instance. This screen always finishes.
     */
    fun handleBackNavigation() {
        val notifChannel = globals.getChannelNotif(this@RequestMoneyDetailRequestInOutActivity)
        val isFromBackground = intent.getBooleanExtra("Is From Background", false)
        if (notifChannel == "Request_Money" || isFromBackground) {
            globals.setChannelNotif(this, "")
            val homeScreen = Intent(this, HomeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            startActivity(homeScreen)
        }
        finish()
    }
    /**
     * System back runs the same logic as the toolbar arrow.
     */
    override fun onBackPressCallback() {
        handleBackNavigation()
    }
}
