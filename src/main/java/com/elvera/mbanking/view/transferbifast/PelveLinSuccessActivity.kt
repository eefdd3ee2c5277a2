/*
 * Shows the result screen after a transfer: it reads a transfer JSON payload, and for scheduled or
 * recurring transfers a second schedule payload, from the intent extras set by the companion
 * factories, then fills the receipt views from them. initViews fills the text and stores the
 * creditor fields that the favorite sheet's share listener reads later, and initListeners wires
 * the expand, close, info, favorite and receipt controls. Saving a favorite goes through the
 * FavoriteListener callbacks: showAddResult opens a confirmation sheet, and closing it calls
 * markAsFavorite, which also runs at startup when the payload already says favorite. Both back and
 * close return to HomeActivity, clearing the activities above it.
 */
package com.elvera.mbanking.view.transferbifast

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.elvera.mbanking.view.melmeren.MelmeRenListActivity

import app.ui.listener.BaseViewBindingActivity
import app.billing.model.FavoriteResponseResult
import app.payment.model.PaymentPelveLinTransferModel
import app.payment.model.ScheduleCreateTransferModel
import com.elvera.mbanking.databinding.ActivityBiFastSuccessBinding
import app.format.disable
import app.format.playAnimationThenRun
import app.format.setClickListener
import app.format.show
import app.pelvelin.ui.PelveLinChecklistAnimation
import app.pelvelin.ui.PelveLinSuccessShareListener
import app.pelvelin.ui.SuccessExpandToggleListener
import bill.payment.model.FavoriteListWithBillMenu
import favorites.callback.FavoriteListener
import favorites.model.FavoriteAddResponseModel
import favorites.model.FavoriteDeleteResponseModel
import favorites.model.FavoriteUpdateResponseModel
import app.feature.listener.RequestStatus
import app.transfer.inquiry.FavoriteListWithBankList
import app.favorite2.FavoriteContract
import app.ui.sheet.AddFavoriteSheet2
import app.ui.sheet.GlobalErrorSheet
import app.ui.sheet.InfoBottomSheet
import app.util3.AppHelper
import app.util3.DateFormats
import app.util3.RealmHelper
import app.util.AppUtils
import app.util2.appendWibSuffix
import app.util2.groupWithSpacesDefaults
import app.util2.removeWhitespace
import app.util2.replaceDelimitedPart
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import app.util2.splitAndJoin

import kotlin.jvm.internal.Ref

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import java.text.ParseException
import java.text.SimpleDateFormat

class PelveLinSuccessActivity : BaseViewBindingActivity<ActivityBiFastSuccessBinding>(), FavoriteListener {
    //region field
    private var isScheduleTransfer = false
    /**
     * These are public so other classes can read them, and they are filled only in initViews.
     * creditorBankName comes from its own extra, while the other four keep their defaults (empty
     * strings) when the transfer payload is missing.
     */
    var creditorBankName: String? = null
    var accountNumber: String? = ""
    var bankCode: String? = ""
    var creditorName: String? = ""
    var senderName: String? = ""

    val realmHelper: RealmHelper by inject()

    /**
     * Koin resolves this lazily on first access and passes this activity as the factory parameter.
     */
    val inquiryContract: FavoriteContract by inject { parametersOf(this) }

