/*
 * Confirms a postpaid bill payment. The product, inquiry result and source account arrive as JSON
 * intent extras, are shown on screen, and the pay button opens a PIN sheet. The entered PIN and
 * the stored data are sent as one payment request through the injected presenter, which answers
 * through the view callbacks below. On success all three objects and the response are passed on as
 * JSON to the process screen. Messages and errors show a dialog whose callback usually returns to
 * the home screen.
 */
package com.elvera.mbanking.view.cyviZo

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.feature.listener.RequestStatus
import app.cyvizo.flow.CyviZoView
import app.cyvizo.flow.PostpaidDetailToggleListener
import app.cyvizo.model.InquiryResult
import app.cyvizo.model.PaymentResultResponse
import app.cyvizo.model.RequestPaymentCyviZo
import app.presenter.callbacks2.CyviZoPresenter
import app.format.setClickListener
import app.model.AccountDetail
import app.biller.model.BillerProductItem
import app.biller.model.BillerProviderItem
import app.biller.model.ProviderItem
import com.elvera.mbanking.databinding.ActivityConfirmationCyviZoBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.PinInputSheet
import app.util2.showErrorDialog
import app.util2.showMessageDialogDefaults
import app.util3.AppHelper
import app.util3.RealmHelper
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.text.ParseException
import java.text.SimpleDateFormat

