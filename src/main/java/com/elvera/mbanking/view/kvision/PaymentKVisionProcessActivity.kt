/*
 * Shows the outcome screen for a top-up payment, using success and pending flags plus
 * JSON-serialized payment and inquiry results passed in the launching intent. initViews fills the
 * summary and detail fields, plays a transition animation and, 1.5 seconds later, posts a task
 * that receives this activity. onSuccessShown then sets the title, subtitle, button label and
 * checklist animation for either the success or the pending case. Saving a favorite opens a sheet
 * wired to BillerSelectListener; a successful add shows a confirmation sheet, and closing it calls
 * markAsFavorite. Close, back and see-receipt each start a new screen and call finishAffinity, so
 * this payment flow is dropped from the back stack.
 */
package com.elvera.mbanking.view.kvision

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.PaymentProcessBinding
import app.ui.sheet.InfoBottomSheet
import app.ui.sheet.GlobalErrorSheet
import app.ui.sheet.AddFavoriteSheet2
import app.format.click
import app.format.disable
import app.util3.AppHelper
import app.util3.DateFormatter
import app.util3.DebouncedClickListener
import app.util3.RealmHelper
import app.util2.appendWibSuffix
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import app.kvision.payment.actions.BillerSelectListener
import app.kvision.payment.actions.PaymentDetailExpandListener
import app.kvision.payment.actions.PaymentSuccessShowTask
import app.kvision.payment.actions.PaymentSuccessHideTask
import app.payment.kvision.model.DataPaymentResult
import app.payment.kvision.model.DataTopUpInquiryResult
import app.payment.kvision.model.DataReceiptKVision
import app.feature.listener.RequestStatus
import favorites.model.FavoriteAddResponseModel
import favorites.model.FavoriteDeleteResponseModel
import favorites.model.FavoriteUpdateResponseModel
import app.transfer.inquiry.FavoriteListWithBankList
import app.billing.model.FavoriteResponseResult
import bill.payment.model.FavoriteListWithBillMenu
import app.favorite2.FavoriteContract
import favorites.callback.FavoriteListener
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Also acts as the FavoriteListener for the favorite-saving flow; only showAddResult, setLoading,
 * onError and onMessage do anything here.
 */
class PaymentKVisionProcessActivity : BaseViewBindingActivity<ViewBinding>(), FavoriteListener {

    var isFavorite = false
    /**
     * Kept as a plain Java field with no getter or setter, so code outside this class can read and
     * write it directly.
     */
    @JvmField var isDetailExpanded = false
    /**
     * The initial true only holds until initViews runs; a missing IS_SUCCESS extra then reads as
     * false, which takes the pending path.
     */
    private var isSuccess = true
    private var isPending = false
    var paymentResult = DataPaymentResult()
    private var inquiryResult = DataTopUpInquiryResult()

    /**
     * Koin resolves this on first access and passes this activity as the parameter to its
     * definition.
     */
    val sessionService: FavoriteContract by inject { parametersOf(this) }
    val toolsService: RealmHelper by inject()

    override fun createBinding(): ViewBinding {
        return PaymentProcessBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        isSuccess = intent.getBooleanExtra("IS_SUCCESS", false)
        isPending = intent.getBooleanExtra("IS_PENDING", false)
        // Both results arrive as JSON strings from the previous screen and are parsed here with
        // Gson.
        paymentResult = Gson().fromJson(intent.getStringExtra("DATA_PAY"), DataPaymentResult::class.java)
        inquiryResult = Gson().fromJson(intent.getStringExtra("DATA_INQ"), DataTopUpInquiryResult::class.java)

        val binding = binding as PaymentProcessBinding

        // Passing 0 for both animations turns off the window transition, so the Lottie transition
        // below is the only animation the user sees.
        overridePendingTransition(0, 0)
        if(isSuccess){
            binding.animationTransitionPending.setAnimation(R.raw.transition_yellow)
            binding.animationTransitionPending.playAnimation()
            // The task runs 1500 ms later on the view's message queue, after the transition
            // animation has had time to play.
            binding.animationTransitionPending.postDelayed(PaymentSuccessShowTask(this), 1500L)
        } else {
            binding.animationTransitionPending.setAnimation(R.raw.transition_pending)
            binding.animationTransitionPending.playAnimation()
            binding.animationTransitionPending.postDelayed(PaymentSuccessHideTask(this), 1500L)
        }

        // Combines a fixed label with the customer name masked by AppHelper.maskName, for example
        // "ACME SERVICE - " followed by the masked name.
        binding.tvMerchantName.text = StringBuilder("ACME SERVICE").append(" - ").append(AppHelper.maskName(inquiryResult.customerName))
        binding.tvCustomerAccount.text = paymentResult.customerId
        binding.tvTotalAmount.text = AppHelper.formatRupiahPrefixed(paymentResult.nominalTransfer)
        binding.tvDate.text = DateFormatter.formatDate(paymentResult.date,"d MMM yy", "yyMMdd")
        binding.tvTime.text = DateFormatter.formatDate(paymentResult.time,"HH:mm:ss", "HHmmss").appendWibSuffix()

        binding.tvDetailTitle.text = getString(R.string.product_name)
        binding.tvDetailName.text = getString(R.string.label_top_up)
        binding.tvAdministrationFee.text = AppHelper.formatRupiahPrefixed(paymentResult.administrationFee)
        binding.tvTransactionId.text = paymentResult.transactionId

        // Compared with true because the flag is nullable, so a null value counts as not a
        // favorite.
        if(paymentResult.isFavorite == true){
            markAsFavorite()
        }
    }

