/*
 * Shows the post-payment status screen for a CyviZo bill payment, with a pending animation and
 * title, built from product, inquiry, account and payment data passed in as JSON intent extras.
 * createBinding builds the view binding by hand, checking that every required view exists.
 * initViews decodes the extras, fills the summary views and starts a transition animation that
 * switches to the pending texts after a delay. initListeners wires the close, detail, receipt and
 * favorite controls. Saving a favorite goes through a Koin-injected FavoriteContract that is
 * handed this activity, and the FavoriteListener overrides at the bottom react to its outcomes.
 */
package com.elvera.mbanking.view.cyviZo

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import java.util.Locale
import app.ui.listener.BaseViewBindingActivity
import app.billing.model.FavoriteResponseResult
import com.elvera.mbanking.databinding.MobilePostpaidProcessBinding
import app.ui.sheet.AddFavoriteSheet2
import app.ui.sheet.GlobalErrorSheet
import app.ui.sheet.InfoBottomSheet
import app.format.disable
import app.format.setClickListener
import app.feature.listener.RequestStatus
import favorites.callback.FavoriteListener
import favorites.model.FavoriteAddRequestModel
import favorites.model.FavoriteAddResponseModel
import favorites.model.FavoriteDeleteResponseModel
import favorites.model.FavoriteUpdateResponseModel
import app.cyvizo.flow.PostpaidProcessDetailToggleListener
import app.cyvizo.model.DataReceiptCyviZo
import app.cyvizo.model.InquiryResult
import app.cyvizo.model.PaymentResult
import app.cyvizo.model.PaymentResultResponse
import bill.payment.model.FavoriteListWithBillMenu
import app.transfer.inquiry.FavoriteListWithBankList
import app.model.AccountDetail
import app.biller.model.BillerProductItem
import app.favorite2.FavoriteContract
import app.util3.AppHelper
import app.util3.DateFormatter
import app.util3.RealmHelper
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.util2.appendWibSuffix
import app.util2.parseAmountToLong
import app.util2.showErrorDialog
import app.util2.showMessageDialog

/**
 * Implements FavoriteListener so this activity can be passed to the favorite repository and
 * receive add results, errors and messages through the overrides below.
 */
