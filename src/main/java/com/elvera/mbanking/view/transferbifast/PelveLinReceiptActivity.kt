/*
 * Shows the receipt for a BI-Fast style transfer, built from a JSON string carried in the
 * launching intent. createIntent stores that JSON and a history flag as extras, and initViews
 * reads them back, decodes the JSON into a receipt model and fills the status, date, amount,
 * purpose and account views. The history flag is shared state: it also decides which of the OK and
 * back buttons appear and where back navigation goes. The share icon opens a share sheet with a
 * download listener tied to this activity.
 */
package com.elvera.mbanking.view.transferbifast

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.ui.listener.BaseViewBindingActivity
import app.payment.model.PaymentPelveLinTransferModel
import com.elvera.mbanking.databinding.ActivityPelveLinReceiptBinding
import app.format.hide
import app.format.setClickListener
import app.format.setVisible
import app.format.show
import app.pelvelin.ui.PelveLinReceiptDownloadListener
import app.pelvelin.model.PelveLinReceiptModel
import app.util3.DateFormats
import app.util3.RealmHelper
import app.util3.formatRupiahPrefixed
import app.util3.recordException
import app.util2.groupWithSpaces
import app.util2.showShareSheet
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import java.text.ParseException
import java.text.SimpleDateFormat

class PelveLinReceiptActivity : BaseViewBindingActivity<ActivityPelveLinReceiptBinding>() {

    /**
     * Set from the intent in initViews; onResume, updateButtonVisibility and onBackPressCallback
     * all read it, so it must be set before they run.
     */
    private var isFromHistory: Boolean = false

    /**
     * Lazy, so Realm is opened only when the customer name is first read at the end of initViews.
     */
    private val realmHelper by lazy { RealmHelper(RealmHelper.openRealm(this)) }

    override fun initViews(savedInstanceState: Bundle?) = with(binding) {
        isFromHistory = intent.getBooleanExtra("extra_bi_fast_is_from_history", false)

        // Without the JSON extra, initViews returns early and every view keeps its layout default.
        val data = intent.getStringExtra("extra_bi_fast_transfer_data_from_success") ?: return@with

        // History data is already a receipt model; data from the success screen is mapped into one.
        val json = if (isFromHistory) {
            Gson().fromJson(data, PelveLinReceiptModel::class.java)
        } else {
            Gson().fromJson(data, PaymentPelveLinTransferModel::class.java)
                .let { model ->
                    PelveLinReceiptModel(
                        model.transactionStatus,
                        model.transactionDatetime,
                        model.creditorName,
                        model.creditorBankName,
                        model.creditorAccountNumber,
                        model.amount,
                        model.adminFee,
                        model.metodeTransfer,
                        model.purposeTransaction,
                        model.rrn,
                        model.messageInfo,
                        model.debitorAccountNumber
                    )
                }
        }

        val bankCode = json.creditorBank?.split("|")?.first()

        with(json) {
            // Only the status code "00" counts as success; any other value, null included, shows
            // the failed message in the error colour.
            val isSuccess = status == "00"
            tvStatus.apply {
                text = context.getString(
                    if (isSuccess) {
                        R.string.receipt_message_success
                    } else {
                        R.string.receipt_message_failed
                    }
                )

                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (isSuccess) R.color.new_status_green else R.color.colorTextError
                    )
                )
            }

            val trxDate = trxDateTime
            // The same timestamp is parsed twice, once for the date view and once for the time
            // view, with the same input pattern. If parsing throws, the exception is recorded and
            // the raw string is shown instead.
            tvTrxDate.text = try {
                if (trxDate != null && trxDate.isNotEmpty()) {
                    val date = SimpleDateFormat(DateFormats.RECEIPT_DEPOSIT_BEFORE_FORMAT).parse(trxDate)
                    val format = SimpleDateFormat(DateFormats.TRANSFER_DATE_AFTER_FORMAT)
                    date?.let { format.format(it) }.toString()
                } else {
                    ""
                }
            } catch (e: ParseException) {
                recordException(e)
                trxDate.toString()
            }
            val trxTime = trxDateTime
            tvTrxTime.text = try {
                if (trxTime != null && trxTime.isNotEmpty()) {
                    val date = SimpleDateFormat(DateFormats.RECEIPT_DEPOSIT_BEFORE_FORMAT).parse(trxTime)
                    val format = SimpleDateFormat(DateFormats.TRANSFER_TIME_AFTER_FORMAT)
                    date?.let { format.format(it) }.toString()
                } else {
                    ""
                }
            } catch (e: ParseException) {
                recordException(e)
                trxTime.toString()
            }

