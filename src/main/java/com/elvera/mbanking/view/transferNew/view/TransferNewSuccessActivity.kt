/*
 * Shows the result screen after a transfer and fills its layout from a JSON payload carried in the
 * launching Intent. initViews reads the schedule flag first. Scheduled or recurring transfers
 * decode a ScheduleCreateTransferResult and show the schedule section. Immediate transfers decode
 * a TransferOtherSuccessResult and keep its JSON and message for the receipt screen. The favorite
 * checkbox opens an add-favorite sheet, and a successful add comes back through the
 * FavoriteListener callbacks, where markAsFavorite locks the checkbox.
 */
package com.elvera.mbanking.view.transferNew.view

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.ReceiptActivity
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.elvera.mbanking.view.melmeren.MelmeRenListActivity
import app.ui.listener.BaseViewBindingActivity
import app.billing.model.FavoriteResponseResult
import app.billing.model.ScheduleCreateTransferResult
import app.ui.binding.TransferSuccessBinding
import app.ui.sheet.AddFavoriteSheet2
import app.ui.sheet.GlobalErrorSheet
import app.ui.sheet.InfoBottomSheet
import app.util2.appendWibSuffix
import app.format.setClickListener
import app.format.disable
import app.util2.groupWithSpaces
import app.format.hide
import app.util2.normalizePhoneNumber
import app.format.playAnimationThenRun
import app.util2.replaceDelimitedPart
import app.format.show
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import app.util2.splitAndJoin
import bill.payment.model.FavoriteListWithBillMenu
import favorites.callback.FavoriteListener
import favorites.model.FavoriteAddResponseModel
import favorites.model.FavoriteDeleteResponseModel
import favorites.model.FavoriteUpdateResponseModel
import app.feature.listener.RequestStatus
import app.transfer.listener.SuccessAddFavoriteListener
import app.transfer.listener.ChecklistAnimationAction
import app.transfer.listener.ExpandTransferDetailListener
import app.transfer.inquiry.FavoriteListWithBankList
import app.model.TransferOtherSuccessResult
import app.favorite2.FavoriteContract
import app.util3.AppHelper
import app.util3.DateFormats
import app.util3.DateFormatter
import app.util3.RealmHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class TransferNewSuccessActivity : BaseViewBindingActivity<TransferSuccessBinding>(), FavoriteListener {
    /**
     * Set once from the Intent in initViews. It picks which payload type and layout branch are
     * used, and where the receipt button leads.
     */
    private var isScheduleTransfer = false
    /**
     * For immediate SKN or RTGS transfers this holds the BIC and secondaryDetail holds the bank.
     * Other immediate types, and every scheduled transfer, store them the other way round.
     */
    var primaryDetail: String = ""
    var secondaryDetail: String = ""
    var recipientName: String? =""
    /**
     * Filled only on the immediate-transfer path and forwarded to ReceiptActivity as the MESSAGE
     * extra.
     */
    private var message: String = ""
    /**
     * The parsed immediate-transfer model serialized again, so the receipt gets the same data this
     * screen showed.
     */
    private var dataTransferJson: String = ""
    var creditorBankName: String? = null
    /**
     * Resolved lazily by Koin on first access, with this activity passed as the definition
     * parameter.
     */
    val service: FavoriteContract by inject { parametersOf(this) }
    val realmHelper: RealmHelper by inject()

    override fun createBinding() = TransferSuccessBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // Defaults to false, so an Intent without the flag gets the immediate-transfer layout.
        isScheduleTransfer = intent.getBooleanExtra("extra_is_schedule_transfer", false)
        creditorBankName = intent.getStringExtra("EXTRA_CREDITOR_BANK_NAME")

        try {
            // Exact string match against the creditor bank name. A null or different name leaves
            // the logo from the layout unchanged.
            if(creditorBankName=="Acme Savings"){
                binding.logoImage.setImageResource(R.drawable.motion_logo)
            }
        } catch (e: Exception) {

        }

        if (isScheduleTransfer) {
            binding.apply {
                detailScheduleLayout.show()
                pelveLinSuccessTitleText.text = getString(R.string.success_scheduled_transfer_title)
                pelveLinSuccessSubTitleText.text = getString(R.string.success_scheduled_transfer_body)

                viewReceiptButton.text = getString(R.string.view_scheduled_transfer)
                melmeRenLayout.show()

                // If the payload extra is missing, no detail is filled, but the checklist
                // animation below still plays.
                intent.getStringExtra("EXTRA_DATA_TRANSFER")?.let { s ->
                    val data = Gson().fromJson(s, ScheduleCreateTransferResult::class.java)
                    data.let { model ->
                        primaryDetail = model.beneficiarybank.orEmpty()
                        recipientName = model.beneficiaryaccno
                        secondaryDetail = model.beneficiarybic.orEmpty()

                        try {
                            val tempDate = model.enddate
                            var result: String

                            // The end date is parsed with the "before" pattern and written with
                            // the "after" pattern. If parsing fails, the exception is recorded and
                            // the raw string is shown. A null or empty date gives a blank field.
                            if (!tempDate.isNullOrEmpty()) {
                                result = try {
                                    val oldFormat = SimpleDateFormat(DateFormats.TRANSFER_DATE_BEFORE_FORMAT)
                                    val oldDate = oldFormat.parse(tempDate)
                                    val newFormat = SimpleDateFormat(DateFormats.TRANSFER_DATE_AFTER_FORMAT)
                                    oldDate?.let { newFormat.format(it) }.toString()
                                } catch (ex: ParseException) {
                                    AppHelper.recordException(ex)
                                    tempDate
                                }
                            } else {
                                result = ""
                            }
                            nextTransferText.text = result
                        } catch (e: java.lang.Exception) {}

                        // The category sets the title, method and info text. Any value other than
                        // SCHEDULED or RECURRING leaves those three views as the layout defines
                        // them.
                        if(model.trxcategory == "SCHEDULED"){
                            nextTransferTitleText.text = getString(R.string.transfer_date)
                            scheduledMethodText.text = getString(R.string.according_to_date)
                            try{
                                // The format arguments go in this order: formatted transfer date,
                                // beneficiary name, creditor bank name, account number. A failure
                                // leaves the info text unchanged.
                                infoMelmeRenText.text = getString(
                                    R.string.scheduled_transfer_info,
                                    model.getFormattedTransferDate(),
                                    model.beneficiaryname?.splitAndJoin()
                                        ?.replaceDelimitedPart(" ") { it.lowercase() },
                                    creditorBankName,
                                    model.beneficiaryaccno
                                )
                            } catch (e: Exception){ }

                        } else if(model.trxcategory == "RECURRING"){
                            nextTransferTitleText.text = getString(R.string.transfer_end_date)
                            scheduledMethodText.text = getString(R.string.recurring)
                            try{
                                // The recurring text takes the everydate value as text plus the
                                // formatted month and year. Unlike the scheduled branch, a null
                                // beneficiary name becomes an empty string here.
                                infoMelmeRenText.text = getString(
                                    R.string.recurring_transfer_info,
                                    model.everydate.toString(),
                                    model.getFormattedMonthYear(),
                                    (model.beneficiaryname?.splitAndJoin()?.replaceDelimitedPart(" ") { it.lowercase() } ?: ""),
                                    creditorBankName,
                                    model.beneficiaryaccno
                                )
                            } catch (e: Exception){
                                AppHelper.recordException(e)
                            }
                        }
                        try {
                            nameText.text = model.beneficiaryname?.splitAndJoin()?.replaceDelimitedPart(" ") { it.lowercase() }
                        } catch (e: Exception) {}
                        // The header line combines the creditor bank name with the account number
                        // grouped by spaces.
                        accNumberText.text = "$creditorBankName - ${model.beneficiaryaccno?.groupWithSpaces()}"
                        nominalText.text = AppHelper.formatRupiahPrefixed(model.trxamount)
                        trxTypeText.text = model.trxtype

                        // The fee row and its divider show only when the fee is non-null,
                        // non-empty and not exactly "0". For example, "2500" is shown formatted,
                        // while "0" or "" hides both views.
                        if(model.trxfee != null && model.trxfee != "0" && model.trxfee != ""){
                            adminFeeText.text = AppHelper.formatRupiahPrefixed(model.trxfee)
                        } else {
                            layoutAdminFee.hide()
                            adminFeeDivider.hide()
                        }


                        trxIdText.text = model.trxno
                        // On this path the date comes from the schedule model's own formatter and
                        // not from DateFormatter.
                        trxDateText.text = model.getFormattedPlnPostpaidDate()

                        // The time is parsed with the "before" time pattern and written with the
                        // "after" one. If parsing fails, the raw value is shown. An empty time
                        // still gets the suffix appended.
                        val transferTime = model.trxtime
                        var formattedTime = ""
                        try {
                            if (!transferTime.isNullOrEmpty()) {
                                val date = SimpleDateFormat(DateFormats.TRANSFER_TIME_BEFORE_FORMAT).parse(transferTime)
                                val format = SimpleDateFormat(DateFormats.TRANSFER_TIME_AFTER_FORMAT)
                                formattedTime = date?.let { format.format(it) }.toString()
                            }
                        } catch (ex: ParseException) {
                            AppHelper.recordException(ex)
                            formattedTime = transferTime.toString()
                        }
                        trxTimeText.text = formattedTime.appendWibSuffix()

                        // A comparison with true treats a null isFavorite as not favorite.
                        if(model.isFavorite == true){
                            markAsFavorite()
                        }
                    }
                }
            }
        } else {
            intent.getStringExtra("EXTRA_DATA_TRANSFER")?.let { s ->
                val data = Gson().fromJson(s, TransferOtherSuccessResult::class.java)
                data.let { dataTransferModel ->
                    dataTransferJson = Gson().toJson(dataTransferModel)
                    message = intent.getStringExtra("MESSAGE").orEmpty()
                    recipientName = dataTransferModel.beneficiaryaccno

                    binding.apply {
                        detailScheduleLayout.hide()

                        // SKN and RTGS transfers put the BIC first. Every other transfer type puts
                        // the bank name first.
                        primaryDetail = if (dataTransferModel.trxtype == "TRANSFER SKN" || dataTransferModel.trxtype == "TRANSFER RTGS") {
                            dataTransferModel.beneficiarybic.orEmpty()
                        } else {
                            dataTransferModel.beneficiarybank.orEmpty()
                        }
                        secondaryDetail = if (dataTransferModel.trxtype == "TRANSFER SKN" || dataTransferModel.trxtype == "TRANSFER RTGS") {
                            dataTransferModel.beneficiarybank.orEmpty()
                        } else {
                            dataTransferModel.beneficiarybic.orEmpty()
                        }
                        try {
                            nameText.text = dataTransferModel.beneficiaryname?.splitAndJoin()?.replaceDelimitedPart(" ") { it.lowercase() }
                        } catch (e: Exception) {}

                        // With a phone number present, the recipient row shows the grouped account
                        // number and the header shows the bank name with the normalized phone.
                        // Without one, the recipient row is hidden and the header shows the
                        // account number.
                        if(dataTransferModel.beneficiaryPhoneNo != null && dataTransferModel.beneficiaryPhoneNo != ""){
                            recipientLayout.show()
                            recipientDivider.show()
                            trxRecipientText.text = dataTransferModel.beneficiaryaccno?.groupWithSpaces()
                            accNumberText.text = "$creditorBankName - ${dataTransferModel.beneficiaryPhoneNo.normalizePhoneNumber()}"
                        } else {
                            recipientLayout.hide()
                            recipientDivider.hide()
                            accNumberText.text = "$creditorBankName - ${dataTransferModel.beneficiaryaccno?.groupWithSpaces()}"
                        }

                        nominalText.text = AppHelper.formatRupiahPrefixed(dataTransferModel.trxamount)
                        trxTypeText.text = dataTransferModel.trxtype

                        if(dataTransferModel.trxfee != null && dataTransferModel.trxfee != "0" && dataTransferModel.trxfee != ""){
                            adminFeeText.text = AppHelper.formatRupiahPrefixed(dataTransferModel.trxfee)
                        } else {
                            layoutAdminFee.hide()
                            adminFeeDivider.hide()
                        }

                        trxIdText.text = dataTransferModel.trxno
                        try {
                            // Date and time share one try block. If formatting the date throws,
                            // the time is never set and both keep their layout text.
                            trxDateText.text = DateFormatter.formatDate(dataTransferModel.trxdate,
                                DateFormats.PLN_POSTPAID_DATE_AFTER_FORMAT,
                                DateFormats.TRANSFER_DATE_BEFORE_FORMAT)
                            trxTimeText.text = DateFormatter.formatDate(dataTransferModel.trxtime,
                                DateFormats.TRANSFER_TIME_AFTER_FORMAT,
                                DateFormats.TRANSFER_TIME_BEFORE_FORMAT).appendWibSuffix()
                        } catch (e: Exception) {

                        }

                        // A payload already flagged as favorite locks the checkbox straight away,
                        // so the add sheet cannot be opened.
                        if(dataTransferModel.isFavorite == true){
                            markAsFavorite()
                        }
                    }
                }
            }
        }

        // Runs on both paths after the views are filled, and passes the binding so the follow-up
        // action can reach the views.
        binding.successLottie.playAnimationThenRun(this, R.raw.transition_yellow, ChecklistAnimationAction(binding))
    }

    /**
     * Failures from favorite requests are shown as an error dialog through the shared tools
     * helper.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialog(tools, e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        // FAVFULL and FAVEXIST use the negative-case favorite image. Every other status uses the
        // default dialog image.
        if(requestType == RequestStatus.FAVFULL || requestType == RequestStatus.FAVEXIST){
            showMessageDialog(tools, errorMessage, errorImage = R.drawable.ic_favorit_negative_case)
        } else {
            showMessageDialog(tools, errorMessage)
        }
    }

    /**
     * Shows or dismisses the shared loading dialog on each request state change.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            tools.showLoading(this)
        } else {
            tools.dismissDialog()
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity in the task and clears the
     * activities above it, instead of stacking a new home screen.
     */
    override fun onBackPressCallback() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    override fun initListeners() {
        binding.apply {
            // Mutable expanded/collapsed state shared with the listener, so it persists across
            // taps on the detail header.
            val state = Ref.BooleanRef()
            trxDetailTitleLayout.setOnClickListener(ExpandTransferDetailListener(state, this))
            closeImage.setClickListener { onBackPressCallback() }
            favoriteText.setClickListener { InfoBottomSheet.newInstance(getString(R.string.save_favorite), getString(
                R.string.save_as_favorite_tooltip_transfer)).show(supportFragmentManager) }
            // A tap that checks the box unchecks it again at once and opens the add-favorite
            // sheet. The box only ends up checked through markAsFavorite after a successful add. A
            // tap that unchecks it does nothing.
            favoriteCheckBox.setClickListener {
                if (binding.favoriteCheckBox.isChecked) {
                    binding.favoriteCheckBox.isChecked = false
                    AddFavoriteSheet2("", SuccessAddFavoriteListener(this@TransferNewSuccessActivity)).show(supportFragmentManager)
                }
            }
            viewReceiptButton.setClickListener {
                // Scheduled transfers open the scheduled-transfer list, reusing an existing
                // instance via CLEAR_TOP with SINGLE_TOP. Immediate transfers open ReceiptActivity
                // with the stored message, JSON and bank name.
                val intent = if (isScheduleTransfer) {
                    MelmeRenListActivity.newIntent(this@TransferNewSuccessActivity, true).also {
                        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    }
                } else {
                    Intent(this@TransferNewSuccessActivity, ReceiptActivity::class.java).apply {
                        putExtra("MESSAGE", message)
                        putExtra("DATA", dataTransferJson)
                        putExtra("TOBANK", creditorBankName)
                        putExtra("INTENTFROM", true)
                    }
                }
                startActivity(intent)
            }
        }
    }

    /**
     * Checks the box, swaps the label and disables the box so the same transfer cannot be added
     * twice. It is called from initViews for payloads already flagged as favorite, and when the
     * success sheet is closed.
     */
    fun markAsFavorite() {
        binding.favoriteCheckBox.isChecked = true
        binding.favoriteText.text = getString(R.string.saved_as_favorite)
        binding.favoriteCheckBox.disable()
    }

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun showAddError(data: FavoriteAddResponseModel) {}

    /**
     * The favorite state is applied only when the user closes the success sheet, not as soon as
     * the result arrives.
     */
    override fun showAddResult(data: FavoriteAddResponseModel) {
        val sheet = GlobalErrorSheet(getString(R.string.berhasil_disimpan),
            getString(R.string.save_favorite_sub_title),
            getString(R.string.ok),
            R.drawable.ic_checklist_green_new,
            object : GlobalErrorSheet.CloseListener {
                override fun onClose() {
                    markAsFavorite()
                }
            }
        )
        sheet.show(supportFragmentManager, sheet.tag)
    }

    override fun sendAddRequest(data: FavoriteListWithBankList) {}
    override fun showFavoriteList(data: FavoriteResponseResult) {}
    override fun showUpdateResult(data: FavoriteUpdateResponseModel) {}
    override fun showDeleteResult(data: FavoriteDeleteResponseModel) {}
    override fun showBenefList(data: FavoriteListWithBillMenu) {}
}
