/*
 * Shows a bill payment receipt built from a JSON response passed in the launching intent, and
 * fills the bound layout with its status, date, amounts and identifiers. initViews parses the
 * response and makes one shared AlertDialog.Builder that holds a bottom-sheet view with save and
 * share rows. For the "pln-prepaid" flag it then swaps the generic detail block for an
 * electricity-token block. Clicks go to listener classes that receive this activity, and the
 * public helpers below are there for such callers. Pressing back starts the home screen and
 * finishes this task's activities.
 */
package com.elvera.mbanking.view.alnonor

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.biller.model.BillerPaymentSubmitResponse
import app.biller.model.BillerPaymentSubmitResult
import app.format.hide
import app.format.show
import app.alnonor.listeners.DownloadClickListener
import app.alnonor.listeners.HomeClickListener
import app.alnonor.listeners.PayClickListener
import app.alnonor.listeners.ShowDialogListener
import com.elvera.mbanking.databinding.AlnoNorBinding
import app.ui.listener.BaseViewBindingActivity
import app.util.AppUtils
import app.util3.AppHelper
import app.util3.DateFormats
import app.util3.formatCardNumber
import app.util3.logException
import app.util3.maskName
import app.util3.rupiahPrefixed
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import java.text.ParseException
import java.text.SimpleDateFormat

@SuppressLint("InflateParams")
class AlnoNorActivity : BaseViewBindingActivity<ViewBinding>() {

    /**
     * Filled once in initViews from the "result" extra; every later read goes through safe calls.
     */
    private var billerResponse: BillerPaymentSubmitResponse? = null
    private var customerName = ""

    /**
     * Lazy so that every createDialogBuilder call returns this same builder instance.
     */
    private val dialogBuilderLazy = lazy { AlertDialog.Builder(this) }
    private val layoutInflaterLazy =
        lazy { getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater }
    /**
     * Inflated with no parent because it becomes dialog content; the class-level InflateParams
     * suppression covers this call.
     */
    private val bottomSheetViewLazy = lazy {
        layoutInflaterLazy.value.inflate(R.layout.custom_bottom_sheet_behavior, null)
    }
    private val shareLinearLazy =
        lazy { bottomSheetViewLazy.value.findViewById<LinearLayout>(R.id.linearShare) }
    private val saveLinearLazy =
        lazy { bottomSheetViewLazy.value.findViewById<LinearLayout>(R.id.linearSimpan) }

    var dialog: AlertDialog? = null
    private var billerFlag = ""

    override fun createBinding(): ViewBinding {
        return AlnoNorBinding.inflate(layoutInflater)
    }

