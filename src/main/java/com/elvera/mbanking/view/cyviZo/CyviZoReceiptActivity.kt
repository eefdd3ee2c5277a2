/*
 * Displays the receipt of a postpaid payment, built from a JSON DataReceiptCyviZo passed in the
 * intent, either straight after payment or when opened from history. createIntent packs the two
 * extras, and createBinding checks that every required view exists before binding. initViews
 * parses the receipt, picks the status text and colour from statusCd, and fills the detail fields.
 * The IS_FROM_HISTORY flag, read by both initViews and onBackPressCallback, decides which back
 * control is shown and whether leaving returns to the previous screen or restarts at HomeActivity.
 * The share icon opens a dialog whose buttons hand off to the share and download listeners.
 */
package com.elvera.mbanking.view.cyviZo

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import app.ui.listener.BaseViewBindingActivity
import app.ui.binding.BottomSheetBinding
import com.elvera.mbanking.databinding.CyviZoReceiptBinding
import app.format.setClickListener
import app.cyvizo.flow.ReceiptDownloadClickListener
import app.cyvizo.flow.ReceiptShareClickListener
import app.cyvizo.model.DataReceiptCyviZo
import app.util3.AppHelper
import app.util3.DateFormatter
import app.util3.RealmHelper
import app.util.AppUtils
import app.util2.parseAmountToLong
import org.koin.android.ext.android.inject
import java.util.Locale

class CyviZoReceiptActivity : BaseViewBindingActivity<CyviZoReceiptBinding>() {

    /**
     * Supplies the decrypted "NamaNasabah" preference, used as the source name for receipts opened
     * from history.
     */
    private val session: RealmHelper by inject()

    private val helper: AppHelper by lazy { AppHelper() }

    /**
     * Starts as an empty DataReceiptCyviZo and is replaced in initViews by the object parsed from
     * the extra.
     */
    private var receipt: DataReceiptCyviZo = DataReceiptCyviZo()