class CyviZoConfirmationActivity : BaseViewBindingActivity<ActivityConfirmationCyviZoBinding>(),
    CyviZoView, PinInputSheet.Listener {

    val realmHelper by inject<RealmHelper>()
    /**
     * The presenter gets this activity as its Koin parameter, and its results come back through
     * this class's CyviZoView overrides.
     */
    private val paymentRepo by inject<CyviZoPresenter> { parametersOf(this) }

    /**
     * These three stay null until initViews parses the extras. showPaymentResult reads them with
     * !!, so each extra must have been supplied.
     */
    private var postpaidItem: BillerProductItem? = null
    private var dataInquiry: InquiryResult? = null
    private var dataTabungan: AccountDetail? = null


    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun createBinding(): ActivityConfirmationCyviZoBinding {
        return ActivityConfirmationCyviZoBinding.inflate(layoutInflater)
    }




    override fun initViews(savedInstanceState: Bundle?) {
        // Gson returns null for a null JSON string, so a missing extra leaves the field null, and
        // the safe calls below show empty or null-derived text.
        postpaidItem = Gson().fromJson(intent.getStringExtra("postpaid_item"), BillerProductItem::class.java)
        dataInquiry = Gson().fromJson(intent.getStringExtra("data_inquiry"), InquiryResult::class.java)
        dataTabungan = Gson().fromJson(intent.getStringExtra("data_tabungan"), AccountDetail::class.java)


        binding.apply {
            tvNasabahName.text = realmHelper.getPref("NamaNasabah")
            tvNasabahAccount.text = AppHelper.formatCardNumber(dataTabungan?.accNo)
            tvNasabahType.text = dataTabungan?.accProdName

            Glide.with(root.context)
                .load(postpaidItem?.logo)
                .placeholder(R.drawable.ic_motion_gray)
                .error(R.drawable.ic_motion_gray)
                .into(ivProductLogo)

            tvCustomerName.text = dataInquiry?.customerName
            tvCustomerAccount.text = dataInquiry?.customerId
            tvCustomerProduct.text = postpaidItem?.title

            // Shows the number of billing periods, so three periods show "3 " followed by the
            // month word.
            tvPeriod.text = "${dataInquiry?.period?.size} ${getString(R.string.bulan)}"

            // First billing period comes as yyyyMM; on a parse failure the raw value is shown
            var periodDateFormat = dataInquiry?.period?.firstOrNull()?.toString().orEmpty()
            try {
                if (periodDateFormat.isNotEmpty()) {
                    // For example, "202403" parses to March 2024 and is written back as full month
                    // name plus two-digit year. In an English default locale this gives "MARCH24"
                    // after the uppercase call.
                    val inputFormat = SimpleDateFormat("yyyyMM")
                    val convertedDate = inputFormat.parse(periodDateFormat)
                    val format = SimpleDateFormat("MMMMyy")
                    periodDateFormat = convertedDate?.let { format.format(it) }.toString()
                } else {
                    periodDateFormat = ""
                }
            } catch (e: ParseException) {
                // The failure is only recorded. periodDateFormat still holds the raw period
                // string, which is then shown.
                AppHelper.recordException(e)
            }
            tvBillPeriod.text = periodDateFormat.uppercase()

            tvBillAmount.text = AppHelper.formatRupiahPrefixed(dataInquiry?.amount)
            tvAdministrationFee.text = AppHelper.formatRupiahPrefixed(dataInquiry?.fee)
            tvTotalAmount.text = AppHelper.formatIdr(dataInquiry?.totalAmount)
        }
    }

    override fun initListeners() {
        with(binding){

            // The toggle listener gets the activity, so it can reach this screen's views.
            btnDetailPayment.setOnClickListener(PostpaidDetailToggleListener(this@CyviZoConfirmationActivity))

            btnPay.setClickListener {
                // The activity registers as the sheet's listener, so the typed PIN arrives in
                // onPinEntered and a dismissal arrives in onClose.
                PinInputSheet().show(supportFragmentManager).setListener(this@CyviZoConfirmationActivity)
            }
        }
    }



    override fun setLoading(isShow: Boolean) {
        if (isShow) tools.showLoading(this)
        else tools.dismissDialog()

    }

    /**
     * The inquiry and list callbacks do nothing here. This screen acts only on the payment result,
     * messages and errors.
     */
    override fun showProductList(list: List<BillerProviderItem>) {
    }

    override fun showCategories(sourceAccounts: List<AccountDetail>) {

    }

    override fun showInquiryResult(result: InquiryResult) {

    }

    override fun showPaymentResult(response: PaymentResultResponse) {
        // Uses the same three extra keys that initViews reads, plus data_payment, so the next
        // screen can parse them the same way.
        startActivity(Intent(this, CyviZoProcessActivity::class.java).apply {
            putExtra("postpaid_item", Gson().toJson(postpaidItem!!))
            putExtra("data_inquiry", Gson().toJson(dataInquiry!!))
            putExtra("data_tabungan", Gson().toJson(dataTabungan!!))
            putExtra("data_payment", Gson().toJson(response))
        })
    }

    override fun showBillers(listBiller: List<ProviderItem>) {

    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {

        // BLOCKED_ACCOUNT and WRONG_PIN keep the user on this screen, where the pay button can
        // open the PIN sheet again. Every other status goes home.
        var actionResponse = {
            if (requestType != RequestStatus.BLOCKED_ACCOUNT && requestType != RequestStatus.WRONG_PIN) {
                startActivity(
                    Intent(this, HomeActivity::class.java).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                )
            }
        }

        showMessageDialogDefaults(tools, errorMessage, requestType,
            onDismiss = actionResponse)

    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        // CLEAR_TOP together with SINGLE_TOP reuses an existing HomeActivity in the task and
        // finishes the activities above it, including this one.
        showErrorDialog(tools, e) {
            startActivity(
                Intent(this, HomeActivity::class.java)
                    .addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
            )

        }
    }

    override fun onPinEntered(pin: String) {
        // Each value goes through toString, so a missing inquiry or account field is sent as the
        // text "null". Only period keeps its nullable list form.
        with(paymentRepo) {
            // Arguments are positional and must keep the order RequestPaymentCyviZo
            // declares.
            requestPaymentStatus(
                RequestPaymentCyviZo(
                    pin,
                    realmHelper.getPref("6d24"),
                    realmHelper.getPref("c318"),
                    postpaidItem?.id.toString(),
                    dataTabungan?.accNo.toString(),
                    dataInquiry?.amount.toString(),
                    dataInquiry?.customerId.toString(),
                    dataInquiry?.customerName.toString(),
                    dataInquiry?.transactionId.toString(),
                    dataInquiry?.refNumber.toString(),
                    dataInquiry?.period
                )
            )
        }
    }

    /**
     * Closing the PIN sheet without a PIN sends no request and leaves the screen as it is.
     */
    override fun onClose() {}


}
