/*
 * Shows a receipt for a deposito transaction from a model that one of the two companion factories
 * serializes to JSON and puts in the launching Intent. initViews decodes the model lazily and
 * fills one shared set of text views. The break path relabels and hides rows of that same layout.
 * A dialog holding a share/save sheet is built once and opened from ivShare. The is_from_history
 * extra decides, in onResume and in the click handlers, whether leaving calls finish or returns to
 * HomeActivity.
 */
package com.elvera.mbanking.view.deposito

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.deposit.click.ReceiptDownloadClickListener
import app.deposit.click.ReceiptShareClickListener
import app.deposito.model.DepositoBreakModel
import app.deposito.model.DepositoConfirmationModel
import app.format.formatCurrency
import app.format.formatCurrencyFraction
import app.format.hide
import app.format.setClickListener
import app.format.show
import com.elvera.mbanking.databinding.ActivityDepositoReceiptBinding
import app.ui.callbacks.JsonHelper
import app.ui.listener.BaseViewBindingActivity
import app.util.AppUtils
import app.util2.getSavedLanguage
import app.util2.parseDoubleSimple
import app.util3.DateFormats
import app.util3.RealmHelper
import app.util3.reformatDate
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import org.koin.android.ext.android.inject

class DepositoReceiptActivity : BaseViewBindingActivity<ActivityDepositoReceiptBinding>() {

    /**
     * Resolved only on first use of value, which happens when a model is shown; it supplies the
     * decrypted preference stored under NamaNasabah for tvNama.
     */
    private val globalsLazy = inject<RealmHelper>()

    /**
     * Created in initViews and shown only from ivShare; it is null before initViews runs, which is
     * why callers use safe calls on it.
     */
    @JvmField var receiptDialog: AlertDialog? = null
    /**
     * Only the Intent from createConfirmationIntent carries this extra; when it is missing, an
     * empty string goes to fromJson, and what comes back depends on JsonHelper.
     */
    private val confirmationModel by lazy<DepositoConfirmationModel?> {
        JsonHelper.getInstance().fromJson(intent.getStringExtra("deposito_confirmation_model") ?: "", DepositoConfirmationModel::class.java)
    }

    private val breakModel by lazy<DepositoBreakModel?> {
        JsonHelper.getInstance().fromJson(intent.getStringExtra("deposito_break_model") ?: "", DepositoBreakModel::class.java)
    }

    /**
     * Defaults to an empty string, which lands in the failed branch of the status text.
     */
    private val statusCode by lazy {
        intent.getStringExtra("status_cd") ?: ""
    }

    private val isFromHistory by lazy {
        intent.getBooleanExtra("is_from_history", false)
    }

    private val dialogBuilder by lazy { AlertDialog.Builder(this) }
    private val inflater: LayoutInflater by lazy { getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater }
    /**
     * Inflated with no parent so it can be handed to the dialog through setView; the two buttons
     * below are looked up inside this sheet, not in the activity layout.
     */
    private val shareSheetView by lazy { inflater.inflate(R.layout.custom_bottom_sheet_behavior, null) }
    private val shareButton by lazy { shareSheetView.findViewById<LinearLayout>(R.id.linearShare) }
    private val saveButton by lazy { shareSheetView.findViewById<LinearLayout>(R.id.linearSimpan) }

    /**
     * Runs on every resume, so any btnOkReceipt visibility set by updateButtonVisibility is
     * replaced here each time; ivShare is left alone.
     */
    override fun onResume() {
        super.onResume()
        if (isFromHistory) {
            binding.btnBack.show()
            binding.btnOkReceipt.hide()
        } else {
            binding.btnBack.hide()
            binding.btnOkReceipt.show()
        }
    }

    override fun createBinding() = ActivityDepositoReceiptBinding.inflate(layoutInflater)

