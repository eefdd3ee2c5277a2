/*
 * Shows a finished other-bank transfer receipt built from a TransferNewReceiptModel and a history
 * flag, both passed as extras by newIntent. initViews reads the two extras once and fills the
 * receipt binding. The flag decides how status, date and time are derived. Later, onResume,
 * onBackPressed and updateButtonVisibility use the same flag to choose which of the back and OK
 * buttons appear and where back navigation leads. Every binding access casts the generic
 * ViewBinding to TransferReceiptBinding, which holds because createBinding inflates that type.
 */
package com.elvera.mbanking.mvvm.presentation.transferOtherBank.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.TransferReceiptBinding
import app.format.hide
import app.format.setClickListener
import app.format.setVisible
import app.format.show
import app.util3.DateFormats
import app.util3.formatRupiahPrefixed
import app.util3.logException
import app.util2.groupWithSpacesDefaults
import app.util2.replaceDelimitedPart
import app.util2.showShareSheet
import app.util2.splitAndJoin
import app.transfer.model.TransferNewReceiptModel
import app.transfer.otherbank.callbacks.ReceiptDownloadHandler

class TransferNewReceiptActivity : BaseViewBindingActivity<ViewBinding>() {

    /**
     * Null until initViews reads the extra; if the extra is missing, no receipt field is filled.
     */
    private var transferData: TransferNewReceiptModel? = null
    /**
     * Set only in initViews and read afterwards by onResume, onBackPressed and
     * updateButtonVisibility, so those rely on initViews having run first.
     */
    private var isFromHistory = false

    companion object {
        /**
         * Compared with zero to produce the false default for the history flag.
         */
        const val DEFAULT_FLAG = 0
        /**
         * The extra keys written here must match the ones read in initViews exactly, including
         * their different casing.
         */
        fun newIntent(
            context: Context,
            data: TransferNewReceiptModel,
            isFromHistory: Boolean
        ): Intent {
            val intent = Intent(context, TransferNewReceiptActivity::class.java)
            intent.putExtra("EXTRA_TRANSFER_DATA", data)
            intent.putExtra("extra_is_from_history", isFromHistory)
            return intent
        }
    }

    override fun createBinding(): ViewBinding = TransferReceiptBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // DEFAULT_FLAG != 0 is false, so a missing extra means the receipt is treated as not
        // coming from history.
        isFromHistory = intent.getBooleanExtra("extra_is_from_history", DEFAULT_FLAG != 0)
        transferData =
            intent.getParcelableExtra<TransferNewReceiptModel>("EXTRA_TRANSFER_DATA")

        transferData?.let { data ->
            (binding as TransferReceiptBinding).apply {
                // The history branch reads a raw status code and takes date and time from trxDate.
                // The other branch localizes the status and uses the separate trxDate and trxTime
                // fields.
                if (isFromHistory) {
                    tvStatus.let {
                        val context = it.context
                        // Only the exact code "00" counts as success; any other value, including
                        // null, shows the failure text in the error color.
                        val statusColor = if (data.status == "00") {
                            it.text = context.getString(R.string.receipt_message_success)
                            R.color.new_status_green
                        } else {
                            it.text = context.getString(R.string.receipt_message_failed)
                            R.color.colorTextError
                        }
                        it.setTextColor(ContextCompat.getColor(context, statusColor))
                    }
                    // Date and time both come from trxDate here, parsed with the same source
                    // pattern and formatted with two different target patterns.
                    tvTrxDate.text = formatDate(
                        dateBefore = data.trxDate,
                        formatFrom = DateFormats.RECEIPT_DEPOSIT_BEFORE_FORMAT,
                        formatTo = DateFormats.TRANSFER_DATE_AFTER_FORMAT
                    )
                    tvTrxTime.text = formatDate(
                        dateBefore = data.trxDate,
                        formatFrom = DateFormats.RECEIPT_DEPOSIT_BEFORE_FORMAT,
                        formatTo = DateFormats.TRANSFER_TIME_AFTER_FORMAT
                    )
                } else {
                    tvStatus.let {
                        val context = it.context
                        // A null status leaves tvStatus untouched.
                        data.status?.let { status ->
                            val statusText = try {
                                data.selectField(
                                    context,
                                    data.localize(context, status),
                                    "b"
                                )?.trim { ch -> ch <= ' ' }.orEmpty()
                            } catch (e: Exception) {
                                ""
                            }
                            // Success is decided by comparing the resolved text with the localized
                            // success string, so both must produce identical wording after
                            // trimming.
                            it.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    if (statusText == context.getString(R.string.receipt_message_success)) R.color.new_status_green else R.color.colorTextError
                                )
                            )
                            it.text = statusText
                        }
                    }
                    tvTrxDate.text = formatDate(
                        dateBefore = data.trxDate,
                        formatFrom = DateFormats.TRANSFER_DATE_BEFORE_FORMAT,
                        formatTo = DateFormats.TRANSFER_DATE_AFTER_FORMAT
                    )

                    tvTrxTime.text = formatDate(
                        dateBefore = data.trxTime,
                        formatFrom = DateFormats.TRANSFER_TIME_BEFORE_FORMAT,
                        formatTo = DateFormats.TRANSFER_TIME_AFTER_FORMAT
                    )
                }