            tvBeneAccountName.text = creditorName?.uppercase()
            tvAmount.text = transferAmount.formatRupiahPrefixed()
            tvAdministration.text = adminFee.formatRupiahPrefixed()
            tvTrxId.text = transactionId
            // An empty message is shown as "-", while a null message leaves the text null.
            tvTrxMessage.text = messageInfo?.ifEmpty { "-" }
            // Purpose codes map to labels, for example "02" becomes the fund transfer text; any
            // other code is shown as it is.
            tvTrxPurpose.text = when (transactionPurpose) {
                "01" -> getString(R.string.pembayaran)
                "02" -> getString(R.string.fund_transfer)
                "03" -> getString(R.string.investment)
                "99" -> getString(R.string.lainnya)

                else -> transactionPurpose.toString()
            }

            // History entries hold the bank name as the third "|"-separated part.
            val beneBankName = try {
                // For history data, "A|B|C" gives "C". A value with fewer than three parts throws
                // IndexOutOfBoundsException, which is recorded and yields an empty bank name.
                if (isFromHistory) {
                    creditorBank?.split("|")?.get(2)
                } else {
                    creditorBank
                }
            } catch (e: IndexOutOfBoundsException) {
                recordException(e)
                ""
            }

            // Builds "bank - account", with the account number grouped by groupWithSpaces.
            tvBeneAccountNumber.text = beneBankName.plus(" - ")
                .plus(creditorAccountNumber?.groupWithSpaces())
            try {
                tvSourceAccountNumber.text = sourceAccountNumber
                // If reading the decrypted name fails, the exception is recorded and the name view
                // keeps its previous text; the source account number is set first, so it still
                // shows.
                tvSourceAccName.text =
                    realmHelper.getDecryptedPref("NamaNasabah")
            } catch (e: Exception) {
                recordException(e)
            }
        }
    }

    override fun initListeners() = with(binding) {

        // OK goes through onBackPressCallback, so it follows the same history or home routing as
        // the back press.
        btnOk.setClickListener(action = { onBackPressCallback() })

        imgShare.setClickListener {
            showShareSheet(PelveLinReceiptDownloadListener(this@PelveLinReceiptActivity))
        }

        btnBack.setClickListener { finish() }
    }

    override fun onBackPressCallback() {
        if (isFromHistory) {
            // In history mode this falls back to the base class behaviour.
            super.onBackPressCallback()
        } else {
            val intent = Intent(this, HomeActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity in the task and finishes
            // the activities above it, this receipt included, instead of stacking a new home
            // screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // History mode shows back and hides OK; the success flow does the reverse.
        if (isFromHistory) {
            binding.btnBack.show()
            binding.btnOk.hide()
        } else {
            binding.btnBack.hide()
            binding.btnOk.show()
        }
    }

    override fun createBinding(): ActivityPelveLinReceiptBinding =
        ActivityPelveLinReceiptBinding.inflate(layoutInflater)

    /**
     * With false, all three controls are hidden; with true, share is shown and OK or back returns
     * according to the same history rule as onResume.
     */
    fun updateButtonVisibility(visible: Boolean) = with(binding) {
        imgShare.setVisible(visible)
        btnOk.setVisible(visible && !isFromHistory)
        btnBack.setVisible(visible && isFromHistory)
    }

    companion object {
        const val DEFAULT_INT = 0

        fun createIntent(
            context: Context,
            dataJson: String,
            isFromHistory: Boolean
        ): Intent {
            // The extra keys must match the strings read in initViews, or the receipt opens empty.
            return Intent(context, PelveLinReceiptActivity::class.java).apply {
                putExtra("extra_bi_fast_transfer_data_from_success", dataJson)
                putExtra("extra_bi_fast_is_from_history", isFromHistory)
            }
        }
    }
}
