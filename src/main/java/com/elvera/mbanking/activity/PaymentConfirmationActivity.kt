/*
 * Shows the confirmation screen for a credit card payment and submits that payment once the user
 * enters a PIN. initViews reads the inquiry result, the amount, the source account name and the
 * product name from the intent extras. It fills the summary, reformats the due date and adds the
 * fee to the total. The submit button opens a PinInputSheet, whose onPinEntered callback builds
 * the payment JSON from the inquiry fields, decrypted stored values and the PIN, then encrypts it
 * and posts it with a bearer token. The back handler and the receipt link depend on the success
 * view's visibility and on receiptData.
 */
package com.elvera.mbanking.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.restfulapi.URL
import com.elvera.mbanking.view.dashboard.HomeActivity
import m.i.a.w.payment.PaymentCCConfirmResponse
import m.i.a.w.payment.PaymentCCResponseInq
import com.elvera.mbanking.databinding.ActivityPaymentConfirmationBinding
import app.ui.binding.SuccessDialogBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.listener.ExpandToggleClickListener
import app.ui.listener.PaymentResponseListener
import app.ui.sheet.PinInputSheet
import app.util.AppUtils
import app.util3.AppHelper
import app.util3.RealmHelper
import org.json.JSONException
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * The suppression covers inflating layouts with a null parent, as createBinding and pinView both
 * do.
 */
@SuppressLint("InflateParams")
class PaymentConfirmationActivity : BaseViewBindingActivity<ViewBinding>(), View.OnClickListener , PinInputSheet.Listener {

    /**
     * The builder is lazy because the activity must exist before it can serve as the dialog's
     * context.
     */
    private val dialogBuilder by lazy { AlertDialog.Builder(this) }
    val pinDialogBuilder: AlertDialog.Builder get() = dialogBuilder
    private val inflaterService by lazy { getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater }
    private val pinView by lazy { inflaterService.inflate(R.layout.alert_input_pin, null) }
    /**
     * Realm is opened only on the first realmHelper access; initViews and onPinEntered read
     * decrypted values through it.
     */
    private val secureStoreContext by lazy { RealmHelper.openRealm(applicationContext) }
    private val securePrefs by lazy { RealmHelper(secureStoreContext) }
    val realmHelper: RealmHelper get() = securePrefs
    private lateinit var dialog:AlertDialog
    private var sourceAccName: String = ""
    private var payAmount: String = ""
    private var transferResult: PaymentCCResponseInq? = null
    /**
     * amount and fee are parsed in initViews and stay 0 if parsing fails.
     */
    private var amount = INITIAL_VALUE
    private var fee = INITIAL_VALUE
    companion object {
        private const val INITIAL_VALUE = 0
    }
    var receiptData: PaymentCCConfirmResponse? = null

    /**
     * Because this is lazy, the transaction number is generated once per activity, so every PIN
     * submission from this screen sends the same trxno.
     */
    private val trxNumberProvider by lazy { preferenceHelper.generateTrxNo() }


    /**
     * finishAffinity also closes the activities beneath this one in the task, so the user cannot
     * go back into the completed payment flow.
     */
    override fun onBackPressCallback() {
        // Once the success view is shown, going back returns to the home screen
        if ((binding as ActivityPaymentConfirmationBinding).viewSuccess.root.visibility == View.VISIBLE) {
            startActivity(Intent(this, HomeActivity::class.java))
            finishAffinity()
        } else {
            super.onBackPressCallback()
        }
    }