    /**
     * Set from the intent in initViews and read again by onBackPressCallback. Until initViews runs
     * it stays false, which sends back presses to HomeActivity.
     */
    private var isFromHistory = false

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * dataReceipt must be the JSON form of DataReceiptCyviZo, because initViews parses
         * it with Gson under the same "DATA_RECEIPT" key.
         */
        fun createIntent(context: Context, isFromHistory: Boolean, dataReceipt: String): Intent {
            val intent = Intent(context, CyviZoReceiptActivity::class.java)
            intent.apply {
                putExtra("IS_FROM_HISTORY", isFromHistory)
                putExtra("DATA_RECEIPT", dataReceipt)
            }
            return intent
        }
    }

    override fun createBinding(): CyviZoReceiptBinding {

        val inflater = layoutInflater
        val binding = inflater.inflate(R.layout.activity_receipt_mobile_postpaid, null, false)

        // These lookups only check that each view is present, throwing a NullPointerException with
        // the resource name of the first missing one. The returned binding comes from
        // CyviZoReceiptBinding.bind on the same root.
        val btnOkReceipt: Button = binding.findViewById(R.id.btnOkReceipt) ?: throw createMissingViewError(binding, R.id.btnOkReceipt)
        val ivBack: AppCompatImageView = binding.findViewById(R.id.ivBack) ?: throw createMissingViewError(binding, R.id.ivBack)
        val ivShare: ImageView = binding.findViewById(R.id.ivShare) ?: throw createMissingViewError(binding, R.id.ivShare)
        val layoutNotifPending: LinearLayout = binding.findViewById(R.id.layout_notif_pending) ?: throw createMissingViewError(binding, R.id.layout_notif_pending)
        val scrollView = binding
        val linearContent: LinearLayout = binding.findViewById(R.id.linearContent) ?: throw createMissingViewError(binding, R.id.linearContent)
        val linearDetail: LinearLayout = binding.findViewById(R.id.linearDetail) ?: throw createMissingViewError(binding, R.id.linearDetail)
        val tvAdministrationFee: TextView = binding.findViewById(R.id.tv_administration_fee) ?: throw createMissingViewError(binding, R.id.tv_administration_fee)

        val tvBillAmount: TextView = binding.findViewById(R.id.tv_bill_amount) ?: throw createMissingViewError(binding, R.id.tv_bill_amount)
        val tvBillPeriod: TextView = binding.findViewById(R.id.tv_bill_period) ?: throw createMissingViewError(binding, R.id.tv_bill_period)
        val tvCustomerName: TextView = binding.findViewById(R.id.tv_customer_name) ?: throw createMissingViewError(binding, R.id.tv_customer_name)
        val tvCustomerNumber: TextView = binding.findViewById(R.id.tv_customer_number) ?: throw createMissingViewError(binding, R.id.tv_customer_number)
        val tvIdtransaksi: TextView = binding.findViewById(R.id.tv_id_transaksi) ?: throw createMissingViewError(binding, R.id.tv_id_transaksi)
        val tvNameProduct: TextView = binding.findViewById(R.id.tv_name_product) ?: throw createMissingViewError(binding, R.id.tv_name_product)
        val tvPeriodDetail: TextView = binding.findViewById(R.id.tv_period_detail) ?: throw createMissingViewError(binding, R.id.tv_period_detail)
        val tvSourceAccount: TextView = binding.findViewById(R.id.tv_source_acc) ?: throw createMissingViewError(binding, R.id.tv_source_acc)
        val tvSourceName: TextView = binding.findViewById(R.id.tv_source_name) ?: throw createMissingViewError(binding, R.id.tv_source_name)
        val tvStatus: TextView = binding.findViewById(R.id.tv_status) ?: throw createMissingViewError(binding, R.id.tv_status)
        val tvTanggal: TextView = binding.findViewById(R.id.tvTanggal) ?: throw createMissingViewError(binding, R.id.tvTanggal)
        val tvTitleAdministrationFee: TextView = binding.findViewById(R.id.tv_title_administration_fee) ?: throw createMissingViewError(binding, R.id.tv_title_administration_fee)
        val tvTitlePaymentAmount: TextView = binding.findViewById(R.id.tv_title_payment_amount) ?: throw createMissingViewError(binding, R.id.tv_title_payment_amount)
        val tvWaktu: TextView = binding.findViewById(R.id.tvWaktu) ?: throw createMissingViewError(binding, R.id.tvWaktu)

        return CyviZoReceiptBinding.bind(binding)
    }

    private fun createMissingViewError(root: View, id: Int): NullPointerException {
        val resourceName = root.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(savedInstanceState: Bundle?) {

        // An empty VmPolicy builder installs a policy with no checks, replacing any VM policy set
        // earlier for the whole process.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        isFromHistory = intent.getBooleanExtra("IS_FROM_HISTORY", false)
        binding.apply {
            // From history the back arrow is shown and the OK button hidden; after a fresh payment
            // it is the other way round. Both controls call onBackPressCallback.
            if (isFromHistory) {
                ivBack.visibility = View.VISIBLE
                btnOkReceipt.visibility = View.GONE
            } else {
                ivBack.visibility = View.GONE
                btnOkReceipt.visibility = View.VISIBLE
            }
        }
        val gson = Gson()
        // The extra must be the JSON form of DataReceiptCyviZo. If the extra is absent, Gson
        // returns null, and assigning that to the non-null receipt property throws a
        // NullPointerException.
        receipt = gson.fromJson(intent.getStringExtra("DATA_RECEIPT"), DataReceiptCyviZo::class.java)

        val statusCode = receipt.statusCd
        binding.tvStatus.apply {
            // "00" gives the success text in green, "85" the in-process text, and any other code,
            // including null, the failure text in red. The chosen colour resource is applied once,
            // after the when.
            val colorRes = when (statusCode) {
                "00" -> {
                    text = getString(R.string.receipt_message_success)
                    R.color.new_status_green
                }
                // transaction still in process
                "85" -> {
                    text = getString(R.string.receipt_message_process)
                    R.color.colorIcon6
                }
                else -> {
                    text = getString(R.string.receipt_message_failed)
                    R.color.colorRed_ca294d
                }
            }
            setTextColor(ContextCompat.getColor(this@CyviZoReceiptActivity, colorRes))
        }

        binding.tvTanggal.text = DateFormatter.formatDate(receipt.date, "d MMMM yyyy", "yyMMdd")

        binding.tvWaktu.text = DateFormatter.formatDate(receipt.time, "HH:mm:ss", "HHmmss")

        val accName = if (isFromHistory) {
            // History receipts take the holder name from the decrypted session preference rather
            // than from the receipt, so they show the name stored for the current session.
            session.getDecryptedPref("NamaNasabah")
        } else {
            receipt.sourceAccName
        }

        binding.tvSourceName.text = accName
        binding.tvSourceAcc.text = receipt.sourceAccNo
        binding.tvNameProduct.text = receipt.productTitle
        binding.tvCustomerName.text = receipt.customerName
        binding.tvCustomerNumber.text = receipt.customerId
        // Shows the number of billed months. For example, a period list of three entries gives "3
        // " followed by the bulan string. If period is null, the safe call yields null and the
        // text reads "null".
        binding.tvBillPeriod.text = receipt.period?.size.toString()+" "+getString(R.string.bulan)
        // Only the first period entry is shown, uppercased with Locale.ROOT so the result does not
        // depend on the device locale. An empty list throws IndexOutOfBoundsException, and a null
        // list passes the text "null" to the formatter.
        binding.tvPeriodDetail.text = DateFormatter.formatDate(receipt.period?.get(0).toString(), "MMMM yyyy", "yyyyMM").uppercase(Locale.ROOT)
        // The bill amount is converted to a Long before the rupiah prefix is added, while the
        // administration fee is formatted from its raw string.
        binding.tvBillAmount.text = AppHelper.formatRupiahPrefixed(parseAmountToLong(receipt.nominalTransfer).toString())
        binding.tvAdministrationFee.text = AppHelper.formatRupiahPrefixed(receipt.administrationFee)
        binding.tvIdTransaksi.text = receipt.transactionId
    }

    /**
     * After a fresh payment, back opens HomeActivity and finishAffinity closes this task's
     * activities, so the payment screens cannot be reached with back. From history it behaves as a
     * normal back.
     */
    override fun onBackPressCallback() {
        if (isFromHistory) {
            super.onBackPressCallback()
        } else {
            val intent = Intent(this@CyviZoReceiptActivity, HomeActivity::class.java)
            startActivity(intent)
            finishAffinity()
        }
    }

    override fun initListeners() {

        binding.apply {
            ivShare.setClickListener {

                // Each tap builds and shows a new dialog holding the share/save sheet. Because it
                // is cancelable, tapping outside or pressing back dismisses it.
                var builder = AlertDialog.Builder(this@CyviZoReceiptActivity)
                val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                var bindingBottomSheet = BottomSheetBinding.inflate(inflater)
                builder.setView(bindingBottomSheet.root)
                builder.setCancelable(true)
                val dialog = builder.create()
                dialog.window?.run {
                    AppUtils.setWindowBackground(0, this)
                }
                dialog.show()

                val btnShare = bindingBottomSheet.shareButton
                // Both listeners receive the dialog and this activity. They are attached right
                // after show() on the same thread, before any tap can reach the buttons.
                btnShare.setOnClickListener(ReceiptShareClickListener(dialog, this@CyviZoReceiptActivity))

                val btnDownload = bindingBottomSheet.saveButton
                btnDownload.setOnClickListener(ReceiptDownloadClickListener(dialog, this@CyviZoReceiptActivity))
            }

            btnOkReceipt.setClickListener { onBackPressCallback() }
            ivBack.setClickListener { onBackPressCallback() }
        }
    }

    /**
     * The share icon always follows isSuccess. The OK button follows it only while tvStatus shows
     * the receipt_message_progress text; with any other status text, the button keeps the
     * visibility initViews gave it.
     */
    fun updateProgressVisibility(isSuccess: Boolean) {
        if (binding.tvStatus.text == getString(R.string.receipt_message_progress)) {
            binding.btnOkReceipt.visibility = if (isSuccess) View.VISIBLE else View.GONE
        }
        binding.ivShare.visibility = if (isSuccess) View.VISIBLE else View.GONE
    }
}
