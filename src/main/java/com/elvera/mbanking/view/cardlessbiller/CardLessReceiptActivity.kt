/*
 * Shows a cardless cash-in or cash-out receipt built from a parcelable intent extra, and lets the
 * user save or share it as an image. initViews reads the fromHistory flag, builds an alert dialog
 * whose save and share buttons get listeners created with this activity, and fills the views with
 * formatted dates, amounts and token. shareOrDownload hides the buttons and swaps the toolbars,
 * captures linearContent, then restores them. fromHistory is set once in initViews and then
 * decides the OK button, the toolbar start drawable and where back navigation goes.
 */
package com.elvera.mbanking.view.cardlessbiller

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.CardLessReceiptBinding
import com.elvera.mbanking.databinding.CustomBottomSheetBehaviorBinding
import app.mobile.core.ext.formatRupiah
import app.mobile.core.ext.hide
import app.format.setClickListener
import app.mobile.core.ext.setVisible
import app.mobile.core.ext.show
import app.cardless.listeners.ReceiptDownloadClickListener
import app.cardless.listeners.ReceiptSuccessClickListener
import app.cardless.listeners.ReceiptToolbarListener
import app.cardless.model.CardLessReceiptModel
import app.mobile.core.status.getStatusColor
import app.mobile.core.status.getStatusLabel
import app.util3.AppHelper
import app.util3.DateFormats
import app.shared.common.text.ext.appendWibSuffix
import app.shared.common.text.ext.groupWithSpaces
import app.shared.common.text.ext.parseAmountToLong
import app.shared.common.text.ext.splitAndJoin
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import java.text.ParseException
import java.text.SimpleDateFormat

class CardLessReceiptActivity : BaseViewBindingActivity<CardLessReceiptBinding>() {

    companion object {

        /**
         * Sets the visibility of action buttons and toolbars.
         * Hides the "OK" button when opened from history.
         */
        fun CardLessReceiptActivity.applyVisibility(visible: Boolean) = binding.apply {
            // When opened from history the OK button stays hidden even when visible is true, which
            // matches onResume.
            btnOk.setVisible(visible && !fromHistory)
            btnHowTo.setVisible(visible)
            // Toggle toolbars based on visible flag
            toolbarReceipt.setVisible(visible)
            toolbarReceiptHidden.setVisible(!visible)
            // Set visibility of the start drawable
            toolbarReceiptHidden.setDrawableStartVisibility(visible)
        }

        const val DEFAULT_VALUE = 0
    }

    /**
     * Defaults to false when the extra is absent, so back navigation goes to HomeActivity.
     */
    private var fromHistory = false
    @JvmField var dialog: AlertDialog? = null

    override fun createBinding(): CardLessReceiptBinding =
        CardLessReceiptBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // Replaces the process VM policy with a builder that has no detections or penalties set.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        fromHistory = intent.getBooleanExtra("extra_card_less_history", false)
        // Inflated without a parent because the AlertDialog attaches it through setView.
        val customView = LayoutInflater.from(this@CardLessReceiptActivity)
            .inflate(R.layout.custom_bottom_sheet_behavior, null, false)

        val builder = AlertDialog.Builder(this@CardLessReceiptActivity).apply {
            setView(customView)
            setCancelable(true)
        }

