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
import com.mobile.app.ext.appendWibSuffix
import com.mobile.app.ext.clicks
import com.mobile.app.ext.disable
import com.mobile.app.ext.groupWithSpaces
import com.mobile.app.ext.hide
import com.mobile.app.ext.normalizePhoneNumber
import com.mobile.app.ext.playAnimationThenRun
import com.mobile.app.ext.replaceDelimitedPart
import com.mobile.app.ext.show
import com.mobile.app.ext.showErrorDialog
import com.mobile.app.ext.showMessageDialog
import com.mobile.app.ext.splitAndJoin
import bill.payment.model.FavoriteListWithBillMenu
import favorites.callback.FavoriteListener
import favorites.model.FavoriteAddResponseModel
import favorites.model.FavoriteDeleteResponseModel
import favorites.model.FavoriteUpdateResponseModel
import app.feature.listener.RequestStatus
import com.mobile.app.feature.transfer.listener.AddFavoriteNameListener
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

/**
 * Success screen shown after a transfer. The boolean extra "extra_is_schedule_transfer" selects
 * the scheduled or the immediate layout. Both read the JSON in "EXTRA_DATA_TRANSFER", but into
 * different model types. If that extra is missing, the detail fields keep their layout defaults.
 */
class TransferNewSuccessActivity : BaseViewBindingActivity<TransferSuccessBinding>(), FavoriteListener {
    private var isScheduleTransfer = false
    private var primaryDetail: String = ""
    private var secondaryDetail: String = ""
    private var recipientName: String? =""
    private var message: String = ""
    private var dataTransferJson: String = ""
    private var creditorBankName: String? = null
    /**
     * The activity itself is passed as the injection parameter.
     */
    private val service: FavoriteContract by inject { parametersOf(this) }
    private val realmHelper: RealmHelper by inject()

    override fun createBinding() = TransferSuccessBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        isScheduleTransfer = intent.getBooleanExtra("extra_is_schedule_transfer", false)
        creditorBankName = intent.getStringExtra("EXTRA_CREDITOR_BANK_NAME")

        try {
            // The logo is swapped only on an exact, case-sensitive match. A null bank name never
            // matches.
            if(creditorBankName=="Acme Savings"){
                binding.logoImage.setImageResource(R.drawable.motion_logo)
            }
        } catch (e: Exception) {

        }

