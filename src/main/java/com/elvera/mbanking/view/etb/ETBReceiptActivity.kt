/*
 * Shows a transaction receipt from JSON passed in the launching intent, and lets the user share or
 * save it. initViews parses the receipt and fills the status, names, date, time, account numbers,
 * amount, purpose and transaction id. initListeners wires a share dialog and the back and OK
 * controls. The IS_FROM_HISTORY flag is read in initViews and then decides which navigation
 * control is shown and where back leads, so back handling depends on initViews having run first.
 */
package com.elvera.mbanking.view.etb

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.ActivityReceiptEtbBinding
import app.ui.binding.BottomSheetBinding
import app.format.setClickListener
import app.etb.account.DownloadReceiptClickListener
import app.etb.account.ShareReceiptClickListener
import app.etb.model.EtbReceipt
import app.util3.AppHelper
import app.util3.RealmHelper
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import org.koin.android.ext.android.getKoin

class ETBReceiptActivity : BaseViewBindingActivity<ViewBinding>() {
    /**
     * Resolved from Koin on first use, which only happens when the receipt is opened from history
     * (the source-name lookup below).
     */
    private val prefsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.getKoin().get<RealmHelper>(
            RealmHelper::class,
            null,
            null,
        )
    }
    private val toolsLazy = lazy { AppHelper() }
    private var receiptData: EtbReceipt? = null
    private var isFromHistory: Boolean = false
    private var isSuccess: Boolean = false

    override fun createBinding(): ViewBinding {
        return ActivityReceiptEtbBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Replace the VM policy with one that has no penalties
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        // A missing extra counts as false, so the screen acts as a fresh result and back goes to
        // HomeActivity.
        isFromHistory = intent.getBooleanExtra("IS_FROM_HISTORY", false)
        // Gson returns null when the extra is absent; every field below is then read through ?.
        // and the status falls to pending.
        receiptData = Gson().fromJson(intent.getStringExtra("DATA_RECEIPT"), EtbReceipt::class.java)
        // A null success field counts as not successful, so the pending text and colour are shown.
        isSuccess = receiptData?.success ?: false
        val binding = this.binding as ActivityReceiptEtbBinding

        // From history the back arrow replaces the OK button; for a fresh result only the OK
        // button is shown.
        if (isFromHistory) {
            binding.ivBack.visibility = View.VISIBLE
            binding.btnOkReceipt.visibility = View.GONE
        } else {
            binding.ivBack.visibility = View.GONE
            binding.btnOkReceipt.visibility = View.VISIBLE
        }

        if (isSuccess) {
            binding.tvStatus.text = getString(R.string.receipt_message_success)
            binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.new_status_green))
        } else {
            binding.tvStatus.text = getString(R.string.receipt_message_pending)
            binding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorDarkSlateBlue
                )
            )
        }

        // From history the source name comes from the decrypted "NamaNasabah" preference instead
        // of the receipt's own accountName.
        binding.tvSourceName.text = when (isFromHistory) {
            true -> prefsLazy.value.getDecryptedPref("NamaNasabah")
            else -> receiptData?.accountName
        }
        binding.tvTanggal.text = receiptData?.date
        binding.tvWaktu.text = receiptData?.time
        // Groups digits in fours, e.g. "1234567890" becomes "1234 5678 90"; a null number prints
        // as "null".
        binding.tvSourceAcc.text =
            receiptData?.accountNumber.toString().chunked(4).joinToString(" ")
        binding.tvAccRekNew.text =
            receiptData?.newAccountNumber.toString().chunked(4).joinToString(" ")
        binding.tvInitialNominal.text = AppHelper.formatRupiahPrefixed(receiptData?.amount)
        binding.tvPurposeAccount.text = receiptData?.purpose
        binding.tvIdTransaksi.text = receiptData?.transasctionId
    }

    /**
     * The OK button and back arrow both route here; a fresh result starts HomeActivity and
     * finishAffinity closes this screen and the ones below it in the task, so back cannot return
     * to the finished transaction.
     */
    override fun onBackPressCallback() {
        if (isFromHistory) {
            super.onBackPressCallback()
        } else {
            startActivity(Intent(this, HomeActivity::class.java))
            finishAffinity()
        }
    }

    override fun initListeners() {
        val binding = this.binding as ActivityReceiptEtbBinding
        binding.ivShare.setClickListener {
            // Each click builds a new dialog from the bottom-sheet layout; cancelable lets back or
            // an outside touch dismiss it.
            val builder = AlertDialog.Builder(this)
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val bottomSheetBinding = BottomSheetBinding.inflate(inflater)
            builder.setView(bottomSheetBinding.root)
            builder.setCancelable(true)

            val alertDialog = builder.create()
            // ColorDrawable(0) is fully transparent, so only the sheet's own layout is drawn.
            alertDialog.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(0))
            }

            alertDialog.show()

            // Both listeners get the dialog and this activity, and are attached after show so the
            // buttons exist in a live dialog.
            bottomSheetBinding.shareButton.setOnClickListener(
                ShareReceiptClickListener(
                    alertDialog,
                    this
                )
            )
            bottomSheetBinding.saveButton.setOnClickListener(
                DownloadReceiptClickListener(
                    alertDialog,
                    this
                )
            )
        }

        binding.btnOkReceipt.setClickListener {
            onBackPressCallback()
        }

        binding.ivBack.setClickListener {
            onBackPressCallback()
        }
    }

    /**
     * The OK button is changed only while the status text equals the progress message; the share
     * icon shows when isLoading is true and hides when false, which setButtonsVisible relies on.
     */
    fun setLoading(isLoading: Boolean) {
        val binding = this.binding as ActivityReceiptEtbBinding
        if (binding.tvStatus.text == getString(R.string.receipt_message_progress)) {
            binding.btnOkReceipt.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        binding.ivShare.visibility = if (!isLoading) View.GONE else View.VISIBLE
    }

    /** The share and save listeners hide the buttons while the receipt is captured. */
    fun setButtonsVisible(visible: Boolean) = setLoading(visible)

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