    companion object {
        private const val EXTRA_IS_SCHEDULE_TRANSFER = "extra_is_schedule_transfer"
        private const val EXTRA_BI_FAST_DATA_TRANSFER = "extra_bi_fast_data_transfer"
        private const val EXTRA_BI_FAST_SCHEDULE_TRANSFER = "extra_bi_fast_schedule_transfer"
        private const val EXTRA_BI_FAST_CREDITOR_BANK_NAME = "extra_bi_fast_creditor_bank_name"

        /**
         * Builds the intent for an immediate transfer. No schedule extra is added, so even if
         * isScheduleTransfer is true, initViews changes the titles but leaves the schedule info
         * text unset.
         */
        fun createIntent(
            context: Context,
            isScheduleTransfer: Boolean,
            dataJson: String,
            creditorBankName: String?
        ): Intent {
            val intent = Intent(context, PelveLinSuccessActivity::class.java)
            intent.putExtra(EXTRA_IS_SCHEDULE_TRANSFER, isScheduleTransfer)
            intent.putExtra(EXTRA_BI_FAST_DATA_TRANSFER, dataJson)
            intent.putExtra(EXTRA_BI_FAST_CREDITOR_BANK_NAME, creditorBankName)
            return intent
        }

        /**
         * Same as createIntent, but it also carries the schedule JSON that initViews uses to build
         * the scheduled or recurring info sentence.
         */
        fun createScheduleIntent(
            context: Context,
            isScheduleTransfer: Boolean,
            dataTransferJson: String,
            dataScheduleJson: String,
            creditorBankName: String?
        ): Intent {
            val intent = Intent(context, PelveLinSuccessActivity::class.java)
            intent.putExtra(EXTRA_IS_SCHEDULE_TRANSFER, isScheduleTransfer)
            intent.putExtra(EXTRA_BI_FAST_DATA_TRANSFER, dataTransferJson)
            intent.putExtra(EXTRA_BI_FAST_SCHEDULE_TRANSFER, dataScheduleJson)
            intent.putExtra(EXTRA_BI_FAST_CREDITOR_BANK_NAME, creditorBankName)
            return intent
        }
    }