        if (isScheduleTransfer) {
            binding.apply {
                layoutDetailSchedule.show()
                pelveLinTitleText.text = getString(R.string.success_scheduled_transfer_title)
                pelveLinSubTitleText.text = getString(R.string.success_scheduled_transfer_body)

                btnViewReceipt.text = getString(R.string.view_scheduled_transfer)
                llMelmeRen.show()

                intent.getStringExtra("EXTRA_DATA_TRANSFER")?.let { s ->
                    val data = Gson().fromJson(s, ScheduleCreateTransferResult::class.java)
                    data.let { model ->
                        primaryDetail = model.beneficiaryBank
                        // recipientName holds the beneficiary account number in both branches.
                        recipientName = model.beneficiaryAccountNumber
                        secondaryDetail = model.beneficiaryBic

                        try {
                            val tempDate = model.endDate
                            var result: String

                            // A null or empty end date shows a blank field. A parse failure is
                            // recorded and the raw string is shown unchanged.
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

                        // Only "SCHEDULED" and "RECURRING" set the date title, method and info
                        // text. Any other category leaves those views as the layout defines them.
                        if(model.transactionCategory == "SCHEDULED"){
                            nextTransferTitleText.text = getString(R.string.transfer_date)
                            scheduledMethodText.text = getString(R.string.according_to_date)
                            try{
                                // The argument order must match the placeholders in the string
                                // resource: date, name, bank, account number.
                                infoScheduledText.text = getString(
                                    R.string.scheduled_transfer_info,
                                    model.formattedTransferDate,
                                    model.beneficiaryName?.splitAndJoin()
                                        ?.replaceDelimitedPart { it.lowercase() },
                                    creditorBankName,
                                    model.beneficiaryAccountNumber
                                )
                            } catch (e: Exception){ }

                        } else if(model.transactionCategory == "RECURRING"){
                            nextTransferTitleText.text = getString(R.string.transfer_end_date)
                            scheduledMethodText.text = getString(R.string.recurring)
                            try{
                                // The argument order must match recurring_transfer_info: day,
                                // month-year, name, bank, account number. A null name becomes ""
                                // here.
                                infoScheduledText.text = getString(
                                    R.string.recurring_transfer_info,
                                    model.everyDate.toString(),
                                    model.formattedMonthYear,
                                    (model.beneficiaryName?.splitAndJoin()?.replaceDelimitedPart { it.lowercase() } ?: ""),
                                    creditorBankName,
                                    model.beneficiaryAccountNumber
                                )
                            } catch (e: Exception){
                                AppHelper.recordException(e)
                            }
                        }
                        try {
                            nameText.text = model.beneficiaryName?.splitAndJoin()?.replaceDelimitedPart { it.lowercase() }
                        } catch (e: Exception) {}
                        accNumberText.text = "$creditorBankName - ${model.beneficiaryAccountNumber?.groupWithSpaces()}"
                        nominalText.text = AppHelper.formatRupiahPrefixed(model.transactionAmount)
                        trxTypeText.text = model.transactionType

                        // The fee row shows only for a non-null fee that is not exactly "0" or "".
                        // Otherwise the row and its divider are hidden.
                        if(model.transactionFee != null && model.transactionFee != "0" && model.transactionFee != ""){
                            adminFeeText.text = AppHelper.formatRupiahPrefixed(model.transactionFee)
                        } else {
                            layoutBiayaAdmin.hide()
                            dividerAdminFee.hide()
                        }


                        trxIdText.text = model.transactionNumber
                        trxDateText.text = model.formattedPlnPostpaidDate

                        val transferTime = model.transactionTime
                        var formattedTime = ""
                        try {
                            // An empty time leaves formattedTime as "", and the WIB suffix is
                            // still appended. A parse failure falls back to the raw time string.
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

                        // An already-favourite beneficiary gets a checked, disabled button, so it
                        // cannot be added twice.
                        if(model.favorite == true){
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
                    recipientName = dataTransferModel.beneficiaryAccNo

                    binding.apply {
                        layoutDetailSchedule.hide()

                        // For SKN and RTGS the BIC is the primary detail and the bank name the
                        // secondary one. Every other type uses the reverse.
                        primaryDetail = if (dataTransferModel.trxType == "TRANSFER SKN" || dataTransferModel.trxType == "TRANSFER RTGS") {
                            dataTransferModel.beneficiaryBic
                        } else {
                            dataTransferModel.beneficiaryBank
                        }
                        secondaryDetail = if (dataTransferModel.trxType == "TRANSFER SKN" || dataTransferModel.trxType == "TRANSFER RTGS") {
                            dataTransferModel.beneficiaryBank
                        } else {
                            dataTransferModel.beneficiaryBic
                        }
                        try {
                            nameText.text = dataTransferModel.beneficiaryName?.splitAndJoin()?.replaceDelimitedPart { it.lowercase() }
                        } catch (e: Exception) {}

                        // For phone-number transfers the header shows the normalised phone number
                        // and the recipient row shows the account number. Without a phone number,
                        // the recipient row is hidden.
                        if(dataTransferModel.beneficiaryPhoneNo != null && dataTransferModel.beneficiaryPhoneNo != ""){
                            llRecipient.show()
                            dividerRecipient.show()
                            trxRecipientText.text = dataTransferModel.beneficiaryAccNo?.groupWithSpaces()
                            accNumberText.text = "$creditorBankName - ${dataTransferModel.beneficiaryPhoneNo.normalizePhoneNumber()}"
                        } else {
                            llRecipient.hide()
                            dividerRecipient.hide()
                            accNumberText.text = "$creditorBankName - ${dataTransferModel.beneficiaryAccNo?.groupWithSpaces()}"
                        }

                        nominalText.text = AppHelper.formatRupiahPrefixed(dataTransferModel.trxAmount)
                        trxTypeText.text = dataTransferModel.trxType

                        if(dataTransferModel.trxFee != null && dataTransferModel.trxFee != "0" && dataTransferModel.trxFee != ""){
                            adminFeeText.text = AppHelper.formatRupiahPrefixed(dataTransferModel.trxFee)
                        } else {
                            layoutBiayaAdmin.hide()
                            dividerAdminFee.hide()
                        }

                        trxIdText.text = dataTransferModel.trxNo
                        // Date and time share one try block. If formatting the date throws, the
                        // time is not set either.
                        try {
                            trxDateText.text = DateFormatter.formatDate(dataTransferModel.trxDate,
                                DateFormats.PLN_POSTPAID_DATE_AFTER_FORMAT,
                                DateFormats.TRANSFER_DATE_BEFORE_FORMAT)
                            trxTimeText.text = DateFormatter.formatDate(dataTransferModel.trxTime,
                                DateFormats.TRANSFER_TIME_AFTER_FORMAT,
                                DateFormats.TRANSFER_TIME_BEFORE_FORMAT).appendWibSuffix()
                        } catch (e: Exception) {

                        }

                        if(dataTransferModel.favorite == true){
                            markAsFavorite()
                        }
                    }
                }
            }
        }

        // Runs after all views are filled. ChecklistAnimationAction receives the binding once the
        // transition animation ends.
        binding.lottieSuccessTransition.playAnimationThenRun(this, R.raw.transition_yellow, ChecklistAnimationAction(binding))
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialog(tools, e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        // A full favourite list and an existing favourite get the negative-favourite icon. Other
        // messages use the default dialog.
        if(requestType == RequestStatus.FAVFULL || requestType == RequestStatus.FAVEXIST){
            showMessageDialog(tools, errorMessage, icon = R.drawable.ic_favorit_negative_case)
        } else {
            showMessageDialog(tools, errorMessage)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            tools.showLoading(this)
        } else {
            tools.dismissDialog()
        }
    }

    override fun onBackPressCallback() {
        val intent = Intent(this, HomeActivity::class.java)
        // If HomeActivity is already in the task, CLEAR_TOP finishes the activities above it,
        // including this one. SINGLE_TOP then reuses it instead of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    override fun initListeners() {
        binding.apply {
            // Shared mutable expanded/collapsed state for the detail section. It starts false.
            val state = Ref.BooleanRef()
            trxDetailTitleLayout.setOnClickListener(ExpandTransferDetailListener(state, this))
            imgClose.clicks { onBackPressCallback() }
            tvFavorite.clicks { InfoBottomSheet.newInstance(getString(R.string.save_favorite), getString(
                R.string.save_as_favorite_tooltip_transfer)).show(supportFragmentManager) }
            btnFavorite.clicks {
                // The click has already toggled the button. A now-checked button is reset and the
                // name sheet opens with an empty name. The checked state is set only through
                // markAsFavorite.
                if (binding.btnFavorite.isChecked) {
                    binding.btnFavorite.isChecked = false
                    AddFavoriteSheet2("", AddFavoriteNameListener(this@TransferNewSuccessActivity)).show(supportFragmentManager)
                }
            }
            btnViewReceipt.clicks {
                // Scheduled transfers open the scheduled-transfer list. Immediate transfers open
                // the receipt with the message, the model JSON and the bank name.
                val intent = if (isScheduleTransfer) {
                    MelmeRenListActivity.createIntent(this@TransferNewSuccessActivity,true).also {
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
     * Marks the transfer as saved. Disabling the button blocks further add attempts.
     */
    fun markAsFavorite() {
        binding.btnFavorite.isChecked = true
        binding.tvFavorite.text = getString(R.string.saved_as_favorite)
        binding.btnFavorite.disable()
    }

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun showAddResult(data: FavoriteAddResponseModel) {}

    /**
     * Shows the confirmation sheet with the green checklist icon. The favourite state is applied
     * only when the sheet is closed.
     */
    override fun showAddError(data: FavoriteAddResponseModel) {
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

    /**
     * Required by FavoriteListener. This screen takes no action on these callbacks.
     */
    override fun sendAddRequest(data: FavoriteListWithBankList) {}
    override fun showFavoriteList(data: FavoriteResponseResult) {}
    override fun showUpdateResult(data: FavoriteUpdateResponseModel) {}
    override fun showDeleteResult(data: FavoriteDeleteResponseModel) {}
    override fun showBenefList(data: FavoriteListWithBillMenu) {}
}
