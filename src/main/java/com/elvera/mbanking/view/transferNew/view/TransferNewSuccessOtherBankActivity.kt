/*
 * Shows the success screen after a transfer to another bank and fills one shared
 * TransferSuccessBinding layout from one of two intent payloads. The boolean extra read first in
 * initViews picks the payload: a ScheduleCreateTransferModel for scheduled or recurring transfers,
 * or a PaymentTransferOtherBankModel for an immediate one. Both paths format names, amounts, fees,
 * dates and times into the same text views, then run a shared checklist animation. initListeners
 * wires the detail toggle, the favourite flow and the receipt button, which reads the isScheduled
 * flag and transferReceipt model that initViews left behind. Favourite results arrive through the
 * FavoriteListener callbacks, and markAsFavorite locks the checkbox once a transfer is saved.
 */
package com.elvera.mbanking.view.transferNew.view

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.format.disable
import app.format.hide
import app.format.playAnimationThenRun
import app.format.setClickListener
import app.format.show
import app.feature.listener.RequestStatus
import app.favorite2.FavoriteContract
import app.billing.model.FavoriteResponseResult
import app.payment.model.PaymentTransferOtherBankModel
import app.payment.model.ScheduleCreateTransferModel
import app.transfer.inquiry.FavoriteListWithBankList
import app.transfer.listener.AddFavoriteNameListener
import app.transfer.listener.ExpandOtherBankDetailListener
import app.transfer.listener.PlayChecklistAnimation
import app.transfer.model.TransferNewReceiptModel
import app.ui.binding.TransferSuccessBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.AddFavoriteSheet2
import app.ui.sheet.GlobalErrorSheet
import app.ui.sheet.InfoBottomSheet
import app.util2.appendWibSuffix
import app.util2.groupWithSpaces
import app.util2.joinWords
import app.util2.normalizePhoneNumber
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import app.util2.splitWords
import app.util3.AppHelper
import app.util3.DateFormatter
import app.util3.DateFormats
import app.util3.RealmHelper
import bill.payment.model.FavoriteListWithBillMenu
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferNewReceiptActivity
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.elvera.mbanking.view.melmeren.MelmeRenListActivity
import favorites.callback.FavoriteListener
import favorites.model.FavoriteAddResponseModel
import favorites.model.FavoriteDeleteResponseModel
import favorites.model.FavoriteUpdateResponseModel
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Typed against the generic ViewBinding, so every use casts binding to TransferSuccessBinding; the
 * cast holds because createBinding always inflates that class.
 */
class TransferNewSuccessOtherBankActivity : BaseViewBindingActivity<ViewBinding>(), FavoriteListener {
    /**
     * Set only on the immediate-transfer path; stays null on the scheduled path or when the extra
     * is missing.
     */
    private var newTransfer: PaymentTransferOtherBankModel? = null
    private var melmeRen: ScheduleCreateTransferModel? = null
    /**
     * Built from newTransfer in initViews and read by the receipt button; stays null on the
     * scheduled path.
     */
    private var transferReceipt: TransferNewReceiptModel? = null
    var recipientName: String? = ""
    var sourceAccount: String? = ""
    var targetAccount: String? = ""
    /**
     * Chooses both the payload initViews reads and the screen the receipt button opens, so it must
     * be set before initListeners' click handler runs.
     */
    private var isScheduled = false
    var creditorBankName: String? = null
    /**
     * Resolved lazily by Koin on first access, with this activity passed as the injection
     * parameter.
     */
    val session by inject<FavoriteContract> { parametersOf(this) }
    val realmHelper by inject<RealmHelper>()

