/*
 * Shows the pending-status screen after a bill payment or wallet top-up, then lets the user open
 * the receipt or save the payment as a favorite. initViews reads the launching extras, chooses the
 * title, body, logo and labels from the transaction type, parses the JSON result into
 * BillerPaymentSubmitResponse to fill the detail fields, and starts a transition animation. Saving
 * a favorite goes from btnFavorite through AddFavoriteSheet2 to showAddResult, whose sheet calls
 * markAsFavorite only when it is closed. Both the close button and back navigation return to
 * HomeActivity through finishAffinity.
 */
package com.elvera.mbanking.activity

import android.content.Intent
import android.os.Bundle

import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.elvera.mbanking.view.alnonor.AlnoNorActivity

import app.ui.listener.BaseViewBindingActivity
import app.ui.listener.PendingAnimationRunnable
import app.ui.listener.PendingPaymentBillerListener
import app.ui.listener.SubTrxToggleClickListener
import app.ui.sheet.AddFavoriteSheet2
import app.ui.sheet.GlobalErrorSheet
import app.ui.sheet.InfoBottomSheet
import com.elvera.mbanking.databinding.PendingPaymentBinding
import app.format.disable
import app.format.setClickListener
import app.util.AppUtils
import app.util2.appendWibSuffix
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import app.util3.AppHelper
import app.util3.DateFormatter
import app.util3.DateFormats
import app.util3.RealmHelper
import app.biller.model.BillerPaymentSubmitResponse
import app.billing.model.FavoriteResponseResult
import app.transfer.inquiry.FavoriteListWithBankList
import app.feature.listener.RequestStatus
import app.favorite2.FavoriteContract
import bill.payment.model.FavoriteListWithBillMenu
import favorites.callback.FavoriteListener
import favorites.model.FavoriteAddResponseModel
import favorites.model.FavoriteDeleteResponseModel
import favorites.model.FavoriteUpdateResponseModel
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Of the FavoriteListener callbacks, only add-success, loading, error and message change the
 * screen here; the others have empty bodies.
 */
class PendingPaymentActivity: BaseViewBindingActivity<PendingPaymentBinding>(), FavoriteListener{
    val realmHelper: RealmHelper by inject()
    /**
     * Raw JSON from the "result" extra; parsed in initViews and also passed on unchanged to
     * AlnoNorActivity.
     */
    var result: String? = null
    var trxType: String? = null
    var billerFlag: String? = null
    var customerName: String? = null
    var typeTrx : String? = null
    var categoryType: String = ""

    /**
     * Resolved lazily by Koin on first access, with this activity passed as the definition
     * parameter.
     */
    val favoriteContract: FavoriteContract by inject { parametersOf(this) }


    override fun showAddError(data: FavoriteAddResponseModel) {
    }

    /**
     * markAsFavorite runs only from the sheet's close callback, so the button stays unlocked until
     * the user dismisses the success sheet.
     */
    override fun showAddResult(data: FavoriteAddResponseModel) {
        val globalErrorSheet = GlobalErrorSheet(getString(R.string.berhasil_disimpan),
            getString(R.string.save_favorite_sub_title),
            getString(R.string.ok),
            R.drawable.ic_checklist_green_new,
            object : GlobalErrorSheet.CloseListener {
                override fun onClose() {
                    markAsFavorite()
                }
            })
        globalErrorSheet.show(supportFragmentManager,globalErrorSheet.tag)
    }

    override fun sendAddRequest(data: FavoriteListWithBankList) {
    }

    override fun showFavoriteList(data: FavoriteResponseResult) {
    }

    override fun showUpdateResult(data: FavoriteUpdateResponseModel){

    }

    override fun showDeleteResult(data: FavoriteDeleteResponseModel){

    }