        dialog = builder.create()
        dialog?.apply {
            window?.apply {
                // The transparent window background lets the custom layout supply its own
                // background instead of the default dialog frame.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        CustomBottomSheetBehaviorBinding.bind(customView)
            .apply {
                saveButton.setOnClickListener(ReceiptDownloadClickListener(this@CardLessReceiptActivity))
                shareButton.setOnClickListener(
                    ReceiptSuccessClickListener(this@CardLessReceiptActivity),
                )
            }
        // API 33 and up use the typed overload; older versions use the deprecated call with a safe
        // cast, which yields null for a missing or wrongly typed extra.
        val receiptData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "extra_card_less_receipt_data",
                CardLessReceiptModel::class.java,
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("extra_card_less_receipt_data") as? CardLessReceiptModel
        }
        // With no receipt data every field keeps its layout default.
        receiptData?.let { data ->
            binding.apply {
                val statusUserLabel =
                    getStatusLabel(this@CardLessReceiptActivity, data.status)
                tvStatus.text = statusUserLabel
                tvStatus.setTextColor(getStatusColor(this@CardLessReceiptActivity, data.status))
                // trxDate is parsed twice with the same source pattern, once for the date line and
                // once for the time line.
                tvTrxDate.text = data.trxDate.formatTo(
                    formatTo = "dd MMMM yyyy", formatFrom = DateFormats.DEFAULT_DATE_TIME_FORMAT
                )
                tvTrxTime.text = data.trxDate.formatTo(
                    formatTo = DateFormats.TIME_SECOND_FORMAT, formatFrom = DateFormats.DEFAULT_DATE_TIME_FORMAT
                )
                tvSourceAccountName.text = data.accountName?.splitAndJoin()
                tvSourceAccountNumber.text = data.accountNumber?.groupWithSpaces()
                tvToken.text = data.token?.groupWithSpaces(3)
                // The expiry uses its own source pattern, and the suffix is appended even when
                // formatTo returns an empty or unparsed string.
                tvValidBefore.text = data.expiredDate.formatTo(
                    formatTo = DateFormats.CICO_DATE_TIME_FORMAT,
                    formatFrom = DateFormats.DEFAULT_CARD_LESS_EXPIRED_FORMAT,
                ).appendWibSuffix()
                // A null amount leaves the text empty; the string is parsed to a Long before
                // rupiah formatting.
                tvAmount.text = data.amount?.parseAmountToLong()?.formatRupiah()
                tvAdministration.text =
                    data.adminFee?.parseAmountToLong()?.formatRupiah()
                tvTrxId.text = data.transactionId

                // Only "2" or "CASH OUT" count as cash out; any other value, including null, gets
                // the cash-in guide label and keeps the layout's amount title.
                if (data.cardLessType == "2" || data.cardLessType == "CASH OUT") {
                    titlePaymentAmount.text = getString(R.string.withdrawal_amount)
                    btnHowTo.text = getText(R.string.how_to_cash_out)
                } else {
                    btnHowTo.text = getText(R.string.how_to_cash_in)
                }
            }
        }
    }

    /**
     * Reformats a date string; returns an empty string for null or empty input
     * and the original value when it cannot be parsed.
     */
    private fun String?.formatTo(formatTo: String, formatFrom: String): String =
        try {
            // Both patterns are built with the default locale; a ParseException is recorded and
            // the raw input is shown instead.
            if (!isNullOrEmpty()) {
                val date = SimpleDateFormat(formatFrom).parse(this)
                val format = SimpleDateFormat(formatTo)
                (date?.let { format.format(it) }).toString()
            } else {
                ""
            }
        } catch (e: ParseException) {
            AppHelper.recordException(e)
            this.toString()
        }

    override fun initListeners() {
        binding.apply {
            // OK goes through the same back logic as the system back action.
            btnOk.setClickListener {
                onBackPressCallback()
            }
            // Toolbar Listener
            toolbarReceipt.setOnToolbarDrawableEndClick(ReceiptToolbarListener(this@CardLessReceiptActivity))
            // How-to button opens the guide screen
            btnHowTo.setClickListener {
                val intent = Intent(this@CardLessReceiptActivity, HowToCardLessActivity::class.java)
                // The guide screen's title is the button's current text, so it reflects the
                // cash-in or cash-out label chosen in initViews.
                intent.putExtra("extra_how_to_toolbar_title", btnHowTo.text.toString())
                startActivity(intent)
            }
        }
    }

    fun shareOrDownload(type: String) {
        // runInterruptible is given no dispatcher, so the image save also runs on the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                applyVisibility(false)
                // The short pause gives the UI time to redraw with the buttons hidden before the
                // layout is captured.
                delay(100)
                runInterruptible {
                    AppHelper.saveLayoutAsImage(
                        this@CardLessReceiptActivity,
                        binding.linearContent,
                        type,
                    )
                }
                // Only type "d" shows a success dialog; any other type finishes silently here.
                if (type == "d") {
                    preferenceHelper.showDialog(
                        this@CardLessReceiptActivity,
                        "Yeah",
                        getString(R.string.download_berhasil),
                    )
                }
            } catch (e: Throwable) {
                // Catching Throwable also catches cancellation of the coroutine, which is recorded
                // like any other failure.
                AppHelper.recordException(RuntimeException(e.toString()))
            } finally {
                // Visibility is restored whether the save succeeds, fails or is cancelled.
                applyVisibility(true)
            }
        }
    }

    override fun onBackPressCallback() {
        // From history the default back behaviour runs; otherwise HomeActivity is started with
        // CLEAR_TOP and SINGLE_TOP, reusing an existing instance in the task and clearing the
        // activities above it.
        if (fromHistory) {
            super.onBackPressCallback()
        } else {
            Intent(this, HomeActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP,
                )
            }.also {
                startActivity(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This is re-applied on every resume, so the drawable and OK button always follow
        // fromHistory even after a share.
        if (fromHistory) {
            binding.toolbarReceipt.setDrawableStartVisibility(true)
            binding.btnOk.hide()
        } else {
            binding.toolbarReceipt.setDrawableStartVisibility(false)
            binding.btnOk.show()
        }
    }
}
