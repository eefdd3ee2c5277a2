/*
 * Shows a payment receipt read from a JSON intent extra, filling its labels with the formatted
 * date and time, customer, product, amounts, transaction id and a status whose text and colour
 * depend on the status code. createBinding inflates the layout, checks that every listed view
 * exists and then binds it. initViews builds the save/share dialog kept in shareDialog and fills
 * the fields. initListeners sends the submit button to the same home navigation as back and has
 * the share button open that dialog. setActionsVisible shows or hides both buttons together.
 */
package com.elvera.mbanking.view.zendevo

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.binding.BottomSheetBinding
import com.elvera.mbanking.databinding.ActivityReceiptPlayVisionBinding as ReceiptPlayVisionBinding
import app.format.click as clicks
import app.zendevo.listeners.ReceiptDownloadClickListener
import app.zendevo.listeners.ReceiptShareClickListener
import app.zendevo.listeners.SuccessPlayVisionModel
import app.util3.DateFormats
import app.util3.DateFormatter
import app.util3.formatRupiahPrefixed
import app.util.AppUtils
import app.util2.appendWibSuffix
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity

class ReceiptPlayVisionActivity : BaseViewBindingActivity<ViewBinding>() {

    companion object {
        const val NONE = 0
    }

    /**
     * Created in initViews and shown by the share button; it stays null until initViews runs, and
     * the safe call on the share button then does nothing.
     */
    var shareDialog: AlertDialog? = null

    override fun createBinding(): ViewBinding {
        // Inflated with no parent and not attached, so a missing view makes the lookups below
        // throw before anything is bound.
        val root = layoutInflater.inflate(R.layout.activity_receipt_play_vision, null, false)
        // Finds a view the layout must contain, or fails with the missing view's resource name
        fun <T : View> requiredView(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val btnShare = requiredView<ImageView>(R.id.btn_share)
        val btnSubmit = requiredView<Button>(R.id.btn_submit)
        val imgBrand = requiredView<AppCompatImageView>(R.id.img_brand)
        val layoutContent = requiredView<LinearLayout>(R.id.layout_content)
        val lblAmount = requiredView<TextView>(R.id.lbl_amount)
        val lblCustName = requiredView<TextView>(R.id.lbl_cust_name)
        val lblCustNumber = requiredView<TextView>(R.id.lbl_cust_number)
        val lblDate = requiredView<TextView>(R.id.lbl_date)
        val lblFee = requiredView<TextView>(R.id.lbl_fee)
        val lblMonth = requiredView<TextView>(R.id.lbl_month)
        val lblProductName = requiredView<TextView>(R.id.lbl_product_name)
        val lblStatus = requiredView<TextView>(R.id.lbl_status)
        val lblTime = requiredView<TextView>(R.id.lbl_time)
        val lblTransactionId = requiredView<TextView>(R.id.lbl_transaction_id)
        val tvAmount = requiredView<TextView>(R.id.tv_amount)
        val tvCustName = requiredView<TextView>(R.id.tv_cust_name)
        val tvCustNumber = requiredView<TextView>(R.id.tv_cust_number)
        val tvDate = requiredView<TextView>(R.id.tv_date)
        val tvFee = requiredView<TextView>(R.id.tv_fee)
        val tvMonth = requiredView<TextView>(R.id.tv_month)
        val tvProductName = requiredView<TextView>(R.id.tv_product_name)
        val tvStatus = requiredView<TextView>(R.id.tv_status)
        val tvTime = requiredView<TextView>(R.id.tv_time)
        val tvTransactionId = requiredView<TextView>(R.id.tv_transaction_id)

        // Binding happens only after every required view above has been found.
        return ReceiptPlayVisionBinding.bind(root)
    }

    override fun initViews(savedInstancesState: Bundle?) {
        // Replaces the process's VM policy with one built from a fresh builder with no checks
        // added.
        android.os.StrictMode.setVmPolicy(
            android.os.StrictMode.VmPolicy.Builder().build()
        )
        // Build custom bottom sheet dialog
        val builder = AlertDialog.Builder(this)
        val sheet = View.inflate(this, R.layout.custom_bottom_sheet_behavior, null)
        builder.setView(sheet)
        builder.setCancelable(true)
        shareDialog = builder.create()
        shareDialog?.window?.let { AppUtils.setWindowBackground(0, it) }
        val bsb = BottomSheetBinding.bind(sheet)
        // Both sheet buttons get listeners built with this activity, so saving and sharing act on
        // this screen.
        bsb.saveButton.setOnClickListener(ReceiptDownloadClickListener(this))
        bsb.shareButton.setOnClickListener(ReceiptShareClickListener(this))

        // Get data from intent
        val json = intent.getStringExtra("extra_play_vision_receipt")
        // With no extra, the fields keep whatever text the layout gives them.
        if (json != null) {
            // The cast assumes parseJson returns the model type; anything else throws
            // ClassCastException here.
            val data = AppUtils.parseJson(json, SuccessPlayVisionModel::class.java) as SuccessPlayVisionModel
            val b = binding as ReceiptPlayVisionBinding
            // Date & Time
            val dateStr = DateFormatter.formatDate(data.date, "dd MMMM yyyy", DateFormats.TRANSFER_DATE_BEFORE_FORMAT)
            b.tvDate.text = dateStr
            // The time is converted from the BEFORE to the AFTER time format, and the result then
            // goes through appendWibSuffix.
            val timeStr = DateFormatter.formatDate(data.time, DateFormats.TRANSFER_TIME_AFTER_FORMAT, DateFormats.TRANSFER_TIME_BEFORE_FORMAT).appendWibSuffix()
            b.tvTime.text = timeStr
            // Customer
            b.tvCustNumber.text = data.customerId
            b.tvCustName.text = data.customerName
            // Product
            b.tvProductName.text = data.productTitle
            b.tvMonth.text = data.period
            // Amount & fee
            b.tvAmount.text = data.nominal.formatRupiahPrefixed()
            b.tvFee.text = data.admin.formatRupiahPrefixed()
            // TransactionId

            b.tvTransactionId.text = data.transactionId
            // Status
            b.tvStatus.apply {
                // A status code of exactly "85" picks the pending text; any other value, including
                // null, picks the success text.
                text = if(data?.statusCode== "85"){
                    getString(R.string.receipt_message_pending)
                }else{
                    getString(R.string.receipt_message_success)
                }
                // The colour uses the same check as the text, so pending is orange and everything
                // else green.
                setTextColor(ContextCompat.getColor(this@ReceiptPlayVisionActivity, if(data?.statusCode== "85") R.color.colorTextOrange else R.color.new_status_green))
            }
        }

    }

    /**
     * Opens HomeActivity, then finishes this activity and every activity below it with the same
     * affinity, so back cannot return to the receipt.
     */
    override fun onBackPressCallback() {
        startActivity(Intent(this, HomeActivity::class.java))
        finishAffinity()
    }

    /**
     * A null argument throws at the !! check; true shows both buttons, false sets them to GONE so
     * they take no space.
     */
    fun setActionsVisible(visible: Boolean?) {
        (binding as ReceiptPlayVisionBinding).let {
            it.btnSubmit.visibility = if (visible!!) View.VISIBLE else View.GONE
            it.btnShare.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun initListeners() {
        (binding as ReceiptPlayVisionBinding).let {
            // Submit reuses the back behaviour and goes home.
            it.btnSubmit.clicks { onBackPressCallback() }
            it.btnShare.clicks { shareDialog?.show() }
        }
    }
}