    /**
     * A true value shows the shared loading dialog, and a false value dismisses whatever dialog
     * tools holds.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) tools.showLoading(this)
        else tools.dismissDialog()
    }

    override fun showBenefList(data: FavoriteListWithBillMenu) {
    }

    override fun createBinding(): PendingPaymentBinding {
        return PendingPaymentBinding.inflate(layoutInflater)
    }

    /**
     * Extras come from the activity's launching Intent via getIntent(), not from the Bundle
     * parameter.
     */
    override fun initViews(intent: Bundle?) {
        trxType = getIntent().getStringExtra("extra_trx_type")
        result = getIntent().getStringExtra("result")
        billerFlag = getIntent().getStringExtra("biller_flag")
        customerName = getIntent().getStringExtra("customerName")
        typeTrx = getIntent().getStringExtra("typeTrx")
            // A null or unlisted trxType matches no branch and leaves the layout's default texts
            // and image. The five wallet branches differ only in the logo.
            when (trxType) {
                "pulsa" -> {
                    binding.tvPendingTitle.text = getString(R.string.pending_data_prepaid_title)
                    binding.tvPendingBody.text = getString(R.string.pending_data_prepaid_body)
                    binding.imgTrxLogo.setImageResource(R.drawable.ic_mobile_prepaid_pending)
                    binding.tvName.text = getString(R.string.pulsa)
                    binding.tvProductName.text = getString(R.string.denom)
                }
                "data-package" -> {
                    binding.tvPendingTitle.text = getString(R.string.pending_data_prepaid_title)
                    binding.tvPendingBody.text = getString(R.string.pending_data_prepaid_body)
                    binding.imgTrxLogo.setImageResource(R.drawable.ic_data_package_pending)
                    binding.tvName.text = getString(R.string.paket_data)
                    binding.tvProductName.text = getString(R.string.package_name)
                }
                "dana" -> {
                    binding.tvPendingTitle.text = getString(R.string.pending_top_up_on_process_title)
                    binding.tvPendingBody.text = getString(R.string.pending_data_prepaid_body)
                    binding.imgTrxLogo.setImageResource(R.drawable.dana_logo)
                    binding.tvName.text = getString(R.string.top_up)
                    binding.tvProductName.text = getString(R.string.product_name)
                }
                "shopee-pay" -> {
                    binding.tvPendingTitle.text = getString(R.string.pending_top_up_on_process_title)
                    binding.tvPendingBody.text = getString(R.string.pending_data_prepaid_body)
                    binding.imgTrxLogo.setImageResource(R.drawable.shopee_logo)
                    binding.tvName.text = getString(R.string.top_up)
                    binding.tvProductName.text = getString(R.string.product_name)
                }
                "go-pay" -> {
                    binding.tvPendingTitle.text = getString(R.string.pending_top_up_on_process_title)
                    binding.tvPendingBody.text = getString(R.string.pending_data_prepaid_body)
                    binding.imgTrxLogo.setImageResource(R.drawable.go_pay_logo)
                    binding.tvName.text = getString(R.string.top_up)
                    binding.tvProductName.text = getString(R.string.product_name)
                }
                "linkaja" -> {
                    binding.tvPendingTitle.text = getString(R.string.pending_top_up_on_process_title)
                    binding.tvPendingBody.text = getString(R.string.pending_data_prepaid_body)
                    binding.imgTrxLogo.setImageResource(R.drawable.link_aja_logo)
                    binding.tvName.text = getString(R.string.top_up)
                    binding.tvProductName.text = getString(R.string.product_name)
                }
                "ovo" -> {
                    binding.tvPendingTitle.text = getString(R.string.pending_top_up_on_process_title)
                    binding.tvPendingBody.text = getString(R.string.pending_data_prepaid_body)
                    binding.imgTrxLogo.setImageResource(R.drawable.ovo_logo)
                    binding.tvName.text = getString(R.string.top_up)
                    binding.tvProductName.text = getString(R.string.product_name)
                }
                "pln" -> {
                    // The "pln" branch sets no tvName; the name is written later from the parsed
                    // result, and only when a result extra exists.
                    binding.tvPendingTitle.text = getString(R.string.pending_payment_on_process_title)
                    binding.tvPendingBody.text = getString(R.string.pln_check_history)
                    binding.imgTrxLogo.setImageResource(R.drawable.ic_pln_prepaid_pending)
                    binding.tvProductName.text = getString(R.string.kwh_label)
                }
            }
        // When the "result" extra is missing, the whole detail block is skipped and categoryType
        // stays "".
        result?.let { result ->
            val resultJson: BillerPaymentSubmitResponse = AppUtils.parseJson(result, BillerPaymentSubmitResponse::class.java)
            if (trxType == "pln") {
                // For example, a customerName is passed through AppHelper.maskName and shown after
                // the PLN prepaid label and " - ".
                binding.tvName.text = getString(R.string.tu_pln_prepaid) + " - " + AppHelper.maskName(customerName)
            }
            binding.tvAccNumber.text = resultJson?.results?.customerId
            // The total amount and, below, the admin fee both go through formatRupiahPrefixed,
            // which adds the currency prefix.
            binding.tvNominal.text = AppHelper.formatRupiahPrefixed(resultJson?.results?.totalAmount)
            binding.tvTrxDate.text = DateFormatter.formatDate(resultJson?.results?.date, DateFormats.TRANSFER_DATE_AFTER_FORMAT, DateFormats.TRANSFER_DATE_BEFORE_FORMAT)
            // The time uses the same formatter as the date, with the time patterns, and the
            // formatted text then goes through appendWibSuffix.
            binding.tvTrxTime.text = DateFormatter.formatDate(resultJson?.results?.time,
                DateFormats.TRANSFER_TIME_AFTER_FORMAT,
                DateFormats.TRANSFER_TIME_BEFORE_FORMAT).appendWibSuffix()
            // For PLN keep kWh value from detailProducts.kwh; otherwise use productTitle
            binding.tvTrxType.text = if (trxType == "pln") {
                resultJson?.results?.detailProducts?.kwh
            } else {
                resultJson?.results?.productTitle
            }
            binding.tvAdminFee.text = AppHelper.formatRupiahPrefixed(resultJson?.results?.administration)
            binding.tvTrxId.text = resultJson?.results?.transactionId
            // Falls back to "" when the response has no categoryType, so the field is never null.
            categoryType = resultJson?.results?.categoryType ?: ""
            // Handle Favorite
            if (resultJson?.results?.isFavorite == true) {
                markAsFavorite()
            }
        }

        // Passing 0 for both animations turns off the window transition into this screen, so the
        // Lottie animation below is the only visible transition.
        overridePendingTransition(0, 0)
        binding.lottiePendingTransition.setAnimation(R.raw.transition_pending)
        binding.lottiePendingTransition.playAnimation()
        // PendingAnimationRunnable receives the binding and runs 1500 ms after the animation
        // starts, posted on the Lottie view's queue.
        binding.lottiePendingTransition.postDelayed(PendingAnimationRunnable(binding), 1500)
    }

