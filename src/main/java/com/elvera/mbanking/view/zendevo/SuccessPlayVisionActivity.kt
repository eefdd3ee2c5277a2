/*
 * Shows a transaction success screen: it plays a transition animation, reads a JSON model from the
 * launching intent, fills the detail fields, and lets the user open the receipt, save the payee as
 * a favorite, or return home. The raw JSON is kept in modelJson so the receipt screen gets exactly
 * the data shown here. The favorite button reaches its saved state through markAsFavorite, called
 * either from the model's isFavorite flag or after an add succeeds. Closing clears the task and
 * starts the home screen.
 */
package com.elvera.mbanking.view.zendevo

import android.content.Intent
import android.os.Bundle
import app.ui.listener.BaseViewBindingActivity
import app.favorite2.FavoriteContract
import com.elvera.mbanking.databinding.ActivitySuccessPlayVisionBinding
import app.format.click
import app.format.disable
import app.ext.underlineAsLink
import bill.payment.model.FavoriteListWithBillMenu
import favorites.callback.FavoriteListener
import favorites.model.FavoriteAddResponseModel
import favorites.model.FavoriteDeleteResponseModel
import favorites.model.FavoriteUpdateResponseModel
import app.feature.listener.RequestStatus
import app.zendevo.listeners.BillAmountListener
import app.zendevo.listeners.SuccessAnimationRunnable
import app.zendevo.listeners.SuccessPlayVisionModel
import app.zendevo.listeners.TransactionDetailToggleListener
import app.transfer.inquiry.FavoriteListWithBankList
import app.billing.model.FavoriteResponseResult
import app.ui.sheet.AddFavoriteSheet2 as AddFavoriteSheet
import app.ui.sheet.GlobalErrorSheet
import app.ui.sheet.InfoBottomSheet
import app.util3.AppHelper
import app.util3.DateFormats
import app.util3.DateFormatter
import app.util3.RealmHelper
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import app.util2.appendWibSuffix as timeWib
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import androidx.viewbinding.ViewBinding

class SuccessPlayVisionActivity : BaseViewBindingActivity<ActivitySuccessPlayVisionBinding>(), FavoriteListener {

    /**
     * Resolved from Koin only on first access, with this activity passed as a constructor
     * parameter.
     */
    val service by lazy { getKoin().get<FavoriteContract> { parametersOf(this@SuccessPlayVisionActivity) } }
    val helper by lazy { getKoin().get<RealmHelper>() }

    /**
     * Raw intent extra; stays empty when the extra is missing, so the receipt screen then receives
     * an empty string.
     */
    private var modelJson = ""
    var note = ""

