/*
 * Shows a payment receipt built from JSON extras in the launching intent, in one of two modes
 * chosen by the "is_from_history" flag. The receipt and source-account models are parsed lazily on
 * first access, so the intent extras are read the first time initViews touches them. In a
 * fresh-transaction mode the status is always success and the account comes from the source
 * account extra. In history mode the status follows the receipt's status code and the account name
 * comes from the session store. The same flag decides which navigation button onResume shows and
 * where back navigation leads.
 */
package com.elvera.mbanking.view.ralnefen.view

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.Receipt4Binding as ReceiptBinding4
import app.format.hide
import app.format.setClickListener
import app.format.setVisible
import app.format.show
import app.bpjs.receipt.ReceiptBPJSModel as BpjsReceiptModel
import app.ralnefen.view.ReceiptDownloadHandler
import app.ui.callbacks.JsonHelper
import app.model.AccountDetail
import app.util3.DateFormats
import app.util3.RealmHelper
import app.util3.formatRupiahPrefixed
import app.util3.recordException
import app.util2.showShareSheet
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import org.koin.android.ext.android.inject
import java.text.ParseException
import java.text.SimpleDateFormat

class RALNEFENReceiptActivity : BaseViewBindingActivity<ViewBinding>() {
    
    /**
     * If fromJson returns null, a default-constructed model is used, so later field reads need no
     * null check on the model itself; a null JsonHelper.instance throws.
     */
    private val receiptModel by lazy { JsonHelper.instance!!.fromJson(intent.getStringExtra("Data Success") ?: "", BpjsReceiptModel::class.java) ?: BpjsReceiptModel() }
    /**
     * Read only in the non-history branch of initViews.
     */
    private val savingModel by lazy { JsonHelper.instance!!.fromJson(intent.getStringExtra("source_acc_model") ?: "", AccountDetail::class.java) ?: AccountDetail() }
    /**
     * Defaults to false, so without the extra the screen behaves as a fresh transaction receipt.
     */
    private val isFromHistory by lazy { intent.getBooleanExtra("is_from_history", false) }
    private val userSession by inject<RealmHelper>()
    
    private companion object {
        // Together these bring an existing HomeActivity to the front and clear the activities
        // above it rather than stacking a new instance.
        const val DEFAULT_FLAGS = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    }
    
    override fun createBinding(): ViewBinding =
        ReceiptBinding4.bind(layoutInflater.inflate(R.layout.activity_ralnefen_receipt, null, false))
    
    override fun initViews(bundle: Bundle?) {
        // The base class types binding as ViewBinding, so every use in this class casts it to the
        // concrete receipt binding.
        val binding = binding as ReceiptBinding4
        if (!isFromHistory) {
            binding.txtStatus.text = getString(R.string.receipt_message_success)
            binding.txtDate.text = receiptModel.formattedDate
            binding.txtTime.text = receiptModel.formattedTime
        } else {
            // The raw history date is reparsed from one DateFormats pattern into another; a null
            // or empty date shows blank text, and a parse failure is recorded and the raw date is
            // shown instead.
            binding.txtDate.text = try {
                if (receiptModel.date?.isNotEmpty() == true)
                    SimpleDateFormat(DateFormats.DEPOSIT_DETAIL_AFTER_FORMAT).parse(receiptModel.date)?.let {
                        SimpleDateFormat(DateFormats.RECEIPT_DEPOSIT_AFTER_DATE_FORMAT_2).format(it).toString()
                    }.toString()
                else ""
            } catch (e: ParseException) {
                recordException(e)
                receiptModel.date.toString()
            }
            binding.txtTime.text = receiptModel.time
            
            // Only the exact code "00" counts as success; any other value shows the failed text in
            // the error colour.
            if (receiptModel.statusCode.equals("00")) {
                binding.txtStatus.text = binding.txtStatus.context.getString(R.string.receipt_message_success)
                binding.txtStatus.setTextColor(ContextCompat.getColor(binding.txtStatus.context, R.color.new_status_green))
            } else {
                binding.txtStatus.text = binding.txtStatus.context.getString(R.string.receipt_message_failed)
                binding.txtStatus.setTextColor(ContextCompat.getColor(binding.txtStatus.context, R.color.colorTextError))
            }
        }
        
        if (!isFromHistory) {
            // Splits the account number into groups of four, e.g. "1234567890" becomes "1234 5678
            // 90".
            binding.tvRekValue.text = savingModel.acc_no.chunked(4).joinToString(" ")
            binding.tvRekName.text = savingModel.accName
        } else {
            binding.tvRekValue.text = receiptModel.sourceAcc?.chunked(4)?.joinToString(" ") ?: ""
            // In history mode the name comes from the stored session preference, not from an
            // account model.
            binding.tvRekName.text = userSession.getDecryptedPref("NamaNasabah")
        }
        
        // Uses joinToString's default separator, so entries appear as "a, b".
        binding.txtYourProgram.text = receiptModel.description.joinToString()
        // Shows "-" when the inactive date is null or empty.
        binding.txtExpiredDate.text = if (!receiptModel.inactiveDate.isNullOrEmpty()) receiptModel.formattedInactiveDate else "-"
        binding.tvInformationNationalId.text = receiptModel.customerID
        binding.tvInformationNationalIdName.text = receiptModel.customerName
        binding.txtNominal.text = receiptModel.amount.formatRupiahPrefixed()
        binding.txtValueFee.text = receiptModel.fee.formatRupiahPrefixed()
        binding.txtValueTransactionId.text = receiptModel.transactionId
    }
    
    override fun initListeners() {
        (binding as ReceiptBinding4).ivShare.setClickListener { showShareSheet(ReceiptDownloadHandler(this@RALNEFENReceiptActivity)) }
        (binding as ReceiptBinding4).btnOk.setClickListener { onBackPressCallback() }
        (binding as ReceiptBinding4).btnBack.setClickListener { finish() }
    }
    
    /**
     * From history this pops the screen normally; otherwise it opens HomeActivity with the
     * clear-top flags instead of returning to the previous activity.
     */
    override fun onBackPressCallback() {
        if (isFromHistory)
            super.onBackPressCallback()
        else {
            val intent = Intent(this@RALNEFENReceiptActivity, HomeActivity::class.java)
                .addFlags(DEFAULT_FLAGS)
            
            startActivity(intent)
        }
    }
    
    override fun onResume() {
        super.onResume()
        // Exactly one of the two navigation buttons is visible: back in history mode, OK
        // otherwise.
        if (isFromHistory) {
            (binding as ReceiptBinding4).btnBack.show()
            (binding as ReceiptBinding4).btnOk.hide()
        } else {
            (binding as ReceiptBinding4).btnBack.hide()
            (binding as ReceiptBinding4).btnOk.show()
        }
    }
    
    // Shows or hides the share icon together with the navigation button in use.
    fun setButtonsInvisible(isInvisible: Boolean) {
        (binding as ReceiptBinding4).run {
            ivShare.setVisible(isInvisible)
            // Picks the same button that onResume makes visible, so the visibility flag is applied
            // only to the button in use.
            val ghostButton = if (!isFromHistory) btnOk else btnBack
            ghostButton.setVisible(isInvisible)
        }
    }
}