    override fun initViews(bundle: Bundle?) {
        binding.apply {
            // An empty builder yields a VM policy with no checks, and setVmPolicy replaces the
            // policy for the whole process, not just this screen.
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())

            dialogBuilder.setView(shareSheetView)
            dialogBuilder.setCancelable(true)

            receiptDialog = dialogBuilder.create()
            AppUtils.setWindowColor(receiptDialog?.window, 0)

            saveButton.setOnClickListener(ReceiptDownloadClickListener(this@DepositoReceiptActivity))
            shareButton.setOnClickListener(ReceiptShareClickListener(this@DepositoReceiptActivity))

            // Codes "1" to "4" count as success; anything else, including the empty default, is
            // failure. For example, status_cd "3" shows receipt_berhasil and "0" shows
            // receipt_message_failed.
            tvStatus.text = when (statusCode) {
                "1", "2", "3", "4" -> getString(R.string.receipt_berhasil)
                else -> getString(R.string.receipt_message_failed)
            }
            // The colour is picked by comparing the shown text with the success string, so it
            // always follows the branch chosen above.
            tvStatus.setTextColor(ContextCompat.getColor(this@DepositoReceiptActivity, if (tvStatus.text == getString(R.string.receipt_berhasil)) R.color.new_status_green else R.color.colorIcon6))

            // If both extras were present, both blocks would run and the break block, running
            // second, would overwrite the shared rows.
            confirmationModel?.let { model ->
                tvTanggal.text = model.createdDate.reformatDate(DateFormats.isoDateTime24, DateFormats.fullDayMonthAlt)
                tvWaktu.text = model.createdDate.reformatDate(DateFormats.isoDateTime24, DateFormats.time24)
                tvNama.text = globalsLazy.value.getDecryptedPref("NamaNasabah")
                tvAccountNo.text = model.accountNumber
                // The amount is turned into a string and parsed back to a double, so it reaches
                // formatCurrency the same way whatever its declared type.
                tvNominalDeposito.text = model.amount.toString().parseDoubleSimple().formatCurrency("IDR")
                tvNamaProduk.text = getString(R.string.deposito_berjangka)
                tvNomorDeposito.text = model.depositoNumber
                tvJatuhTempo.text = model.dueDate.reformatDate(DateFormats.isoDateTime24, DateFormats.fullDayMonthAlt)
                tvBunga.text = model.interestRate
                tvJangkaWaktu.text =
                    model.tenor.toString() + " " + getString(R.string.bulan)

                // Any saved language other than "en" falls back to the Id name.
                tvInstruksiJatuhTempo.text = if (getSavedLanguage(this@DepositoReceiptActivity) == "en") {
                    model.maturityNameEn
                } else {
                    model.maturityNameId
                }

                tvRrn.text = model.rrn
            }

            // Reuses the confirmation rows: the due-date row shows settleAmount and the interest
            // row shows penalty, both with fraction formatting. A null value leaves null text,
            // which a TextView shows as empty.
            breakModel?.let { model ->
                tvTanggal.text = model.disbursedDate.reformatDate(DateFormats.isoDateTime24, DateFormats.fullDayMonthAlt)
                tvWaktu.text = model.disbursedDate.reformatDate(DateFormats.isoDateTime24, DateFormats.time24)
                tvNama.text = globalsLazy.value.getDecryptedPref("NamaNasabah")
                tvAccountNo.text = model.accountNumber
                tvNominalDeposito.text = model.amount.toString().parseDoubleSimple().formatCurrency("IDR")
                tvNamaProduk.text = getString(R.string.break_deposito_berjangka)
                tvNomorDeposito.text = model.depositoNumber
                tvTitleJatuhTempo.text = getString(R.string.nominal_pengembalian)
                tvJatuhTempo.text = model.settleAmount?.parseDoubleSimple()?.formatCurrencyFraction("IDR")
                tvTitleBunga.text = getString(R.string.penalty)
                tvBunga.text = model.penalty?.parseDoubleSimple()?.formatCurrencyFraction("IDR")
                // Hides the rows that have no counterpart in a break receipt.
                tvTitleJangkaWaktu.visibility = View.GONE
                tvJangkaWaktu.visibility = View.GONE
                tvTitleInstruksiJatuhTempo.visibility = View.GONE
                tvInstruksiJatuhTempo.visibility = View.GONE
                tvTitleRrn.visibility = View.GONE
                tvRrn.visibility = View.GONE
            }
        }
    }

    override fun initListeners() {
        binding.apply {
            btnOkReceipt.setClickListener {
                if (isFromHistory) {
                    finish()
                } else {
                    // With CLEAR_TOP and SINGLE_TOP, an existing HomeActivity in the task keeps
                    // its instance and receives this Intent, and everything above it, this screen
                    // included, is finished.
                    Intent(this@DepositoReceiptActivity, HomeActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(this)
                    }
                }
            }

            ivShare.setClickListener {
                receiptDialog?.show()
            }

            // Does nothing unless opened from history; onResume also hides this button in that
            // case.
            btnBack.setClickListener {
                if (isFromHistory) {
                    finish()
                }
            }
        }
    }

    /**
     * isNotFailed must not be null, because the !! throws NullPointerException before any view
     * changes. True shows both btnOkReceipt and ivShare, and false removes both.
     */
    fun updateButtonVisibility(isNotFailed: Boolean?) {
        binding.btnOkReceipt.visibility = if (isNotFailed!!) View.VISIBLE else View.GONE
        binding.ivShare.visibility = if (isNotFailed) View.VISIBLE else View.GONE
    }

    companion object Launcher {
        /** This companion, as the history list's receipt opener names it. */
        val LAUNCHER get() = this

        /**
         * These keys must match the lazy readers above. Only the confirmation extra is set, so the
         * break block is skipped; statuscd is passed through unchanged to choose the status text.
         */
        fun createConfirmationIntent(context: Context, model: DepositoConfirmationModel, isFromHistory: Boolean, statuscd:String): Intent {
            return Intent(context, DepositoReceiptActivity::class.java).apply {
                putExtra("deposito_confirmation_model", JsonHelper.getInstance().toJson(model))
                putExtra("is_from_history", isFromHistory)
                putExtra("status_cd", statuscd)
            }
        }

        /**
         * Mirrors createConfirmationIntent but sets only the break extra, so the confirmation
         * block is skipped and the break layout changes apply.
         */
        fun createBreakIntent(context: Context, model: DepositoBreakModel, isFromHistory: Boolean, statuscd:String): Intent {
            return Intent(context, DepositoReceiptActivity::class.java).apply {
                putExtra("deposito_break_model", JsonHelper.getInstance().toJson(model))
                putExtra("is_from_history", isFromHistory)
                putExtra("status_cd", statuscd)
            }
        }
    }
}