    override fun createBinding(): ViewBinding {
        return TransferSuccessBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A missing extra counts as false, so the screen falls back to the immediate-transfer
        // layout.
        isScheduled = intent.getBooleanExtra("extra_is_schedule_transfer", false)
        creditorBankName = intent.getStringExtra("EXTRA_CREDITOR_BANK_NAME")
        try {
            // The logo swaps only on an exact, case-sensitive match of the bank name; any
            // exception from the binding is swallowed, leaving the default logo.
            if (creditorBankName == "Acme Savings") {
                (binding as TransferSuccessBinding).logoImage.setImageResource(R.drawable.motion_logo)
            }
        } catch (e: Exception) {}
        if (isScheduled) {
            (binding as TransferSuccessBinding).apply {
                detailScheduleLayout.show()
                pelveLinSuccessTitleText.text = getString(R.string.success_scheduled_transfer_title)
                pelveLinSuccessSubTitleText.text = getString(R.string.success_scheduled_transfer_body)
                viewReceiptButton.text = getString(R.string.view_scheduled_transfer)
                melmeRenLayout.show()

                // If this extra is missing, the schedule layouts are still shown but every field
                // below keeps its layout default.
                melmeRen = intent.getParcelableExtra("EXTRA_DATA_TRANSFER")
                melmeRen?.let {
                    sourceAccount = it.beneficiarybank
                    recipientName = it.beneficiaryaccno
                    targetAccount = it.beneficiarybic

                    try {
                        it.enddate.let { transferDate ->
                            DateFormats.TRANSFER_DATE_AFTER_FORMAT.let { formatTo ->
                                DateFormats.TRANSFER_DATE_BEFORE_FORMAT.let { formatFrom ->
                                    var formattedDate = ""
                                    // A null or empty end date leaves formattedDate as "", so the
                                    // next-transfer text is cleared rather than left at its
                                    // default.
                                    if (!transferDate.isNullOrEmpty()) {
                                        try {
                                            // The end date is parsed with the "before" pattern and
                                            // re-rendered with the "after" pattern; both patterns
                                            // come from DateFormats.
                                            val sdf = SimpleDateFormat(formatFrom)
                                            formattedDate = sdf.parse(transferDate)?.let { date ->
                                                SimpleDateFormat(formatTo).format(date)
                                            }.toString()
                                        } catch (e: ParseException) {
                                            AppHelper.recordException(e)
                                            // On a parse failure the raw end-date string is shown
                                            // unchanged instead of a blank.
                                            formattedDate = transferDate
                                        }
                                    }
                                    nextTransferText.text = formattedDate
                                }
                            }
                        }
                    } catch (e: Exception) {}
                    // Only the exact values "SCHEDULED" and "RECURRING" are handled; any other
                    // category leaves the title, method and info texts at their layout defaults.
                    if (it.trxcategory == "SCHEDULED") {
                        nextTransferTitleText.text = getString(R.string.transfer_date)
                        scheduledMethodText.text = getString(R.string.according_to_date)
                        try {
                            // The beneficiary name is split by splitWords, each piece is
                            // lowercased with Locale.ROOT, and the pieces go to joinWords with a
                            // space separator before being placed in the string resource.
                            infoMelmeRenText.text =
                                    getString(
                                            R.string.scheduled_transfer_info,
                                            it.formatTransferDate(),
                                            it.beneficiaryname?.let { name ->
                                                name.splitWords().joinWords(" ") { p ->
                                                    p.lowercase(Locale.ROOT)
                                                }
                                            },
                                            creditorBankName,
                                            it.beneficiaryaccno
                                    )
                        } catch (e: Exception) {}
                    } else if (it.trxcategory == "RECURRING") {
                        nextTransferTitleText.text = getString(R.string.transfer_end_date)
                        scheduledMethodText.text = getString(R.string.recurring)
                        try {
                            // The recurring message takes the repeat day (everydate), the
                            // month-year form of the transfer date, the name, the bank name and
                            // the account number; unlike the scheduled branch, a null name becomes
                            // "".
                            infoMelmeRenText.text =
                                    getString(
                                            R.string.recurring_transfer_info,
                                            it.everydate.toString(),
                                            it.formatTransferDateMonthYear(),
                                            it.beneficiaryname?.let { name ->
                                                name.splitWords().joinWords(" ") { p ->
                                                    p.lowercase(Locale.ROOT)
                                                }
                                            } ?: "",
                                            creditorBankName,
                                            it.beneficiaryaccno
                                    )
                        } catch (e: Exception) {
                            // Failures while building the recurring text are recorded, but the
                            // info text keeps whatever it held before.
                            AppHelper.recordException(e)
                        }
                    }

                    try {
                        // The same word-by-word lowercasing as the info text; a null name sets the
                        // view text to null.
                        nameText.text = it.beneficiaryname?.let { name ->
                            name.splitWords().joinWords(" ") { p ->
                                p.lowercase(Locale.ROOT)
                            }
                        }
                    } catch (e: Exception) {}
                    // For example, a bank name "Bank X" and account "1234567890" give "Bank X - "
                    // followed by the grouped form of the digits from groupWithSpaces.
                    accNumberText.text = "$creditorBankName - ${it.beneficiaryaccno?.groupWithSpaces()}"
                    nominalText.text = AppHelper.formatRupiahPrefixed(it.trxamount)
                    trxTypeText.setTransactionTypeText(it.trxtype)
                    // The fee row shows only for a non-null, non-empty fee that is not exactly
                    // "0"; for example "2500" is shown formatted, while "0" or "" hides the row
                    // and its divider.
                    if (it.trxfee != null && it.trxfee != "0" && it.trxfee != "") {
                        adminFeeText.text =
                                AppHelper.formatRupiahPrefixed(it.trxfee)
                    } else {
                        layoutAdminFee.hide()
                        adminFeeDivider.hide()
                    }
                    trxIdText.text = it.trxno

                    // On this path the transaction date shown is the schedule's end date, rendered
                    // with the PLN_POSTPAID output pattern rather than the next-transfer pattern.
                    trxDateText.text =
                            it.enddate.let { transferDate ->
                                DateFormats.PLN_POSTPAID_DATE_AFTER_FORMAT.let { toFmt ->
                                    DateFormats.TRANSFER_DATE_BEFORE_FORMAT.let { fromFmt ->
                                        var date = ""
                                        try {
                                            // The empty check sits inside the try, so a null or
                                            // empty end date yields "" without any parse attempt.
                                            if (!transferDate.isNullOrEmpty()) {
                                                val sdf = SimpleDateFormat(fromFmt)
                                                date = sdf.parse(transferDate)?.let { parsed ->
                                                    SimpleDateFormat(toFmt).format(parsed)
                                                }.toString()
                                            }
                                        } catch (e: ParseException) {
                                            AppHelper.recordException(e)
                                            // A parse failure falls back to the raw end-date text.
                                            date = transferDate.toString()
                                        }
                                        date
                                    }
                                }
                            }
                    // Uses the same parse-then-reformat scheme for the time; appendWibSuffix is
                    // applied to whatever string results, including "" and the raw fallback.
                    trxTimeText.text =
                            it.trxtime.let { transferTime ->
                                DateFormats.TRANSFER_TIME_AFTER_FORMAT.let { toFmt ->
                                    DateFormats.TRANSFER_TIME_BEFORE_FORMAT.let { fromFmt ->
                                        var time = ""
                                        try {
                                            if (!transferTime.isNullOrEmpty()) {
                                                val sdf = SimpleDateFormat(fromFmt)
                                                time = sdf.parse(transferTime)?.let { parsed ->
                                                    SimpleDateFormat(toFmt).format(parsed)
                                                }.toString()
                                            }
                                        } catch (e: ParseException) {
                                            AppHelper.recordException(e)
                                            time = transferTime.toString()
                                        }
                                        time.appendWibSuffix()
                                    }
                                }
                            }
                    // A null favourite flag counts as not saved; a saved transfer locks the
                    // favourite checkbox at once.
                    var status = it.favorite ?: false
                    if (status) {
                        markAsFavorite()
                    }
                }
            }
        } else {
            // The immediate path reads a different extra key from the scheduled path.
            newTransfer = intent.getParcelableExtra("EXTRA_DATA_TRANSFER_NEW")

            newTransfer?.let {
                val data = Gson().toJson(it)
                var status: Boolean
                // This receipt snapshot keeps the raw fields and the bank name from the intent,
                // and the receipt button later passes it to TransferNewReceiptActivity.
                transferReceipt =
                        TransferNewReceiptModel(
                                status = it.message,
                                trxDate = it.trxdate,
                                trxTime = it.trxtime,
                                beneAccountName = it.beneficiaryname,
                                beneBankName = creditorBankName,
                                beneAccountNumber = it.beneficiaryaccno,
                                transferAmount = it.trxamount,
                                sourceAccountName = it.sourceaccname,
                                sourceAccountNumber = it.sourceaccno,
                                adminFee = it.trxfee,
                                transferMethod = it.trxtype,
                                transactionId = it.trxno,
                                messageInfo = it.sourcemsg
                        )
                val message = intent.getStringExtra("MESSAGE")
                recipientName = it.beneficiaryaccno

                (binding as TransferSuccessBinding).apply {
                    detailScheduleLayout.hide()

                    // For SKN and RTGS transfers the bic and bank fields swap roles: for example,
                    // trxtype "TRANSFER RTGS" stores beneficiarybic here and beneficiarybank in
                    // targetAccount, while any other type does the reverse.
                    sourceAccount =
                            if (it.trxtype == "TRANSFER SKN" || it.trxtype == "TRANSFER RTGS") it.beneficiarybic
                            else it.beneficiarybank

                    targetAccount =
                            if (it.trxtype == "TRANSFER SKN" || it.trxtype == "TRANSFER RTGS") it.beneficiarybank
                            else it.beneficiarybic

                    try {
                        nameText.text = it.beneficiaryname?.let { name ->
                            name.splitWords().joinWords(" ") { p ->
                                p.lowercase(Locale.ROOT)
                            }
                        }
                    } catch (e: Exception) {}
                    // With no beneficiary phone number the recipient row is hidden and the header
                    // shows the bank and the grouped account number. With a phone number, the
                    // header shows the normalised phone and the recipient row shows the account
                    // number.
                    if (it.beneficiaryPhoneNo == null || it.beneficiaryPhoneNo == "") {
                        recipientLayout.hide()
                        recipientDivider.hide()
                        accNumberText.text = "${creditorBankName} - ${it.beneficiaryaccno?.groupWithSpaces()}"
                    } else {
                        recipientLayout.show()
                        recipientDivider.show()
                        trxRecipientText.text = it.beneficiaryaccno?.groupWithSpaces()
                        accNumberText.text = "${creditorBankName} - ${it.beneficiaryPhoneNo?.normalizePhoneNumber()}"
                    }

                    nominalText.text = AppHelper.formatRupiahPrefixed(it.trxamount)
                    trxTypeText.setTransactionTypeText(it.trxtype)
                    if (it.trxfee != null && it.trxfee != "0" && it.trxfee != "") {
                        adminFeeText.text =
                                AppHelper.formatRupiahPrefixed(it.trxfee)
                    } else {
                        layoutAdminFee.hide()
                        adminFeeDivider.hide()
                    }
                    trxIdText.text = it.trxno
                    // Both fields share one try, so if formatting the date throws, the time is
                    // never set and both keep their earlier text.
                    try {
                        // DateFormatter.formatDate is passed the value, then the output pattern,
                        // then the input pattern, in the same pairing the scheduled branch uses by
                        // hand.
                        trxDateText.text =
                                DateFormatter.formatDate(
                                        it.trxdate,
                                        DateFormats.PLN_POSTPAID_DATE_AFTER_FORMAT,
                                        DateFormats.TRANSFER_DATE_BEFORE_FORMAT
                                )
                        trxTimeText.text =
                                DateFormatter.formatDate(
                                        it.trxtime,
                                        DateFormats.TRANSFER_TIME_AFTER_FORMAT,
                                        DateFormats.TRANSFER_TIME_BEFORE_FORMAT
                                ).appendWibSuffix()
                    } catch (e: Exception) {}
                    // As on the scheduled path, a null favourite flag is treated as false.
                    status = it.favorite ?: false
                    if (status) {
                        markAsFavorite()
                    }
                }
            }
        }

        // The animation runs after either branch, whether or not a payload was found.
        val drawablePlayResource = R.raw.transition_yellow
        (binding as TransferSuccessBinding).apply {
            // playAnimationThenRun receives the activity, the raw animation resource and a
            // PlayChecklistAnimation built from the binding.
            successLottie.playAnimationThenRun(
                    this@TransferNewSuccessOtherBankActivity,
                    drawablePlayResource,
                    PlayChecklistAnimation(this)
            )
        }
    }