    override fun initListeners() {
        // A mutable boolean holder that the toggle listener can change across clicks. It is
        // created anew on each initListeners call, so it starts false.
        val isFavorited = Ref.BooleanRef()
        binding.tvTrxDetailTitle.setOnClickListener(
            SubTrxToggleClickListener(
                isFavorited,
                this ))
        // finishAffinity finishes this activity and those below it with the same affinity, so home
        // becomes the root instead of stacking on the payment flow.
        binding.imgClose.setClickListener {
            startActivity(Intent(this, HomeActivity::class.java))
            finishAffinity()
        }
        binding.btnViewReceipt.setClickListener {
            // The receipt screen gets typeTrx, not trxType, along with the raw result JSON, the
            // biller flag and the unmasked customer name.
            val intent = Intent(this, AlnoNorActivity::class.java)
            intent.putExtra("result", this.result)
            intent.putExtra("typeTrx", this.typeTrx)
            intent.putExtra("biller_flag", this.billerFlag)
            intent.putExtra("customerName", this.customerName)
            startActivity(intent)
        }
        binding.tvFavorite.setClickListener(isConsumed = true) {
            // Tapping the favorite label only shows an explanatory info sheet; it does not save
            // anything.
            val message = getString(R.string.save_as_favorite_tooltip_topup)
            val bottomSheet = InfoBottomSheet.newInstance(getString(R.string.save_favorite),message)
            bottomSheet.show(supportFragmentManager)
        }
        binding.btnFavorite.setClickListener {
            // The handler acts only when the button reads checked, and it unchecks it right away.
            // The checked state therefore comes back only through markAsFavorite after a
            // successful save.
            if (binding.btnFavorite.isChecked){
                binding.btnFavorite.isChecked = false
                // The sheet opens with an empty first argument, and PendingPaymentBillerListener
                // wraps this activity.
                val bottomSheet = AddFavoriteSheet2("",PendingPaymentBillerListener(this))
                bottomSheet.show(supportFragmentManager)
            }
        }
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        // Every request failure goes to the shared error dialog, whatever its request type.
        showErrorDialog(tools,e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        // A full favorites list (FAVFULL) gets its own image. Every other status uses the default
        // message dialog.
        if (requestType == RequestStatus.FAVFULL) {
            showMessageDialog(tools, errorMessage, errorImage = R.drawable.ic_favorit_negative_case)
        } else {
            showMessageDialog(tools, errorMessage)
        }
    }

    override fun onBackPressCallback() {
        // Back navigation repeats the close button's behaviour, so the user never returns to the
        // payment screens behind this one.
        startActivity(Intent(this, HomeActivity::class.java))
        finishAffinity()
    }

    /**
     * It is called after a confirmed save and when the response already says isFavorite. It checks
     * the button, changes the label, and disables the button so the favorite cannot be added
     * twice.
     */
    fun markAsFavorite() {
        binding.btnFavorite.isChecked = true
        binding.tvFavorite.text = getString(R.string.saved_as_favorite)
        binding.btnFavorite.disable()
    }



    companion object {
        const val ZERO: Int = 0
    }
}
