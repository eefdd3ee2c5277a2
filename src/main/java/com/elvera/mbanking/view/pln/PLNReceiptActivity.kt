/*
 * Shows the receipt for one transaction, with a status whose text and colour come from its status
 * code. initViews reads a JSON string from the "DATA" intent extra, fills the receipt views and
 * wires the check-status, share, copy and back actions. showBill fills the same views from a
 * PlnReceiptData. For status "85" it instead shows a retry dialog that calls
 * presenter.checkTrxStatus again. The status text written by applyStatus is shared state:
 * initViews and setProgressVisibility choose what to show by comparing that text with string
 * resources. Errors and messages are passed to runnables on the UI thread.
 */
package com.elvera.mbanking.view.pln

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.biller.model.BillerDetailProduct
import app.biller.model.PlnReceiptData
import app.biller.model.PlnReceiptResponse
import app.parse.ads.PrepaidRemoteSource
import com.elvera.mbanking.databinding.PlnReceiptBinding
import app.feature.listener.RequestStatus
import app.banking.pln.view.actions.PlnInquiryView
import app.banking.pln.view.actions.PlnReceiptCloseClick
import app.banking.pln.view.actions.PlnReceiptCopyClick
import app.banking.pln.view.actions.PlnReceiptDialogClick
import app.banking.pln.view.actions.PlnReceiptStatusClick
import app.banking.pln.view.actions.ReceiptErrorMessageRunnable
import app.banking.pln.view.actions.ReceiptErrorRunnable
import app.mobile.core.format.hide
import app.mobile.core.format.show
import app.prepaid2.TrxContract
import app.prepaid2.TrxPresenter
import app.ui.listener.BaseViewBindingActivity
import app.util3.AppHelper
import app.util3.DebouncedClickListener
import app.util3.RealmHelper
import com.google.gson.Gson
import com.elvera.mbanking.R
import org.json.JSONObject
import java.text.SimpleDateFormat

/**
 * The lint suppressions cover the SimpleDateFormat patterns built without a locale and the text
 * joined by string concatenation in setText calls.
 */
@SuppressLint("SimpleDateFormat", "SetTextI18n")
class PLNReceiptActivity : BaseViewBindingActivity<PlnReceiptBinding>(), PlnInquiryView{

    /**
     * Built on first access and passed this activity as its view, so only callers that reach
     * presenter create it. Its data source wraps a Realm opened on the application context.
     */
    private val presenter: TrxContract by lazy {
        TrxPresenter(
                this,
                PrepaidRemoteSource(
                        RealmHelper(
                                RealmHelper.openRealm(applicationContext)
                        )
                )
        )
    }