    override fun createBinding() = ActivitySuccessPlayVisionBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        binding.apply {
            lottieSuccessTransition.setAnimation(R.raw.transition_yellow)
            lottieSuccessTransition.playAnimation()

            val runnable = SuccessAnimationRunnable(this)
            // The runnable runs 1500 ms later on the animation view's handler, after playback has
            // started.
            lottieSuccessTransition.postDelayed(runnable, 1500L)

            intent.getStringExtra(EXTRA_MODEL).also {
                // Without the extra, every field keeps its layout default and the favorite state
                // is never set.
                if (it == null) return@also
                modelJson = it
                val model = Gson().fromJson(it, SuccessPlayVisionModel::class.java)
                tvName.text = "Contoso Media - ${model.customerName}"
                tvAccNumber.text = model.customerId
                tvNominal.text = AppHelper.formatRupiahPrefixed(model.nominal)
                // Converts the model's date string between the two formats; the time line below
                // does the same and then appends a suffix through timeWib.
                tvTrxDate.text = DateFormatter.formatDate(model.date, "dd MMMM yyyy", DateFormats.TRANSFER_DATE_BEFORE_FORMAT)
                tvTrxTime.text = DateFormatter.formatDate(model.time, DateFormats.TRANSFER_TIME_AFTER_FORMAT, DateFormats.TRANSFER_TIME_BEFORE_FORMAT).timeWib()
                tvTrxType.text = model.productTitle
                tvAdminFee.text = AppHelper.formatRupiahPrefixed(model.admin)
                tvTrxId.text = model.transactionId
                // A null categoryType becomes an empty note.
                note = model.categoryType.orEmpty()

                // isFavorite is nullable, so both null and false leave the button unchecked.
                if (model.isFavorite == true) {
                    markAsFavorite()
                }
            }
        }
    }

    override fun initListeners() {
        binding.apply {
            imgClose.click { onBackPressCallback() }

            // The same BooleanRef goes to the listener, so the expanded state carries over between
            // clicks; it starts as false.
            val isExpanded = Ref.BooleanRef()
            tvTrxDetailTitle.setOnClickListener(TransactionDetailToggleListener(isExpanded, this))

            btnViewReceipt.click {
                val intent = Intent(this@SuccessPlayVisionActivity, ReceiptPlayVisionActivity::class.java)
                intent.putExtra(EXTRA_RECEIPT, modelJson)
                startActivity(intent)
            }

            tvFavorite.underlineAsLink(true) {
                val title = getString(R.string.save_favorite)
                val body = getString(R.string.save_as_favorite_tooltip_topup)
                val bottomSheet = InfoBottomSheet.newInstance(title, body)
                bottomSheet.show(supportFragmentManager)
            }
            btnFavorite.click {
                // The check is reverted at once, so the button shows as checked only after
                // markAsFavorite runs; the sheet receives this activity and the binding through
                // BillAmountListener.
                if (btnFavorite.isChecked) {
                    btnFavorite.isChecked = false
                    val bottomSheet = AddFavoriteSheet(
                        "",
                        BillAmountListener(this@SuccessPlayVisionActivity, this)
                    )
                    bottomSheet.show(supportFragmentManager)
                }
            }
        }
    }

    override fun onError(error: Throwable, requestType: RequestStatus) {
        showErrorDialogDefaults(tools, error)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showMessageDialogDefaults(tools, errorMessage)
    }

    override fun onBackPressCallback() {
        startActivity(Intent(this@SuccessPlayVisionActivity, HomeActivity::class.java))
        // finishAffinity also finishes the activities below this one in the task, so Back from
        // home cannot return here.
        finishAffinity()
    }

    override fun showAddError(data: FavoriteAddResponseModel) {

    }

    /**
     * On success a confirmation sheet is shown, and the button is marked as favorite only when the
     * user closes that sheet.
     */
    override fun showAddResult(data: FavoriteAddResponseModel) {
        val sheet = GlobalErrorSheet(
            getString(R.string.berhasil_disimpan),
            getString(R.string.save_favorite_sub_title),
            getString(R.string.ok),
            R.drawable.ic_checklist_green_new,
            object : GlobalErrorSheet.CloseListener {
                override fun onClose() {
                    markAsFavorite()
                }
            }
        )
        sheet.show(supportFragmentManager, sheet.tag)
    }

    override fun showFavoriteList(data: FavoriteResponseResult) {

    }

    override fun showUpdateResult(data: FavoriteUpdateResponseModel) {

    }

    override fun showDeleteResult(data: FavoriteDeleteResponseModel) {

    }

    /**
     * Shows or dismisses the shared loading dialog held by tools.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            tools.showLoading(this)
        } else {
            tools.dismissLoading()
        }
    }

    override fun showBenefList(data: FavoriteListWithBillMenu) {

    }

    override fun sendAddRequest(data: FavoriteListWithBankList) {

    }

    /**
     * Called from initViews and from the add-success sheet; it only changes the UI.
     */
    private fun markAsFavorite() {
        binding.apply {
            btnFavorite.isChecked = true
            tvFavorite.text = getString(R.string.saved_as_favorite)
            // Disabling after checking stops the user from saving the same favorite again.
            btnFavorite.disable()
        }
    }

    companion object {
        /**
         * Intent keys; the receipt screen is sent the same JSON under EXTRA_RECEIPT.
         */
        private const val EXTRA_MODEL = "extra_model_success_play_vision"
        private const val EXTRA_RECEIPT = "extra_play_vision_receipt"
    }
}