    /**
     * The response data is ignored. The favorite button is locked only after the user closes the
     * confirmation sheet, because markAsFavorite runs from onClose.
     */
    override fun showAddResult(
        data: FavoriteAddResponseModel
    ) {
        val sheet = GlobalErrorSheet(
            getString(R.string.berhasil_disimpan),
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
     * Left empty: this screen reacts only to add results, loading state, errors and messages.
     */
    override fun showFavoriteList(data: FavoriteResponseResult) {
    }

    override fun showBenefList(data: FavoriteListWithBillMenu) {
    }

    override fun showDeleteResult(data: FavoriteDeleteResponseModel) {
    }

    override fun sendAddRequest(data: FavoriteListWithBankList) {
    }

    override fun showAddError(data: FavoriteAddResponseModel) {
    }

    override fun showUpdateResult(data: FavoriteUpdateResponseModel) {
    }


    /**
     * Shows or dismisses the shared loading dialog owned by tools.
     */
    override fun setLoading(isShow: Boolean) {
        if (isShow) {
            tools.showLoading(this)
        } else {
            tools.dismissDialog()
        }
    }

    override fun createBinding(): ActivityBiFastSuccessBinding {
        return ActivityBiFastSuccessBinding.inflate(layoutInflater)
    }

    /**
     * If the transfer extra is missing, every view keeps its layout default and only the animation
     * runs. Purpose codes 01, 02, 03 and 99 map to string resources, and any other code is shown
     * as received, so a null code appears as "null".
     */
    override fun initViews(savedInstanceState: Bundle?) {
        isScheduleTransfer = intent.getBooleanExtra(EXTRA_IS_SCHEDULE_TRANSFER, false)
        creditorBankName = intent.getStringExtra(EXTRA_BI_FAST_CREDITOR_BANK_NAME)

        val dataTransferIntent = intent.getStringExtra(EXTRA_BI_FAST_DATA_TRANSFER)
        if (dataTransferIntent != null) {
            val dataTransfer = AppUtils.parseJson(
                dataTransferIntent,
                PaymentPelveLinTransferModel::class.java
            )

            if (isScheduleTransfer) {
                binding.tvPelveLinSuccessTitle.text =
                    getString(R.string.success_scheduled_transfer_title)
                binding.tvPelveLinSuccessSubTitle.text =
                    getString(R.string.success_scheduled_transfer_body)
                binding.btnViewReceipt.text = getString(R.string.view_scheduled_transfer)

                binding.llMelmeRen.show()

                // Without the schedule extra, the schedule info block is shown with whatever text
                // the layout holds.
                val dataScheduleIntent = intent.getStringExtra(EXTRA_BI_FAST_SCHEDULE_TRANSFER)
                if (dataScheduleIntent != null) {
                    val dataSchedule = AppUtils.parseJson(
                        dataScheduleIntent,
                        ScheduleCreateTransferModel::class.java
                    )
                    // Only the "SCHEDULED" and "RECURRING" categories set the info text. Any
                    // exception while formatting is swallowed and the text stays unchanged.
                    if (dataSchedule.trxcategory == "SCHEDULED") {
                        try {
                            binding.tvInfoMelmeRen.text =
                                getString(
                                    R.string.scheduled_transfer_info,
                                    dataSchedule.formatTransferDate(),
                                    dataSchedule.beneficiaryname?.splitAndJoin()?.replaceDelimitedPart(
                                        " ", 4
                                    ) { it: String -> it.lowercase() } ?: "",
                                    creditorBankName,
                                    dataSchedule.beneficiaryaccno
                                )
                        } catch (e: Exception) {
                        }
                    } else if (dataSchedule.trxcategory == "RECURRING") {
                        //recurring
                        try {
                            // everydate is interpolated, so a null value prints as the text "null"
                            // in the recurring sentence.
                            binding.tvInfoMelmeRen.text = getString(
                                R.string.recurring_transfer_info,
                                "${dataSchedule.everydate}",
                                dataSchedule.formatTransferDateMonthYear(),
                                dataSchedule.beneficiaryname?.splitAndJoin()?.replaceDelimitedPart(
                                    " ", 4
                                ) { it: String -> it.lowercase() } ?: "",
                                creditorBankName,
                                dataSchedule.beneficiaryaccno
                            )
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            // The creditor name goes through the same split and lowercase formatting as the
            // beneficiary name. If it fails, tvName keeps its previous text.
            try {
                binding.tvName.text =
                    dataTransfer.creditorName?.splitAndJoin()?.replaceDelimitedPart(
                        " ", 4
                    ) {
                        it.lowercase()
                    } ?: ""
            } catch (e: Exception) {
            }

            //load creditor_bank_name + creditor_account_number
            binding.tvAccNumber.text =
                "$creditorBankName - ${dataTransfer.creditorAccountNumber?.groupWithSpacesDefaults()}"

            // Both amounts are formatted with a Rupiah prefix by AppHelper.
            binding.tvNominal.text = AppHelper.formatRupiahPrefixed(dataTransfer.amount)
            binding.tvAdminFee.text = AppHelper.formatRupiahPrefixed(dataTransfer.adminFee)
            binding.tvTrxId.text = dataTransfer.rrn

            // The date and time views parse the same raw datetime with the same input pattern and
            // differ only in the output pattern. The time also gets the WIB suffix, even when the
            // raw text is returned because parsing failed.
            binding.tvTrxDate.text = formatDate(
                dataTransfer.transactionDatetime,
                DateFormats.RECEIPT_DEPOSIT_BEFORE_FORMAT,
                DateFormats.SCHEDULED_TRANSFER_AFTER_FORMAT
            )
            binding.tvTrxTime.text = formatDate(
                dataTransfer.transactionDatetime,
                DateFormats.RECEIPT_DEPOSIT_BEFORE_FORMAT,
                DateFormats.TRANSFER_TIME_AFTER_FORMAT
            ).appendWibSuffix()

            //set the purpose of bi fast
            binding.tvTrxPurpose.text =
                when (dataTransfer.purposeTransaction) {
                    "01" -> getString(R.string.pembayaran)
                    "02" -> getString(R.string.fund_transfer)
                    "03" -> getString(R.string.investment)
                    "99" -> getString(R.string.lainnya)
                    else -> "${dataTransfer.purposeTransaction}"
                }

            // PelveLinSuccessShareListener sends these by position: bankCode as bank_bic,
            // accountNumber as bank_code and creditorName as benef_no.
            bankCode = dataTransfer.creditorBic
            accountNumber = dataTransfer.creditorBankCode
            // creditorName holds the creditor account number, trimmed and passed through
            // removeWhitespace. A null number leaves it null.
            creditorName = dataTransfer.creditorAccountNumber?.trim()?.removeWhitespace()
            senderName = dataTransfer.metodeTransfer

            // A null favorite flag counts as not favorite.
            if (dataTransfer.favorite == true) {
                markAsFavorite()
            }
        }

        // The transition animation plays first, and PelveLinChecklistAnimation runs after it,
        // whether or not a payload was present.
        binding.lottieSuccessTransition.playAnimationThenRun(
            this,
            R.raw.transition_yellow,
            PelveLinChecklistAnimation(binding))
    }

    // Reformats a date text from formatFrom to formatTo; text that cannot be parsed is returned unchanged.
    private fun formatDate(value: String?, formatFrom: String, formatTo: String): String {
        // Null or empty input returns an empty string without calling the parser.
        if (value.isNullOrEmpty()) {
            return ""
        }
        return try {
            // New formatters are built on every call with the default locale and time zone, so
            // parsing and formatting use the same zone and the clock time is not shifted.
            val date = SimpleDateFormat(formatFrom).parse(value)
            val format = SimpleDateFormat(formatTo)
            date?.let { format.format(it) }.toString()
        } catch (e: ParseException) {
            AppHelper.logException(e)
            value
        }
    }

    /**
     * Every request type gets the same default error dialog.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialogDefaults(tools, e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        // A full favorites list gets its own image. All other messages use the default dialog.
        if (requestType == RequestStatus.FAVFULL) {
            showMessageDialogDefaults(tools, errorMessage,
                errorImage = R.drawable.ic_favorit_negative_case)
        } else {
            showMessageDialogDefaults(tools, errorMessage)
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP finishes the activities above an existing HomeActivity, including
     * this one, and hands the intent to that instance instead of creating a new one.
     */
    override fun onBackPressCallback() {
        val intent = Intent(
            this, HomeActivity::class.java
        )
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        startActivity(intent)
    }

    override fun initListeners() {
        // A mutable boolean holder, starting false, shared with SuccessExpandToggleListener so the
        // expanded state of the details section lasts across clicks.
        val toggled = Ref.BooleanRef()
        binding.let { successBinding ->
            successBinding.llTrxDetailTitle.setOnClickListener(
                SuccessExpandToggleListener(toggled, successBinding)
            )

            /*
            * this button is to exit..
            * */
            successBinding.imgClose.setClickListener { onBackPressCallback() }

            /*
            * this is for the info dialog..
            * */
            successBinding.tvFavorite.setClickListener {
                val infoDialog = InfoBottomSheet.newInstance(
                    getString(R.string.save_favorite),
                    getString(R.string.save_as_favorite_tooltip_transfer)
                )
                infoDialog.show(supportFragmentManager)
            }

            /*
            * this is for the add favorite...
            * */
            successBinding.btnFavorite.setClickListener {
                // Acts only when the click leaves the box checked. The box is unchecked at once
                // and the add sheet opens with an empty string. It becomes checked again only
                // through markAsFavorite after a successful add, so cancelling the sheet leaves it
                // unchecked.
                if (successBinding.btnFavorite.isChecked) {
                    successBinding.btnFavorite.isChecked = false
                    AddFavoriteSheet2(
                        "",
                        PelveLinSuccessShareListener(this)
                    ).show(supportFragmentManager)
                }
            }

            /*
            * this is for the view receipts..
            * */
            successBinding.btnViewReceipt.setClickListener {
                // Scheduled transfers open MelmeRenListActivity and clear the activities above it.
                // Otherwise the raw transfer JSON is passed to PelveLinReceiptActivity, and
                // nothing happens if that extra is missing.
                if (isScheduleTransfer) {
                    val intent = MelmeRenListActivity.newIntent(this, true).apply {
                        addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                    }
                    startActivity(intent)
                } else {
                    intent.getStringExtra(EXTRA_BI_FAST_DATA_TRANSFER)?.let { payload ->
                        startActivity(
                            PelveLinReceiptActivity.createIntent(
                                this,
                                payload,
                                false
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Calling this more than once is harmless. It checks and relabels the button, then disables it
     * so the favorite cannot be added twice from this screen.
     */
    fun markAsFavorite() {
        binding.btnFavorite.isChecked = true
        binding.tvFavorite.text = getString(R.string.saved_as_favorite)

        binding.btnFavorite.disable()
    }
}