    override fun createBinding(): ViewBinding {
        val rootView = layoutInflater.inflate(R.layout.activity_payment_confirmation, null, false)
        return ActivityPaymentConfirmationBinding.bind(rootView)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val intent = intent.extras
        transferResult = AppUtils.parseJson(intent?.getString("result"), PaymentCCResponseInq::class.java)
        // Kotlin's toString on a null String gives the text "null", so a missing extra turns into
        // "null" here; it then fails toInt below and the exception is caught.
        payAmount = intent?.getString("pay_amount").toString()
        sourceAccName = intent?.getString("sourceaccname").toString()
        val accProdName = intent?.getString("acc_prod_name")
        val formattedPayAmount = AppHelper.formatIdr(payAmount)
        val viewBinding = binding as ActivityPaymentConfirmationBinding

        // The beneficiary's name and card number are masked before display.
        viewBinding.tvCustomerName.text = AppHelper.maskName(transferResult?.results?.beneficiaryName)
        viewBinding.tvCustomerNumber.text = AppHelper.maskCardNumber(transferResult?.results?.beneficiaryAccNo)
        AppUtils.appendAndSetText(transferResult?.results?.trxFee, AppUtils.newBuilder("IDR "), viewBinding.tvFee)
        viewBinding.txtRekeningDari.text = transferResult?.results?.sourceAccNo

        // Converts the "dd/MM/yyyy" due date to "dd MMM yyyy", with the month name taken from the
        // default locale; if parsing fails, the raw string is shown unchanged.
        var dueDate = transferResult?.results?.paymentDueDate
        try {
            if (!dueDate.isNullOrEmpty()) {
                val originalFormat = SimpleDateFormat("dd/MM/yyyy")
                val newFormat = SimpleDateFormat("dd MMM yyyy")
                val convertDate = originalFormat.parse(dueDate)
                dueDate = newFormat.format(convertDate!!)
            }
        } catch (e1: ParseException) {
            e1.printStackTrace()
        }
        viewBinding.tvDate.text = dueDate
        viewBinding.tvNominal.text = "IDR $formattedPayAmount"
        viewBinding.txtNasabahDari.text = realmHelper.getDecryptedPref("NamaNasabah")
        viewBinding.txtBankDari.text = accProdName

        // Example: payAmount "150000" and trxFee "6500" give a total of formatIdr("156500"). A
        // null or "0" fee shows the formatted amount alone. If a value is non-numeric or outside
        // Int range, tvTotalPayment keeps its layout text.
        try {
            amount = payAmount.toInt()
            val feeFromResult = transferResult?.results?.trxFee
            fee = feeFromResult?.toInt() ?: INITIAL_VALUE
            if (fee > 0) {
                viewBinding.tvTotalPayment.text = AppHelper.formatIdr((amount + fee).toString())
            } else {
                viewBinding.tvTotalPayment.text = formattedPayAmount
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        viewBinding.txtTitle.text = getString(R.string.konfirmasi)

        // The PIN dialog is built here, but submitting goes through PinInputSheet.
        pinDialogBuilder.setView(pinView)
        pinDialogBuilder.setCancelable(true)
        dialog = pinDialogBuilder.create()

        // The dialog's window is only available after create(), so the window color is set after
        // that call.
        val window = dialog.window
        AppUtils.setWindowColor(window, Color.TRANSPARENT)
        viewBinding.ivCustomerDetail.setOnClickListener(ExpandToggleClickListener(viewBinding))
    }

    override fun initListeners() {
        val viewBinding = binding as ActivityPaymentConfirmationBinding
        viewBinding.imgBack.setOnClickListener(this)
        viewBinding.btnSubmit.setOnClickListener(this)
        viewBinding.viewSuccess.ivClose.setOnClickListener(this)
        viewBinding.viewSuccess.linSeeReceipt.setOnClickListener(this)
    }

    private fun onPaymentConfirmation() {
        val sheet = PinInputSheet("")
        sheet.show(supportFragmentManager).setListener(this)
    }

    override fun onClick(view: View) {
        when(view.id) {
            // Unlike the success screen's close button, imgBack only finishes this activity.
            R.id.imgBack -> finish()
            R.id.iv_close -> {
                startActivity(Intent(this,HomeActivity::class.java))
                finishAffinity()
            }
            R.id.lin_see_receipt -> {
                val intent = Intent(this,ReceiptPaymentCCActivity::class.java)
                // receiptData is passed under the same "result" key this screen reads its own
                // input from.
                intent.putExtra("result",com.google.gson.Gson().toJson(receiptData))
                startActivity(intent)
            }
            R.id.btnSubmit -> onPaymentConfirmation()
        }
    }

    override fun onClose() {
    }

    /**
     * The loading indicator appears before the request is built. Any inquiry field that is null
     * when the activity starts is sent through filterInput as null.
     */
    override fun onPinEntered(pin: String) {
        preferenceHelper.showLoading(this)
        val p318 = realmHelper.getDecryptedPref("c318")
        val beneficiaryAccNo = transferResult?.results?.beneficiaryAccNo
        val beneficiaryName = transferResult?.results?.beneficiaryName
        val beneficiaryBank = transferResult?.results?.beneficiaryBank
        val sourceAccNo = transferResult?.results?.sourceAccNo
        val trxFee = transferResult?.results?.trxFee
        val trxFeeType = transferResult?.results?.trxFeeType
        val stored6d24 = realmHelper.getDecryptedPref("6d24")

        val jsonObject = JSONObject()
        // If put throws, the exception is recorded and encryption and sending still go ahead with
        // the fields already added.
        try {
            jsonObject.put("c318", AppHelper.filterInput(p318, "string"))
            jsonObject.put("beneficiaryaccno", AppHelper.filterInput(beneficiaryAccNo, "string"))
            jsonObject.put("beneficiaryname", AppHelper.filterInput(beneficiaryName, "string"))
            jsonObject.put("beneficiarybank", AppHelper.filterInput(beneficiaryBank, "string"))
            jsonObject.put("beneficiarybic", AppHelper.filterInput("EXMPIDJA", "string"))
            jsonObject.put("sourceaccno", AppHelper.filterInput(sourceAccNo, "string"))
            jsonObject.put("sourceaccname", AppHelper.filterInput(sourceAccName, "string"))
            jsonObject.put("sourcemsg", AppHelper.filterInput("CC PYM", "string"))
            jsonObject.put("trxamount", AppHelper.filterInput(payAmount, "string"))
            jsonObject.put("trxfee", AppHelper.filterInput(trxFee, "string"))
            jsonObject.put("trxfeetype", AppHelper.filterInput(trxFeeType, "string"))
            jsonObject.put("trxno", AppHelper.filterInput(trxNumberProvider, "string"))
            jsonObject.put("6d24", AppHelper.filterInput(stored6d24, "string"))
            jsonObject.put("67ae", AppHelper.filterInput(pin, "string"))
        } catch (e: JSONException) {
            AppHelper.recordException(e)
        }

        // The whole payload is encrypted before it becomes the request body.
        val dataSend = AppHelper.encryptJson(jsonObject)

        val request = AppUtils.createPair(URL.CC_PAYMENT, "Host", "MBANKING")
        // The Authorization value is "Bearer " followed by a decrypted stored value.
        request.addHeaders("Authorization", AppUtils.newBuilder("Bearer ").append(realmHelper.getDecryptedPref("363a")).toString())
        request.addJSONObjectBody(dataSend)
        // Request priority and HTTP client are set directly on the builder's fields
        request.setPriority(com.androidnetworking.common.Priority.HIGH)
        request.setOkHttpClient(AppHelper.createLongHttpClient())
        // The request runs asynchronously, and PaymentResponseListener gets this activity to
        // report the outcome to.
        request.build().getAsJSONObject(PaymentResponseListener(this))
        jsonObject.toString()
    }
}