    /**
     * Closes the open dialog first. The non-null cast throws if results is null or is not a
     * PlnReceiptData.
     */
    override fun showBill(item: PlnReceiptResponse) {
        preferenceHelper.dismissDialog()
        val data = item.results!! as PlnReceiptData
        // Status "85" only shows the pending dialog and returns early, so the receipt views keep
        // what they showed before.
        if(data.statusCode == "85"){
            val builder = AlertDialog.Builder(this)
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val sukses = inflater.inflate(R.layout.alert_global_failed, null, false)
            val top = sukses.findViewById<RelativeLayout>(R.id.alert_top_section)
            val btn = sukses.findViewById<Button>(R.id.btnRetry)
            val cancel = sukses.findViewById<ImageView>(R.id.imgClose)
            val img = sukses.findViewById<ImageView>(R.id.imgIcon)
            val pesan = sukses.findViewById<TextView>(R.id.txt_message)
            val txTitle = sukses.findViewById<TextView>(R.id.txtTitle)
            // First view the layout lacks, in declaration order
            val missingId = when {
                top == null -> R.id.alert_top_section
                btn == null -> R.id.btnRetry
                cancel == null -> R.id.imgClose
                img == null -> R.id.imgIcon
                pesan == null -> R.id.txt_message
                txTitle == null -> R.id.txtTitle
                else -> 0
            }
            // Fails with the resource name of the first missing view, so a layout mismatch shows
            // up here with a readable message rather than as a later null access.
            if (missingId != 0) {
                throw NullPointerException("Missing required view with ID: " + sukses.resources.getResourceName(missingId))
            }

            builder.setView(sukses)
            val titlePending = getString(R.string.transaction_pending)
            val pendingDesc = getString(R.string.transaction_pending_desc)
            val tryAgain = getString(R.string.try_again)
            // Reuses the failure layout with pending text. The retry button is shown and the close
            // icon is hidden, so the dialog offers retry as its only button.
            txTitle.text = titlePending
            pesan.text = pendingDesc
            btn.text = tryAgain
            btn.visibility = View.VISIBLE
            cancel.visibility = View.GONE

            // The dialog is created before the listener is attached so the click handler can
            // dismiss it.
            val dialog = builder.create()
            btn.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View?) {
                    preferenceHelper.showLoading(this@PLNReceiptActivity)

                    // The loading indicator is shown first. The non-null assertion throws if trxNo
                    // is null.
                    presenter.checkTrxStatus(data.trxNo!!)

                    dialog.dismiss()
                }
            })

            // Makes the window background transparent so only the inflated layout's own background
            // shows.
            dialog.window?.let{ it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
            dialog.show()
            return
        }
        // "00" shows the token and hides check-status, "42" hides both, and any other code shows
        // check-status. Because of the early return, "85" never reaches this branch.
        when(data.statusCode) {
            "00" -> {
                binding.llPlnToken.show()
                binding.btnCheckStatus.hide()
            }
            "42" -> {
                binding.llPlnToken.hide()
                binding.btnCheckStatus.hide()
            }
            else -> {
                binding.llPlnToken.hide()
                binding.btnCheckStatus.show()

            }
        }
        binding.tvToken.text = data.detailProducts?.token
        // getStatusText maps the code to a display string. The assertion throws if statusCode is
        // null.
        val status = getStatusText(data.statusCode!!)
        // Apply status text and its color
        applyStatus(status, binding.txtStatus)
        // trxDate is split on single spaces. A value of the form "yyyy-MM-dd HH:mm:ss" gives date
        // and hour. A value without a space gives one part, so both are empty and parse("") then
        // throws ParseException.
        val time = data.trxDate?.split(" ".toRegex())?.toTypedArray()
        val date = if (time!!.size > 1) {
            time[0]
        } else {
            ""
        }
        val hour = if (time.size > 1) {
            time[1]
        } else {
            ""
        }
        // Re-renders the date part from yyyy-MM-dd as day, full month name and year in the default
        // locale. The time part is shown unchanged.
        val c = SimpleDateFormat("yyyy-MM-dd")
        val myDate = c.parse(date)
        val h = SimpleDateFormat("dd MMMM yyyy")
        binding.txtTanggal.text = h.format(myDate)
        binding.txtWaktu.text = hour

        binding.tvMeterNumber.text = AppHelper.formatCardNumber(data.customerNo)
        binding.tvCustName.text = AppHelper.maskName(data.beneficiaryName)
        // If segmentation or power is null, String concatenation writes the literal "null" into
        // the tariff text.
        binding.tvTariff.text =
            data.detailProducts?.segmentation + "/" + data.detailProducts?.power + " VA"
        binding.tvKwh.text = data.detailProducts?.kwh

        // Amount and fee both go through the same formatter.
        binding.tvTotalPayment.text =
            AppHelper.formatRupiahPrefixed(data.trxAmount)
        binding.tvAdministration.text =
            AppHelper.formatRupiahPrefixed(data.trxFee)
        binding.tvRefNo.text = data.trxNo
    }

    override fun createBinding(): PlnReceiptBinding = getLayoutBinding()

    /**
     * Inflates the layout by hand and checks every view the binding needs before binding, with the
     * same first-missing-view check as the dialog. The root must be a ScrollView, or the cast
     * throws ClassCastException.
     */
    fun getLayoutBinding(): PlnReceiptBinding {
        val view = layoutInflater.inflate(R.layout.activity_receipt_pln, null, false)
        val btnCheckStatus = view.findViewById<Button>(R.id.btn_check_status)
        val ivBack = view.findViewById<AppCompatImageView>(R.id.iv_back)
        val ivShare = view.findViewById<ImageView>(R.id.iv_share)
        val linearContent = view.findViewById<LinearLayout>(R.id.linearContent)
        val linearDetail = view.findViewById<LinearLayout>(R.id.linearDetail)
        val llPlnToken = view.findViewById<LinearLayout>(R.id.ll_pln_token)
        val tvAdministration = view.findViewById<TextView>(R.id.tv_administration)
        val tvCustName = view.findViewById<TextView>(R.id.tv_cust_name)
        val tvKwh = view.findViewById<TextView>(R.id.tv_kwh)
        val tvMeterNumber = view.findViewById<TextView>(R.id.tv_meter_number)
        val tvProductName = view.findViewById<TextView>(R.id.tv_product_name)
        val tvRefNo = view.findViewById<TextView>(R.id.tv_ref_no)
        val tvTariff = view.findViewById<TextView>(R.id.tv_tariff)
        val tvToken = view.findViewById<TextView>(R.id.tv_token)
        val tvTotalPayment = view.findViewById<TextView>(R.id.tv_total_payment)
        val txtStatus = view.findViewById<TextView>(R.id.txtStatus)
        val txtTanggal = view.findViewById<TextView>(R.id.txtTanggal)
        val txtWaktu = view.findViewById<TextView>(R.id.txtWaktu)
        // First view the layout lacks, in declaration order
        val missingId = when {
            btnCheckStatus == null -> R.id.btn_check_status
            ivBack == null -> R.id.iv_back
            ivShare == null -> R.id.iv_share
            linearContent == null -> R.id.linearContent
            linearDetail == null -> R.id.linearDetail
            llPlnToken == null -> R.id.ll_pln_token
            tvAdministration == null -> R.id.tv_administration
            tvCustName == null -> R.id.tv_cust_name
            tvKwh == null -> R.id.tv_kwh
            tvMeterNumber == null -> R.id.tv_meter_number
            tvProductName == null -> R.id.tv_product_name
            tvRefNo == null -> R.id.tv_ref_no
            tvTariff == null -> R.id.tv_tariff
            tvToken == null -> R.id.tv_token
            tvTotalPayment == null -> R.id.tv_total_payment
            txtStatus == null -> R.id.txtStatus
            txtTanggal == null -> R.id.txtTanggal
            txtWaktu == null -> R.id.txtWaktu
            else -> 0
        }
        if (missingId != 0) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        val scrollView = view as ScrollView
        return PlnReceiptBinding.bind(scrollView)
    }

    /**
     * Each getString throws JSONException if its key is absent, and JSONObject throws if the extra
     * is missing or is not valid JSON.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // A VmPolicy built with nothing enabled replaces the current one, so no VM-level
        // StrictMode checks are active after this line.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        // --- Read incoming intent ---
        val intent = intent.getStringExtra("DATA")
        val data = JSONObject(intent)

        val status = data.getString("statuscd")
        val statusText = getStatusText(status)
        val trxDate = data.getString("trxdate")
        val customerNo = data.getString("customerno")
        val trxAmount = data.getString("trxamount")
        val trxFee = data.getString("trxfee")
        val trxNo = data.getString("trxno")
        val benefBname = data.getString("beneficiaryname")
        // The detailproducts field holds a nested JSON string parsed by Gson. Any failure falls
        // back to an empty BillerDetailProduct, so the receipt still renders with blank product
        // fields.
        val detailProduct: BillerDetailProduct = try {
            Gson().fromJson(
                data.getString("detailproducts"),
                BillerDetailProduct::class.java
            )
        } catch (e: Exception) {
            val fallback = BillerDetailProduct()
            val message = "initView: $e"
            fallback
        }
        applyStatus(statusText, binding.txtStatus)

        // This compares display text rather than the code, so it follows getStatusText: "85" shows
        // check-status, "42" hides both, and every other code shows the token. This differs from
        // showBill, where only "00" shows the token.
        if(statusText == getString(R.string.receipt_message_process)){
            binding.llPlnToken.hide()
            binding.btnCheckStatus.show()
        } else if(statusText == getString(R.string.receipt_message_failed)){
            binding.llPlnToken.hide()
            binding.btnCheckStatus.hide()
        } else {
            binding.llPlnToken.show()
            binding.btnCheckStatus.hide()

        }
        // Same date and time split as in showBill, with the same result when there is no space.
        val time = trxDate.split(" ".toRegex()).toTypedArray()
        val date = if (time.size > 1) {
            time[0]
        } else {
            ""
        }
        val hour = if (time.size > 1) {
            time[1]
        } else {
            ""
        }
        val c = SimpleDateFormat("yyyy-MM-dd")
        val myDate = c.parse(date)
        val h = SimpleDateFormat("dd MMMM yyyy")
        binding.txtTanggal.text = h.format(myDate)
        binding.txtWaktu.text = hour
            binding.tvToken.text = detailProduct.token
            binding.tvMeterNumber.text = AppHelper.formatCardNumber(customerNo)
            // An empty beneficiary name is shown as "-" instead of being masked.
            binding.tvCustName.text = if(benefBname == null || benefBname.isEmpty()) "-" else AppHelper.maskName(benefBname)
            binding.tvTariff.text =
                detailProduct.segmentation + "/" + detailProduct.power + " VA"
            val kwh = detailProduct.kwh
            // A missing or empty kWh value is shown as "-".
            binding.tvKwh.text = if(kwh.isNullOrEmpty()) "-" else kwh
            binding.tvTotalPayment.text = AppHelper.formatRupiahPrefixed(trxAmount)
            binding.tvAdministration.text =
                AppHelper.formatRupiahPrefixed(trxFee)

            binding.tvRefNo.text = trxNo

        // The check-status action gets the transaction number read from the intent.
        binding.btnCheckStatus.setOnClickListener(
            PlnReceiptStatusClick(
                this,
                trxNo
            )
        )


        // Share, copy-token and back each get an action object that holds this activity.
        binding.ivShare.setOnClickListener(PlnReceiptDialogClick(this))
        binding.tvToken.setOnClickListener(PlnReceiptCopyClick(this))
        binding.ivBack.setOnClickListener(PlnReceiptCloseClick(this))
    }

    /**
     * Left empty because initViews attaches all listeners.
     */
    override fun initListeners() {

    }

    /** [setProgressVisibility] under the name the receipt's save and share actions call. */
    fun setLoading(isSuccess: Boolean) = setProgressVisibility(isSuccess)

    /** [presenter] as the lazy the check-status action reads. */
    val trxContractLazy: Lazy<TrxContract> get() = lazyOf(presenter)

    /**
     * Passing false hides share. Passing true shows it again. Check-status is toggled the same way
     * only when the status text equals receipt_message_progress, so in any other state it keeps
     * its visibility.
     */
    fun setProgressVisibility(isSuccess: Boolean) {
        val isProcess = (binding.txtStatus.text ==
                getString(R.string.receipt_message_progress))
        if (isProcess) {
            binding.btnCheckStatus.visibility = if (isSuccess) View.VISIBLE else View.GONE
        }
        binding.ivShare.visibility = if (isSuccess) View.VISIBLE else View.GONE
    }

    /**
     * Posts to the UI thread, so the runnable touches views safely whatever thread this was called
     * on.
     */
    override fun onError(
        error: Throwable,
        requestType: RequestStatus
    ) {
        runOnUiThread(
            ReceiptErrorRunnable(
                this,
                error
            )
        )
    }

    /**
     * Same as onError, but passes the message text instead of the throwable.
     */
    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        runOnUiThread(
            ReceiptErrorMessageRunnable(
                this,
                errorMessage
            )
        )
    }

    /**
     * Writes the text and picks the colour by comparing it with the process and failed strings.
     * Any other text, including success, is shown green.
     */
    fun applyStatus(status: String, view: TextView) {
        view.text = status
        val color = when {
            status == getString(R.string.receipt_message_process) ->
                ContextCompat.getColor(
                    this,
                    R.color.colorIcon6
                )

            status == getString(R.string.receipt_message_failed) ->
                ContextCompat.getColor(
                    this,
                    R.color.colorTextError
                )

            else ->
                ContextCompat.getColor(
                    this,
                    R.color.new_status_green
                )
        }
        view.setTextColor(color)
    }

    /**
     * Closes any open dialog from the helper before the activity is torn down.
     */
    override fun onDestroy() {
        preferenceHelper.dismissDialog()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Any code other than "85" and "42", including "00" and unknown codes, is shown as success.
     */
    fun getStatusText(status: String): String {
        return when (status) {
            "85" -> getString(R.string.receipt_message_process)
            "42" -> getString(R.string.receipt_message_failed)
            else -> getString(R.string.receipt_message_success)
        }
    }
}
