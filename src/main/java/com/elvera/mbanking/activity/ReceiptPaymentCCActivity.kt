/*
 * Shows the receipt of a credit-card payment decoded from the "result" intent extra and offers
 * save and share actions. initViews decodes the receipt, wires the OK and share buttons, then
 * builds an AlertDialog around a custom bottom-sheet layout whose save and share rows get their
 * own listeners. The date, time, names and amounts are copied into the bound views. Going back
 * always opens HomeActivity and finishes the rest of this task's affinity.
 */
package com.elvera.mbanking.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import m.i.a.w.payment.PaymentCCConfirmResponse
import com.elvera.mbanking.databinding.ActivityReceiptPaymentCcBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.listener.ReceiptDialogClickListener
import app.ui.listener.ReceiptDownloadClickListener
import app.ui.listener.ReceiptHomeClickListener
import app.ui.listener.ReceiptShareClickListener
import app.util3.AppHelper
import app.util3.DateFormats
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The lint suppression covers the bottom-sheet layout being inflated with a null parent below.
 */
@SuppressLint("InflateParams")
class ReceiptPaymentCCActivity : BaseViewBindingActivity<ActivityReceiptPaymentCcBinding>() {

    /**
     * Gson returns null for a null JSON string, so a missing "result" extra leaves this null and
     * none of the receipt fields are filled.
     */
    private var receipt: PaymentCCConfirmResponse? = null
    private val helper: AppHelper by lazy {
        AppHelper()
    }
    private val dialogBuilder by lazy {
        AlertDialog.Builder(this)
    }

    private val inflater by lazy { getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater }

    @JvmField var dialog: AlertDialog? = null

    /**
     * With a null parent the root's layout parameters are not applied, and the view gets its
     * sizing from the dialog it is placed in.
     */
    private val bottomSheetView: View by lazy {
        inflater.inflate(
            R.layout.custom_bottom_sheet_behavior,
            null,
        )
    }

    private val shareLayout: LinearLayout by lazy {
        // The row must exist in custom_bottom_sheet_behavior, otherwise the !! throws on first
        // access.
        bottomSheetView.findViewById<LinearLayout>(R.id.linearShare)!!
    }

    private val saveLayout: LinearLayout by lazy {
        bottomSheetView.findViewById<LinearLayout>(R.id.linearSimpan)!!
    }

    private val namePath: String by lazy {
        getString(R.string.name_path)
    }

    override fun createBinding(): ActivityReceiptPaymentCcBinding {
        return ActivityReceiptPaymentCcBinding.inflate(layoutInflater)
    }

    override fun initListeners() {

    }


    override fun onBackPressCallback() {
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        // finishAffinity also finishes the activities beneath this one in the same affinity, so
        // back does not return to the payment screens.
        finishAffinity()
    }

    override fun initViews(state: Bundle?) {
        // This replaces the VM policy with an empty one, so VM-level checks such as file URI
        // exposure stop reporting for the rest of the process.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        receipt = Gson().fromJson(
            intent.extras?.getString("result"), PaymentCCConfirmResponse::class.java
        )

        binding.btnOk.setOnClickListener(ReceiptHomeClickListener(this))
        binding.ivShare.setOnClickListener(ReceiptDialogClickListener(this))

        // The dialog is created only once here, and the share button's listener works with this
        // same instance through the public dialog field.
        dialogBuilder.setView(bottomSheetView)
        dialogBuilder.setCancelable(true)
        dialog = dialogBuilder.create()

        // A transparent window background leaves only the custom layout's own drawing visible
        // around its content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        saveLayout.setOnClickListener(ReceiptDownloadClickListener(this))
        shareLayout.setOnClickListener(ReceiptShareClickListener(this))

        receipt?.results?.let { payment ->
            // Convert the transfer date from the response format to the display format
            val formatTo = DateFormats.TRANSFER_DATE_AFTER_FORMAT
            val formatFrom = DateFormats.TRANSFER_DATE_BEFORE_FORMAT
            val trxDate = payment.trxDate
            // For example, a null or empty trxDate shows an empty string, a value matching
            // TRANSFER_DATE_BEFORE_FORMAT is reformatted to TRANSFER_DATE_AFTER_FORMAT, and a
            // value that fails to parse is shown unchanged.
            binding.tvTanggal.text = try {
                if (trxDate != null && trxDate.isNotEmpty()) {
                    val date: Date? = SimpleDateFormat(formatFrom).parse(trxDate)
                    val format = SimpleDateFormat(formatTo)
                    (if (date != null) format.format(date) else null).toString()
                } else {
                    ""
                }
            } catch (e: ParseException) {
                AppHelper.logError(e)
                // This point is reached only when parsing fails, so trxDate is non-null here.
                trxDate.toString()
            }
            binding.tvWaktu.text = tools.formatDateByPattern(payment.trxTime, "t")
            binding.tvNameCC.text = payment.beneficiaryName
            binding.tvNoCC.text = AppHelper.toMaskCC(payment.beneficiaryAccNo)
            binding.txtNominal.text = AppHelper.toRupiah(payment.trxAmount)
            binding.txtAdministrasi.text = AppHelper.toRupiah(payment.trxFee)
            binding.txtRef.text = payment.trxNo
            binding.txtMessage.text = payment.sourceMsg
            binding.txtTrfMethode.text = payment.trxType
        }

    }

    override fun onDestroy() {
        // helper is lazy, so if nothing touched it earlier, this call constructs an AppHelper just
        // to dismiss through it.
        helper.dismissDialog()
        super.onDestroy()
    }

    fun showActionButtons(isVisible: Boolean?) {
        // A null argument makes the !! throw; true shows both controls and false hides both
        // together.
        binding.btnOk.visibility = if (isVisible!!) View.VISIBLE else View.GONE
        binding.ivShare.visibility = if (!isVisible) View.GONE else View.VISIBLE
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }

}