                // The name goes through splitAndJoin and then replaceDelimitedPart with a space
                // delimiter, start 4 and a root-locale lowercase transform; a null name shows as
                // empty.
                tvBeneAccountName.text =
                    data.beneAccountName?.splitAndJoin()?.replaceDelimitedPart(
                        delimiter = " ",
                        start = 4
                    ) { it.lowercase(Locale.ROOT) }.orEmpty()

                tvSourceAccName.text =
                    data.sourceAccountName?.splitAndJoin()
                        ?.replaceDelimitedPart(
                            delimiter = " ",
                            start = 4
                        ) { it.lowercase(Locale.ROOT) }.orEmpty()

                tvSourceAccountNumber.text = data.sourceAccountNumber

                tvAmount.text = data.transferAmount.formatRupiahPrefixed()
                tvAdministration.text = data.adminFee.formatRupiahPrefixed()

                val context = tvTransferMethod.context
                // Only the exact values "TRANSFER RTGS" and "TRANSFER SKN" map to their labels;
                // anything else, including null, is labelled real time.
                tvTransferMethod.text = context.getString(
                    when (data.transferMethod) {
                        "TRANSFER RTGS" -> R.string.rtgs
                        "TRANSFER SKN" -> R.string.skn
                        else -> R.string.real_time
                    }
                )
                tvTrxId.text = data.transactionId

                // An empty message shows "-", while a null message sets null text.
                tvTrxMessage.text = data.messageInfo?.ifEmpty { "-" }
                tvBeneAccountNumber.text =
                    buildString {
                        // Bank name and account number are joined by " - ", with the number passed
                        // through groupWithSpacesDefaults.
                        append(data.beneBankName).append(" - ")
                        append(data.beneAccountNumber?.groupWithSpacesDefaults())
                    }
            }
        }
    }

    /**
     * Converts a date string from [formatFrom] to [formatTo]; an unparseable value is returned as is.
     */
    private fun formatDate(dateBefore: String?, formatFrom: String, formatTo: String): String =
        try {
            // A null or empty input returns an empty string without any parsing.
            if (dateBefore != null && dateBefore.length > 0) {
                // Both formatters use the default locale and are built anew on each call. Only
                // ParseException is caught, in which case the input is logged and shown
                // unformatted.
                val date = SimpleDateFormat(formatFrom).parse(dateBefore)
                val format = SimpleDateFormat(formatTo)
                (if (date != null) format.format(date) else null).toString()
            } else {
                ""
            }
        } catch (e: ParseException) {
            logException(e)
            dateBefore.toString()
        }

    override fun initListeners() {
        (binding as TransferReceiptBinding).apply {
            // Routes through onBackPressed, so OK goes home for a fresh receipt and back for a
            // history one.
            btnOk.setClickListener {
                onBackPressed()
            }

            imgShare.setClickListener {
                this@TransferNewReceiptActivity.showShareSheet(
                    ReceiptDownloadHandler(
                        this@TransferNewReceiptActivity
                    )
                )
            }

            // finish closes only this screen, whatever the flag.
            btnBack.setClickListener { finish() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the button pair is reset from the flag even after
        // updateButtonVisibility has hidden buttons.
        if (isFromHistory) {
            (binding as TransferReceiptBinding).btnBack.show()
            (binding as TransferReceiptBinding).btnOk.hide()
        } else {
            (binding as TransferReceiptBinding).btnBack.hide()
            (binding as TransferReceiptBinding).btnOk.show()

        }
    }

    override fun onBackPressed() {
        if (isFromHistory) {
            super.onBackPressed()
        } else {
            // For a fresh transfer, back opens HomeActivity instead. CLEAR_TOP with SINGLE_TOP
            // reuses an existing home instance and closes the activities above it, this one
            // included, rather than stacking a new home.
            val intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            startActivity(intent)
        }
    }

    /**
     * With false, the share icon and both buttons are hidden. With true, share is shown plus only
     * the button matching the flag: OK for a fresh receipt, back for a history one.
     */
    fun updateButtonVisibility(isVisible: Boolean) {
        (binding as TransferReceiptBinding).apply {
            imgShare.setVisible(isVisible)
            btnOk.setVisible(isVisible && !isFromHistory)
            btnBack.setVisible(isVisible && isFromHistory)
        }
    }
}