    override fun initViews(bundle: Bundle?) {
        // Replaces the process-wide VM policy with one that enables no detections, for as long as
        // the process lives.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        val extras = intent.extras
        val result = extras?.getString("result")
        // The transaction type is required; it also guarantees that extras is present
        extras?.getString("typeTrx")!!
        customerName = extras.getString("customerName", "") ?: ""
        billerFlag = extras.getString("biller_flag", "")

        billerResponse = AppUtils.parseJson(result, BillerPaymentSubmitResponse::class.java)

        // Both calls return the same lazy builder, so the view set here is kept by the dialog
        // created on the next line; a fresh builder there would produce a dialog without the share
        // and save rows.
        createDialogBuilder().setView(bottomSheetViewLazy.value)
        dialog = createDialogBuilder().apply {
            setCancelable(true)
        }.create()

        AppUtils.setWindowColor(dialog?.window, Color.TRANSPARENT)
        saveLinearLazy.value!!.setOnClickListener(DownloadClickListener(this))
        shareLinearLazy.value!!.setOnClickListener(PayClickListener(this))
        (binding as AlnoNorBinding).apply {
            val message = billerResponse?.messageCode
            // Codes other than the three listed leave the layout's default status text, which
            // setStatusColor then colours green; for example "42" gives the failed string and the
            // error colour.
            if (!message.isNullOrBlank()) {
                when (message) {
                    "00" -> tvStatus.text = getString(R.string.receipt_message_success)
                    "42" -> tvStatus.text = getString(R.string.receipt_message_failed)
                    "85" -> tvStatus.text = getString(R.string.receipt_message_process)
                }
                setStatusColor(tvStatus.text.toString())
            }

            // Without results, initViews stops here, leaving the date, amount and detail fields at
            // their layout defaults.
            val results = billerResponse?.results as BillerPaymentSubmitResult? ?: return

            // Reformat the transaction date; on a parse error the raw value is shown
            var formattedDate = ""
            val date = results.date
            val formatFrom = DateFormats.TRANSFER_DATE_BEFORE_FORMAT
            try {
                if (!date.isNullOrEmpty()) {
                    // Both formats use the default locale, so the month name in "dd MMMM yyyy"
                    // follows the device language.
                    val parsedDate = SimpleDateFormat(formatFrom).parse(date)
                    val format = SimpleDateFormat("dd MMMM yyyy")
                    formattedDate = (if (parsedDate != null) format.format(parsedDate) else null).toString()
                }
            } catch (e: ParseException) {
                logException(e)
                // date is non-empty here, since parsing is only attempted for a non-empty value.
                formattedDate = date.toString()
            }
            tvTanggal.text = formattedDate
            tvWaktu.text = tools.formatDateByPattern(results.time, "t")
            // Compared ignoring case, so "calroren" also selects the customer name; any other
            // category, or null, shows the customer id.
            tvNumberHp.text =
                if (results.categoryType?.equals("CALROREN", true) == true) results.customerName else results.customerId
            tvTypeTrx.text = results.productTitle
            txtNominal.text = results.nominalTransfer.rupiahPrefixed()
            txtAdministrasi.text = results.administration.rupiahPrefixed()
            tvTrxID.text = results.transactionId

            // Any other flag value keeps the generic receipt layout with only the fields set
            // above.
            when (billerFlag) {
                "ewallet" -> {
                    titlePembelian.text = getString(R.string.purchase_amount)
                }
                "pln-prepaid" -> {
                    // Reuses the message code read before the early return, so a blank code leaves
                    // the status text as already set.
                    when (message){
                        "00" -> tvStatus.text = getString(R.string.receipt_message_success)
                        "42" -> tvStatus.text = getString(R.string.receipt_message_failed)
                        "85" -> tvStatus.text = getString(R.string.receipt_message_process)
                    }
                    setStatusColor(tvStatus.text.toString())
                    llDetailReceipt.hide()
                    llPlnDetailReceipt.show()
                    tvMeterNumber.text = results.customerId.formatCardNumber()
                    // Set Nama Produk
                    tvProductName.text = getString(R.string.tu_pln_prepaid)

                    tvCustName.text = customerName.maskName()
                    // Shows segmentation and power joined by a slash with a "VA" suffix.
                    tvTariff.text =
                        "${results.detailProducts?.segmentation}/${results.detailProducts?.power} VA"
                    tvKwh.text =
                        results.detailProducts?.kwh

                    tvTotalPayment.text = results.nominalTransfer.rupiahPrefixed()
                    tvAdministration.text = results.administration.rupiahPrefixed()
                    tvRefNo.text =
                        results.transactionId
                }
            }
        }
    }

    override fun onBackPressCallback() {
        // finishAffinity closes this activity and those below it with the same affinity, so back
        // cannot return to the payment flow.
        startActivity(Intent(this, HomeActivity::class.java))
        finishAffinity()
    }

    override fun onDestroy() {
        // Dismisses the helper's dialog before the base class runs its own teardown.
        tools.dismissDialog()
        super.onDestroy()
    }

    override fun initListeners() {
        (binding as AlnoNorBinding).apply {
            btnOk.setOnClickListener(HomeClickListener(this@AlnoNorActivity))
            ivShare.setOnClickListener(ShowDialogListener(this@AlnoNorActivity))
        }
    }

    fun setButtonsVisible(visible: Boolean?) {
        (binding as AlnoNorBinding).apply {
            // A null argument throws here; both views always get the same visibility.
            btnOk.visibility = if (visible!!) View.VISIBLE else View.GONE
            ivShare.visibility = if (!visible) View.GONE else View.VISIBLE
        }
    }

    /**
     * Matches the exact localized resource strings, so text that differs from them in any way
     * falls through to green.
     */
    fun setStatusColor(status: String) {
        (binding as AlnoNorBinding).apply {
            tvStatus.setTextColor(ContextCompat.getColor(this@AlnoNorActivity, when {
                status == getString(R.string.receipt_message_process) -> R.color.colorTextOrange
                status == getString(R.string.receipt_message_failed) -> R.color.colorTextError
                else -> R.color.new_status_green
            }))
        }
    }

    /**
     * Returns the one lazily created builder, so settings applied through any call stay on it for
     * later calls.
     */
    fun createDialogBuilder(): AlertDialog.Builder {
        return dialogBuilderLazy.value
    }
}