    override fun initListeners() {
        val binding = binding as PaymentProcessBinding

        // DebouncedClickListener delivers the click through onSafeClick.
        binding.btnClose.setOnClickListener(object : DebouncedClickListener(){
            override fun onSafeClick(v: View?) {
                startActivity(Intent(this@PaymentKVisionProcessActivity, HomeActivity::class.java))
                // finishAffinity closes this activity and the ones below it in the task, so Back
                // from HomeActivity cannot return to the payment flow.
                finishAffinity()
            }
        })

        binding.btnDetailPayment.setOnClickListener(PaymentDetailExpandListener(this))

        binding.btnSeeReceipt.setOnClickListener(object : DebouncedClickListener(){
            override fun onSafeClick(v: View?) {
                val intent = Intent(this@PaymentKVisionProcessActivity, ReceiptKVisionActivity::class.java)
                // The receipt gets statusCd "85" when the payment is pending and "00" otherwise,
                // alongside the same payment and inquiry fields shown on this screen.
                intent.putExtra("DATA_RECEIPT", Gson().toJson(DataReceiptKVision(
                    success = isSuccess,
                    statusCd = if(isPending) "85" else "00",
                    date = paymentResult.date,
                    time = paymentResult.time,
                    customerId = paymentResult.customerId,
                    customerName = inquiryResult.customerName,
                    nominalTransfer = paymentResult.nominalTransfer,
                    administrationFee = paymentResult.administrationFee,
                    productTitle = getString(R.string.top_up),
                    transactionId = paymentResult.transactionId
                )))
                startActivity(intent)
                finishAffinity()
            }
        })

        binding.tvFavorite.click(true) {
            InfoBottomSheet.newInstance(getString(R.string.save_favorite), getString(R.string.save_as_favorite_tooltip_topup)).showSheet(supportFragmentManager)
        }

        binding.btnFavorite.click {
            // A checkable button toggles itself before this handler runs. Clearing it right away
            // means it only stays checked once markAsFavorite confirms the save.
            if(binding.btnFavorite.isChecked){
                binding.btnFavorite.isChecked = false
                // The listener gets both this activity and the binding, which ties the sheet's
                // result back to this screen.
                AddFavoriteSheet2("", BillerSelectListener(this@PaymentKVisionProcessActivity, binding)).showSheet(supportFragmentManager)
            }
        }
    }

    /**
     * The button is marked as a favorite only when the user closes the confirmation sheet, not
     * when the add result first arrives.
     */
    override fun showAddResult(data: FavoriteAddResponseModel) {
        val sheet = GlobalErrorSheet(
            titleError = getString(R.string.berhasil_disimpan),
            detail = getString(R.string.save_favorite_sub_title),
            textButton = getString(R.string.ok),
            iconRes = R.drawable.ic_checklist_green_new,
            listener = object : GlobalErrorSheet.CloseListener{
                override fun onClose() {
                    markAsFavorite()
                }

            }
        )
        sheet.show(supportFragmentManager, sheet.tag)
    }

    override fun showAddError(data: FavoriteAddResponseModel) {
    }

    override fun sendAddRequest(data: FavoriteListWithBankList) {
    }

    override fun showBenefList(data: FavoriteListWithBillMenu) {
    }

    override fun showUpdateResult(data: FavoriteUpdateResponseModel) {
    }

    override fun showDeleteResult(data: FavoriteDeleteResponseModel) {
    }

    override fun showFavoriteList(data: FavoriteResponseResult) {
    }

    /**
     * Shows or dismisses the loading dialog through the inherited tools helper, according to the
     * flag.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            tools.showLoading(this)
        } else {
            tools.dismissDialog()
        }
    }

    /**
     * requestType is ignored, so every failed request shows the same default error dialog.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialogDefaults(tools, e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showMessageDialogDefaults(tools, errorMessage)
    }

    /**
     * Back does the same as the close button: it returns to HomeActivity and clears this flow.
     */
    override fun onBackPressCallback() {
        startActivity(Intent(this, HomeActivity::class.java))
        finishAffinity()
    }

    /**
     * Only sets the Lottie source for the checklist and never calls playAnimation here. The
     * success and pending branches differ only in their texts and animation resource.
     */
    fun onSuccessShown(){
        val binding = binding as PaymentProcessBinding
        if(isSuccess){
            binding.btnSeeReceipt.text = getString(R.string.lihat_receipt)
            binding.tvTitle.text = getString(R.string.pembayaran_berhasil)
            binding.tvSubTitle.text = getString(R.string.pembayaran_berhasil_desc)
            binding.checklistLottie.setAnimation(R.raw.checklist_yellow)
        } else {
            binding.btnSeeReceipt.text = getString(R.string.cek_status)
            binding.tvTitle.text = getString(R.string.transaksi_tertunda)
            binding.tvSubTitle.text = getString(R.string.transaksi_tertunda_desc)
            binding.checklistLottie.setAnimation(R.raw.pending)
        }
    }

    /**
     * Reached from initViews when the payment is already a favorite and after the add-confirmation
     * sheet closes. Disabling the button stops the same favorite from being saved twice.
     */
    fun markAsFavorite() {
        val binding = binding as PaymentProcessBinding
        binding.btnFavorite.isChecked = true
        binding.tvFavorite.text = getString(R.string.saved_as_favorite)
        binding.btnFavorite.disable()
    }

}