    /**
     * Maps the backend type strings onto labels: "TRANSFER RTGS" and "TRANSFER SKN" match exactly,
     * and every other value, null included, shows the real-time label.
     */
    fun TextView.setTransactionTypeText(transferType: String?) {
        text = context.getString(if (transferType == "TRANSFER RTGS") R.string.rtgs else if (transferType == "TRANSFER SKN") R.string.skn else R.string.real_time)
    }

    override fun initListeners() {
        (binding as TransferSuccessBinding).apply {
            // A new BooleanRef, which starts as false, is created here and handed to the listener
            // together with the binding.
            trxDetailTitleLayout.setOnClickListener(
                    ExpandOtherBankDetailListener(Ref.BooleanRef(), this)
            )
            // The close icon takes the same route as system back, to HomeActivity.
            closeImage.setClickListener { onBackPressCallback() }
            favoriteText.setClickListener {
                InfoBottomSheet.newInstance(
                                getString(R.string.save_favorite),
                                getString(R.string.save_as_favorite_tooltip_transfer)
                        )
                        .show(supportFragmentManager)
            }
            // When the listener sees the box checked, it unchecks it again and opens the naming
            // sheet. The box therefore ends up checked only through markAsFavorite, after a save
            // succeeds or the payload says the transfer is already a favourite.
            favoriteCheckBox.setClickListener {
                if ((binding as TransferSuccessBinding).favoriteCheckBox.isChecked) {
                    (binding as TransferSuccessBinding).favoriteCheckBox.isChecked = false
                    // The sheet opens with an empty name, and AddFavoriteNameListener gets this
                    // activity.
                    AddFavoriteSheet2("", AddFavoriteNameListener(this@TransferNewSuccessOtherBankActivity)).also { sheet ->
                        sheet.show(supportFragmentManager)
                    }
                }
            }
            viewReceiptButton.setClickListener {
                // Scheduled transfers open the schedule list instead of a receipt; CLEAR_TOP with
                // SINGLE_TOP reuses an existing list instance in the task rather than stacking a
                // new one.
                if (isScheduled) {
                    val intent =
                            MelmeRenListActivity.newIntent(this@TransferNewSuccessOtherBankActivity, true).apply {
                                addFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                )
                            }
                    startActivity(intent)
                } else {
                    // The receipt intent is built only when transferReceipt exists, that is, only
                    // on the immediate path with its payload present.
                    val intent =
                            transferReceipt?.let { data ->
                                TransferNewReceiptActivity.newIntent(this@TransferNewSuccessOtherBankActivity, data, false)
                            }
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * The "favourites full" and "already a favourite" statuses use the negative favourite icon;
     * every other status uses the default message dialog.
     */
    override fun onMessage(message: String, requestType: RequestStatus) {
        if (requestType != RequestStatus.FAVFULL && requestType != RequestStatus.FAVEXIST) {
            showMessageDialogDefaults(this.tools, message)
        } else {
            showMessageDialogDefaults(
                    this.tools,
                    message,
                    errorImage = R.drawable.ic_favorit_negative_case
            )
        }
    }

    /**
     * Shows or dismisses the shared loading dialog held by tools; calls are expected to come in
     * show/dismiss pairs.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            this.tools.showLoading(this)
        } else {
            this.tools.dismissDialog()
        }
    }

    /**
     * Every request type gets the same default error dialog; requestType is not used.
     */
    override fun onError(error: Throwable, requestType: RequestStatus) {
        showErrorDialogDefaults(this.tools, error)
    }

    /**
     * Returns to HomeActivity with CLEAR_TOP and SINGLE_TOP, so activities above an existing home
     * instance, this one included, are cleared. finish() is not called here.
     */
    override fun onBackPressCallback() {
        val intent = Intent(this, HomeActivity::class.java).apply {
                    addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                }
        startActivity(intent)
    }

    /**
     * These FavoriteListener callbacks are empty bodies, so list, update, delete, beneficiary and
     * add-error results have no effect on this screen.
     */
    override fun sendAddRequest(data: FavoriteListWithBankList) {}

    override fun showFavoriteList(data: FavoriteResponseResult) {}

    override fun showUpdateResult(data: FavoriteUpdateResponseModel) {}

    override fun showDeleteResult(data: FavoriteDeleteResponseModel) {}

    override fun showBenefList(data: FavoriteListWithBillMenu) {}

    override fun showAddError(data: FavoriteAddResponseModel) {}

    /**
     * Called both from initViews for transfers already saved and from the close of the add-success
     * sheet. Once disable() is applied, the checkbox stays checked with the "saved" label.
     */
    private fun markAsFavorite() {
        (binding as TransferSuccessBinding).apply {
            favoriteCheckBox.isChecked = true
            favoriteText.text = getString(R.string.saved_as_favorite)
            favoriteCheckBox.disable()
        }
    }

    /**
     * After a successful add, a confirmation sheet appears, and the screen is marked as favourite
     * only when that sheet reports onClose.
     */
    override fun showAddResult(data: FavoriteAddResponseModel) {
        GlobalErrorSheet(
                        titleError = getString(R.string.berhasil_disimpan),
                        detail = getString(R.string.save_favorite_sub_title),
                        textButton = getString(R.string.ok),
                        iconRes = R.drawable.ic_checklist_green_new,
                        listener = object : GlobalErrorSheet.CloseListener {
                                    override fun onClose() {
                                        markAsFavorite()
                                    }
                                }
                )
                .let { sheet -> sheet.show(supportFragmentManager, sheet.tag) }
    }

    companion object {
        /** Initial-state marker the detail toggle (ExpandOtherBankDetailListener) reads. */
        const val NONE = 0
    }
}