class CyviZoProcessActivity :
    BaseViewBindingActivity<MobilePostpaidProcessBinding>(),FavoriteListener {
    /**
     * These payment values are each set once in initViews from one intent extra, and stay null
     * when that extra is absent, because Gson returns null for a null JSON string.
     */
    private var postpaidItem: BillerProductItem?= null
    private var inquiryData: InquiryResult?= null
    private var savingsData: AccountDetail?= null
    private var paymentData: PaymentResultResponse?= null
    /**
     * The data part of paymentData; most summary fields and the receipt read from here rather than
     * from paymentData itself.
     */
    private var paymentDetail: PaymentResult?= null
    private var favoriteSaved: Boolean = false
    @JvmField var isDetailExpanded: Boolean = false

    /**
     * Used only to read two stored preferences: one for the favorite request and one for the
     * receipt's source account name.
     */
    private val realmHelper: RealmHelper by inject()

    override fun createBinding(): MobilePostpaidProcessBinding {
        // Inflated with no parent, so the root gets no layout params from a container until the
        // base class attaches it.
        val view = layoutInflater.inflate(R.layout.activity_mobile_postpaid_process, null, false)
        // Id of the first view that is missing from the layout
        var missingId = R.id.animation_pending
        // Each lookup advances missingId before the next one, so an early return@run leaves
        // missingId on the exact view that failed. For example, if btn_close is absent, the
        // exception below names btn_close.
        run {
            val animationPending = view.findViewById<LottieAnimationView>(R.id.animation_pending) ?: return@run
            missingId = R.id.animation_transition_pending
            val animationTransitionPending = view.findViewById<LottieAnimationView>(R.id.animation_transition_pending) ?: return@run
            missingId = R.id.btn_close
            val btnClose = view.findViewById<ImageView>(R.id.btn_close) ?: return@run
            missingId = R.id.btn_detail_payment
            val btnDetailPayment = view.findViewById<ImageView>(R.id.btn_detail_payment) ?: return@run
            missingId = R.id.btn_favorite
            val btnFavorite = view.findViewById<CheckBox>(R.id.btn_favorite) ?: return@run
            missingId = R.id.btn_see_receipt
            val btnSeeReceipt = view.findViewById<Button>(R.id.btn_see_receipt) ?: return@run
            missingId = R.id.iv_icon_product
            val ivIconProduct = view.findViewById<ImageView>(R.id.iv_icon_product) ?: return@run
            missingId = R.id.layout_detail
            val layoutDetail = view.findViewById<LinearLayout>(R.id.layout_detail) ?: return@run
            missingId = R.id.layout_detail_horizontal
            val layoutDetailHorizontal = view.findViewById<LinearLayout>(R.id.layout_detail_horizontal) ?: return@run
            missingId = R.id.layout_detail_payment
            val layoutDetailPayment = view.findViewById<LinearLayout>(R.id.layout_detail_payment) ?: return@run
            missingId = R.id.layout_payment_process
            val layoutPaymentProcess = view.findViewById<ScrollView>(R.id.layout_payment_process) ?: return@run
            missingId = R.id.ll_success
            val llSuccess = view.findViewById<ConstraintLayout>(R.id.ll_success) ?: return@run
            missingId = R.id.tv_administration_fee
            val tvAdministrationFee = view.findViewById<TextView>(R.id.tv_administration_fee) ?: return@run
            missingId = R.id.tv_amount
            val tvAmount = view.findViewById<TextView>(R.id.tv_amount) ?: return@run
            missingId = R.id.tv_blth
            val tvBlth = view.findViewById<TextView>(R.id.tv_blth) ?: return@run
            missingId = R.id.tv_customer_account
            val tvCustomerAccount = view.findViewById<TextView>(R.id.tv_customer_account) ?: return@run
            missingId = R.id.tv_date
            val tvDate = view.findViewById<TextView>(R.id.tv_date) ?: return@run
            missingId = R.id.tv_favorite
            val tvFavorite = view.findViewById<TextView>(R.id.tv_favorite) ?: return@run
            missingId = R.id.tv_merchant_name
            val tvMerchantName = view.findViewById<TextView>(R.id.tv_merchant_name) ?: return@run
            missingId = R.id.tv_payment_period
            val tvPaymentPeriod = view.findViewById<TextView>(R.id.tv_payment_period) ?: return@run
            missingId = R.id.tv_sub_title
            val tvSubTitle = view.findViewById<TextView>(R.id.tv_sub_title) ?: return@run
            missingId = R.id.tv_time
            val tvTime = view.findViewById<TextView>(R.id.tv_time) ?: return@run
            missingId = R.id.tv_title
            val tvTitle = view.findViewById<TextView>(R.id.tv_title) ?: return@run
            missingId = R.id.tv_total_amount
            val tvTotalAmount = view.findViewById<TextView>(R.id.tv_total_amount) ?: return@run
            missingId = R.id.tv_transaction_id
            val tvTransactionId = view.findViewById<TextView>(R.id.tv_transaction_id) ?: return@run
            // Reached only when every required view was found, which lets bind run without failing
            // partway.
            return MobilePostpaidProcessBinding.bind(view)
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * Lazy Koin injection, so the repository is created on first use, the first favorite submit,
     * with this activity as its constructor parameter.
     */
    private val repository: FavoriteContract by inject {
        parametersOf(this@CyviZoProcessActivity)
    }

    override fun initViews(bundle: Bundle?) {
        // Zero enter and exit animations suppress the default window transition, so only the
        // Lottie transition is seen.
        overridePendingTransition(0, 0)
        binding.animationTransitionPending.setAnimation(R.raw.transition_pending)
        binding.animationTransitionPending.playAnimation()
        // After 1500 ms the screen switches from the transition animation to the pending texts and
        // pending animation. The delayed action is posted on the view, so it runs on the main
        // thread.
        binding.animationTransitionPending.postDelayed({
            showPendingState()
        }, 1500)

        // The four extras are JSON strings under fixed keys that the caller must use exactly.
        val productItemJson = intent.getStringExtra("postpaid_item")
        val inquiryItemJson = intent.getStringExtra("data_inquiry")
        val savingsItemJson = intent.getStringExtra("data_tabungan")
        val paymentItemJson = intent.getStringExtra("data_payment")

        postpaidItem = Gson().fromJson(productItemJson, BillerProductItem::class.java)
        inquiryData = Gson().fromJson(inquiryItemJson, InquiryResult::class.java)
        savingsData = Gson().fromJson(savingsItemJson, AccountDetail::class.java)
        paymentData = Gson().fromJson(paymentItemJson, PaymentResultResponse::class.java)
        paymentDetail = paymentData?.data


        binding.tvMerchantName.text= postpaidItem?.title
        binding.tvCustomerAccount.text= inquiryData?.customerId

        Glide.with(this)
            .load(postpaidItem?.logo.toString())
            .placeholder(R.drawable.ic_motion_gray)
            .error(R.drawable.ic_motion_gray)
            .into(binding.ivIconProduct)

        binding.tvTotalAmount.text = AppHelper.formatCurrency(paymentDetail?.nominalTransfer)
        // Reformats the payment date between the two patterns given, a compact yyMMdd value and a
        // d MMMM yy display form, so a value such as 240315 is read as year 24, month 03, day 15.
        binding.tvDate.text = DateFormatter.formatDate(paymentDetail?.date, "d MMMM yy", "yyMMdd")
        // The time is handled the same way with HHmmss and HH:mm:ss, then given a suffix by
        // appendWibSuffix.
        binding.tvTime.text = (DateFormatter.formatDate(paymentDetail?.time, "HH:mm:ss", "HHmmss")).appendWibSuffix()
        // Shows the number of billed periods, not their values: three period entries give "3"
        // followed by the month label.
        binding.tvPaymentPeriod.text = "${inquiryData?.period?.size} ${getString(R.string.bulan)}"
        // Only the first period entry is shown, reformatted between yyyyMM and MMMMyy, so 202403
        // is read as year 2024, month 03. It is uppercased with Locale.ROOT so the casing rules do
        // not change with the device locale.
        binding.tvBlth.text = DateFormatter.formatDate(
            inquiryData?.period?.get(0).toString(), "MMMMyy", "yyyyMM"
        ).uppercase(Locale.ROOT)
        // Unlike the total, this amount is first parsed to a Long by parseAmountToLong and turned
        // back into a string before currency formatting.
        binding.tvAmount.text = AppHelper.formatCurrency(
            paymentDetail?.nominalTransfer?.let { parseAmountToLong(it) }.toString()
        )

        binding.tvAdministrationFee.text = AppHelper.formatCurrency(paymentDetail?.administrationFee)
        binding.tvTransactionId.text = paymentDetail?.transactionId

        // Comparing with true treats a null payment detail or null flag as not favorite.
        if (paymentDetail?.isFavorite == true) {
            markAsFavorite()
        }
    }

    /**
     * Back goes to HomeActivity, and finishAffinity closes this activity and those below it in the
     * task that share its affinity, so back does not return to the payment screens.
     */
    override fun onBackPressCallback() {
        startActivity(Intent(this@CyviZoProcessActivity, HomeActivity::class.java))
        finishAffinity()
    }

    override fun initListeners() {
        binding.btnClose.setClickListener {
            startActivity(Intent(this@CyviZoProcessActivity, HomeActivity::class.java))
            finishAffinity()
        }

        // The toggle listener receives this activity so it can reach the detail views and the
        // isDetailExpanded field.
        binding.btnDetailPayment.setOnClickListener(PostpaidProcessDetailToggleListener(this@CyviZoProcessActivity))

        // Opens the receipt with success set to false, matching the pending state of this screen.
        // paymentData must be present here, because the !! throws a NullPointerException
        // otherwise.
        binding.btnSeeReceipt.setClickListener {
            startActivity(
                CyviZoReceiptActivity.createIntent(
                    this@CyviZoProcessActivity,
                    false,
                    Gson().toJson(
                        DataReceiptCyviZo(
                            success = false,
                            statusCd = paymentData!!.messageCode,
                            date = paymentDetail?.date.toString(),
                            time = paymentDetail?.time.toString(),
                            customerId = inquiryData?.customerId.toString(),
                            customerName = inquiryData?.customerName.toString(),
                            nominalTransfer = paymentDetail?.nominalTransfer.toString(),
                            administrationFee = paymentDetail?.administrationFee.toString(),
                            productTitle = postpaidItem?.title.toString(),
                            transactionId = paymentDetail?.transactionId.toString(),
                            sourceAccNo = savingsData?.accNo.toString(),
                            sourceAccName = realmHelper.getPref("NamaNasabah"),
                            period = inquiryData?.period
                        )
                    )
                )
            )
        }

        // Only shows an explanation sheet about favorites; it saves nothing.
        binding.tvFavorite.setClickListener(true) {
            val mTitle = getString(R.string.save_favorite)
            val subTitle = getString(R.string.save_as_favorite_tooltip_topup)
            val infoBottomSheet = InfoBottomSheet.newInstance(
                mTitle, subTitle
            )
            infoBottomSheet.showSheet(supportFragmentManager)
        }

        // A CheckBox flips its own checked state before the click listener runs, so seeing it
        // checked means the user just ticked it. It is unticked again right away so that it only
        // stays ticked through markAsFavorite after a successful save.
        binding.btnFavorite.setClickListener {
            if (binding.btnFavorite.isChecked) {

                binding.btnFavorite.isChecked = false
                val addFavoriteSheet = AddFavoriteSheet2(
                    "",
                    object : AddFavoriteSheet2.AddFavoriteListener {
                        override fun onNameSubmitted(name: String) {
                            // The box is unticked again because the request may still fail. On
                            // success, the box is ticked by showAddResult's close handler.
                            binding.btnFavorite.isChecked = false
                            // The favorite key is the trimmed customer account text shown on
                            // screen, with type BILLER and an empty category when the payment has
                            // none.
                            repository.addFavorite(FavoriteAddRequestModel("BILLER", binding.tvCustomerAccount.text.toString().trim(),
                                name, paymentDetail?.categoryType ?: "", realmHelper.getPref("c318")))
                        }

                        override fun onClose() {}
                    }
                )
                addFavoriteSheet.showSheet(supportFragmentManager)
            }
        }
    }

    /**
     * Called once from the delayed action in initViews to replace the transition state with the
     * pending texts and animation.
     */
    private fun showPendingState() {
        binding.btnSeeReceipt.text = getString(R.string.lihat_receipt)
        binding.tvTitle.text = getString(R.string.payment_on_process)
        binding.tvSubTitle.text = getString(R.string.please_check_transaction)
        binding.animationPending.setAnimation(R.raw.pending)
    }

    /**
     * Ticks the box, changes the label and disables the button, so a favorite cannot be added
     * twice from this screen. It is reached from initViews when the payment is already a favorite,
     * or after a successful add.
     */
    private fun markAsFavorite() {
        binding.btnFavorite.isChecked = true
        binding.tvFavorite.text = getString(R.string.saved_as_favorite)
        binding.btnFavorite.disable()
    }

    /**
     * Shows or dismisses the shared loading dialog according to the flag.
     */
    override fun setLoading(isShow: Boolean) {
        if (isShow) {
            tools.showLoading(this)
        } else {
            tools.dismissDialog()
        }
    }

    /**
     * Errors and messages from any request type go to the same generic dialogs, so requestType is
     * not used to tell them apart.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialog(tools, e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showMessageDialog(tools, errorMessage, null, 0, null, null)
    }
    /**
     * This screen only adds favorites, so these listing, add-error, update and delete callbacks
     * take no action here.
     */
    override fun showFavoriteList(data: FavoriteResponseResult) {
    }

    override fun showBenefList(data: FavoriteListWithBillMenu) {

    }

    override fun sendAddRequest(data: FavoriteListWithBankList) {
    }

    override fun showAddError(data: FavoriteAddResponseModel) {}

    /**
     * This shows the saved title with the green checklist icon. The
     * favorite is marked only when the sheet is closed.
     */
    override fun showAddResult(data: FavoriteAddResponseModel) {
        // Reuses GlobalErrorSheet with a green checklist icon and success texts to confirm the
        // save.
        val mTitle = getString(R.string.berhasil_disimpan)
        val mSubTitle = getString(R.string.save_favorite_sub_title)
        val mButton = getString(R.string.ok)
        val dialog = GlobalErrorSheet(
            mTitle,
            mSubTitle,
            mButton,
            R.drawable.ic_checklist_green_new,
            object : GlobalErrorSheet.CloseListener {
                override fun onClose() {
                    markAsFavorite()
                }
            }
        )
        // Shown under the sheet's own tag through the support fragment manager.
        dialog.show(supportFragmentManager, dialog.sheetTag)
    }

    override fun showUpdateResult(data: FavoriteUpdateResponseModel) {

    }

    override fun showDeleteResult(data: FavoriteDeleteResponseModel) {

    }


}
