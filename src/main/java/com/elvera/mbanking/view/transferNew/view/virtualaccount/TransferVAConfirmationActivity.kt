/*
 * Shows the confirmation step of a virtual-account transfer and hands the confirmed transfer on to
 * a PIN sheet. The intent built by createIntent carries the inquiry JSON and display strings,
 * which initViews writes into the layout, deriving the total from the shown nominal and fee.
 * initListeners wires the detail toggle and the confirm button, which opens PinInputSheet with a
 * PinConfirmListener holding this activity and the parsed inquiry. As TransferView, the activity
 * reacts to showAccountDetail by opening the success screen, and to onError and to onMessage by
 * routing back to HomeActivity.
 */
package com.elvera.mbanking.view.transferNew.view.virtualaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.billing.model.ResultListResponse
import app.billing.model.VirtualAccountInquiryResult
import app.ui.listener.BaseViewBindingActivity
import app.model.SuccessScreenModel
import app.model.VATransferResponse
import app.feature.listener.RequestStatus
import app.transfer.inquiry.InquiryTrxResp
import app.transfer.inquiry.TransferHistoryResponseModel
import app.passcode.callbacks.TransferPresenter
import app.transfer.listener.TransferView
import app.transfer.virtualaccount.PinConfirmListener
import app.transfer.virtualaccount.TransferDetailToggleListener
import app.util3.AppHelper
import app.util3.RealmHelper
import app.ui.sheet.PinInputSheet
import app.format.formatBlank
import app.format.setClickListener
import app.format.setVisible
import app.util2.parseAmountToLong
import app.util2.parseDoubleAmount
import app.util2.replaceDelimitedPart
import app.util2.showErrorDialog
import app.util2.showMessageDialogDefaults
import app.util2.splitAndJoin
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.SuccessPaymentActivity
import com.elvera.mbanking.databinding.ActivityTransferVaconfirmationBinding
import com.elvera.mbanking.view.dashboard.HomeActivity
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class TransferVAConfirmationActivity : BaseViewBindingActivity<ViewBinding>(), TransferView {

    /**
     * Resolved from Koin on first access, so the Realm-backed helper is only fetched once
     * initViews reads the customer name.
     */
    val realmHelper by lazy { get<RealmHelper>() }

    /**
     * Resolved lazily from Koin with this activity passed as the construction parameter, so the
     * presenter can call back into the TransferView methods below.
     */
    val presenter by lazy {
        get<TransferPresenter> {
            parametersOf(this)
        }
    }

    override fun showBeneficiary(data: InquiryTrxResp) {

    }

    override fun showAccountDetail(data: VATransferResponse) {
        // The four resource strings label the success screen that this method opens.
        val successScreenModel = SuccessScreenModel(
            getString(R.string.metode_tf),
            getString(R.string.success_transfer_total),
            getString(R.string.success_transfer_title),
            getString(R.string.success_transfer_body)
        )
        // The response is serialized with Gson so it can travel as a plain string extra under
        // "result_json".
        val dataJson: String = Gson().toJson(data)
        // The nominal is read back from the displayed text, so it reflects whatever initViews
        // wrote into tvTransferNominal rather than the raw extra.
        val vaNominal = AppHelper.sanitizeData((binding as ActivityTransferVaconfirmationBinding).tvTransferNominal.text.toString(), "integer")
        val intent = Intent(this, SuccessPaymentActivity::class.java)
        intent.putExtra("result_json", dataJson)
        intent.putExtra("extra_success_model", successScreenModel)
        intent.putExtra("nominal", vaNominal)
        startActivity(intent)
    }

    override fun showTransferDetail(data: ResultListResponse) {

    }

    override fun showBankInfo(data: VirtualAccountInquiryResult) {

    }

    override fun showTransferHistory(data: List<TransferHistoryResponseModel>) {}

    override fun showMessage2(key: String) {

    }

    override fun createBinding(): ViewBinding = ActivityTransferVaconfirmationBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding as ActivityTransferVaconfirmationBinding) {
            val jsonVaInquiry = intent.getStringExtra(EXTRA_VA_INQUIRY)
            if (jsonVaInquiry != null) {
                val data = Gson().fromJson(jsonVaInquiry, VirtualAccountInquiryResult::class.java)
                try {
                    // The customer name comes from the Realm preference "NamaNasabah". If reading
                    // or reshaping it throws, the exception is swallowed and the label keeps its
                    // layout text.
                    tvAccountName.text = realmHelper.getPref("NamaNasabah").splitAndJoin().replaceDelimitedPart(" ") { it.lowercase() }
                } catch (e: Exception) {
                }
                try {
                    tvBillingName.text = data.getBillingName()?.splitAndJoin()?.replaceDelimitedPart(" ") { it.lowercase() }
                } catch (e: Exception) {
                }
                tvGoodsName.text = data.getGoodsName()
                // The fee is parsed as a double and then truncated by toLong before formatting, so
                // a parsed value of 2500.75 is shown as 2500. A null fee leaves the text null.
                tvAdministration.text = data.getTrxFee()?.parseDoubleAmount()?.toLong()?.formatBlank()
                tvTransferBill.text = data.getTrxAmt()?.parseDoubleAmount()?.toLong()?.formatBlank()
                // The bill row and its title are visible only when the payment method is exactly
                // "0". Any other value, including null, hides both.
                titleTransferBill.setVisible(data.getPaymentMethod() == "0")
                tvTransferBill.setVisible(data.getPaymentMethod() == "0")
            }

            val jsonAccProdName = intent.getStringExtra(EXTRA_ACC_PROD_NAME)
            if(jsonAccProdName != null){
                tvAccountType.text = jsonAccProdName
            }

            val jsonAccNum = intent.getStringExtra(EXTRA_ACC_NUM)
            if(jsonAccNum != null){
                tvAccountNumber.text = jsonAccNum
            }

            val jsonVaNum = intent.getStringExtra(EXTRA_VA_NUM)
            if(jsonVaNum != null){
                tvVaNumber.text = jsonVaNum
            }

            val jsonTrfAmount = intent.getStringExtra(EXTRA_TRF_AMOUNT)
            if(jsonTrfAmount != null){
                tvTransferNominal.text = jsonTrfAmount.parseDoubleAmount().toLong().formatBlank()
            }

            // The total is rebuilt from the two displayed strings, not from the extras. For
            // example, a nominal parsed as 100000 and a fee parsed as 2500 give 102500, which is
            // formatted again for display.
            val totalTransfer = tvTransferNominal.text.toString().parseAmountToLong() + tvAdministration.text.toString().parseAmountToLong()
            tvTotalTransfer.text = totalTransfer.formatBlank()

        }

    }

    override fun initListeners() {
        // The inquiry is parsed a second time here, because the value parsed in initViews is local
        // to that method.
        val data = Gson().fromJson(intent.getStringExtra(EXTRA_VA_INQUIRY), VirtualAccountInquiryResult::class.java)
        with(binding as ActivityTransferVaconfirmationBinding) {
            // The mutable boolean starts false and is shared with the toggle listener, so the
            // expanded state survives across clicks on the dropdown.
            val isExpand = Ref.BooleanRef()

            imgDropDown.setOnClickListener(
                TransferDetailToggleListener(
                    isExpand, this
                )
            )

            btnConfirmation.setClickListener {
                PinInputSheet().show(supportFragmentManager).setListener(PinConfirmListener(this@TransferVAConfirmationActivity,data))

            }
        }
    }

    companion object {
        const val NO_FLAG = 0
        private const val EXTRA_VA_INQUIRY = "extra_va_inquiry"
        private const val EXTRA_ACC_PROD_NAME = "extra_acc_prod_name"
        private const val EXTRA_ACC_NUM = "extra_acc_number"
        private const val EXTRA_VA_NUM = "extra_va_number"
        private const val EXTRA_TRF_AMOUNT = "extra_transfer_amount"

        /**
         * dataJson must be Gson JSON of VirtualAccountInquiryResult, because initViews and
         * initListeners both deserialize it as that type. The other four strings are shown as
         * given, except transferAmount, which is parsed and reformatted.
         */
        fun createIntent(context: Context, dataJson : String, accProdName : String, accNumber : String, vaNumber : String, transferAmount : String): Intent {
            val intent = Intent(context, TransferVAConfirmationActivity::class.java)
            intent.putExtra(EXTRA_VA_INQUIRY, dataJson)
            intent.putExtra(EXTRA_ACC_PROD_NAME, accProdName)
            intent.putExtra(EXTRA_ACC_NUM, accNumber)
            intent.putExtra(EXTRA_VA_NUM, vaNumber)
            intent.putExtra(EXTRA_TRF_AMOUNT, transferAmount)
            return intent
        }
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialog(tools, e) {
            // Back to the dashboard, reusing the existing instance
            val intent = Intent(this, HomeActivity::class.java)
            // CLEAR_TOP removes every activity above an existing HomeActivity, including this
            // screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }
    override fun showProgress() {
    }
    override fun showLoading()
    {
        tools.dismissDialog()
    }
    override fun hideLoading() {
        tools.showLoading(this)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        // Every status other than WRONG_PIN sends the user back to HomeActivity once the dialog's
        // callback runs.
        showMessageDialogDefaults(tools, errorMessage, requestType) {
            // A wrong PIN keeps the user here to try again
            if (requestType != RequestStatus.WRONG_PIN) {
                val intent = Intent(this, HomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }
        }
    }


}
