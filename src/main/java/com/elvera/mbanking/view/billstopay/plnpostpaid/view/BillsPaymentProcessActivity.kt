/*
 * Shows the result screen for a PLN postpaid bill payment. The screen reads a JSON payment
 * response from the launching intent, plays a pending animation, and fills the detail views from
 * that response. From there the user can close to home, open a receipt, or save the biller as a
 * favorite through AddFavoriteSheet. A successful add reaches showAddResult, and the favorite
 * controls switch to their saved state only after the status sheet closes. Every binding access
 * casts to ActivityBillsPaymentProcessBinding, so these methods depend on the binding that
 * createBinding returns.
 */
package com.elvera.mbanking.view.billstopay.plnpostpaid.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import app.ui.listener.BaseViewBindingActivity
import app.transfer.inquiry.FavoriteListWithBankList
import com.elvera.mbanking.databinding.ActivityBillsPaymentProcessBinding
import app.ui.sheet.AddFavoriteSheet2 as AddFavoriteSheet
import app.ui.sheet.InfoBottomSheet
import app.ui.sheet.GlobalErrorSheet as StatusBottomSheet
import app.format.disable
import app.format.setClickListener
import app.format.setClickListener as setSafeClickListener
import app.ui.callbacks.JsonHelper
import app.favorite2.FavoriteContract as FavoritePresenter
import app.util3.AppHelper
import app.util3.DateFormats
import app.util3.DateFormatter
import app.util3.DebouncedClickListener
import app.util3.RealmHelper
import bill.payment.model.FavoriteListWithBillMenu
import dalderio.pay.model.DalderioPayResponse
import app.billing.ui.BillerSelectionHandler
import app.billing.ui.ShowPendingAnimationRunnable
import app.billing.ui.ToggleBillDetailClickListener
import app.feature.listener.RequestStatus
import favorites.callback.FavoriteListener
import favorites.model.FavoriteDeleteResponseModel
import favorites.model.FavoriteAddResponseModel
import favorites.model.FavoriteUpdateResponseModel
import app.billing.model.FavoriteResponseResult
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Activity displaying the PLN Postpaid payment processing / success screen.
 */
class BillsPaymentProcessActivity : BaseViewBindingActivity<ViewBinding>(), FavoriteListener {

    /**
     * Marked as a JVM field, so other classes read and write it directly without a getter or
     * setter.
     */
    @JvmField var processing = false
    /**
     * Set once in initViews and read with safe calls everywhere, so a missing response leaves
     * fields empty instead of crashing.
     */
    var postpaidData: DalderioPayResponse? = null

    /**
     * Injected lazily by Koin, with this activity passed as a parameter so the presenter can
     * report back through FavoriteListener.
     */
    val favoritePresenter: FavoritePresenter by inject { parametersOf(this) }
    val realmHelper: RealmHelper by inject()

    /**
     * This screen does nothing with update, error, list and delete callbacks; only add results and
     * loading state have visible effects.
     */
    override fun showUpdateResult(data: FavoriteUpdateResponseModel) {
    }

    override fun showAddError(data: FavoriteAddResponseModel) {
    }

    /**
     * The favorite controls are not updated here; they change only when the user dismisses this
     * success sheet.
     */
    override fun showAddResult(data: FavoriteAddResponseModel) {
        val dialog = StatusBottomSheet(
            getString(R.string.berhasil_disimpan),
            getString(R.string.save_favorite_sub_title),
            getString(R.string.ok),
            R.drawable.ic_checklist_green_new,
            object : StatusBottomSheet.CloseListener {
                override fun onClose() {
                    markAsFavorite()
                }
            }
        )
        dialog.show(supportFragmentManager, dialog.tag)
    }

    override fun showBenefList(data: FavoriteListWithBillMenu) {
    }

    override fun sendAddRequest(data: FavoriteListWithBankList) {
    }

    override fun showDeleteResult(data: FavoriteDeleteResponseModel) {
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            tools.showLoading(this)
        } else {
            tools.dismissDialog()
        }
    }

    override fun showFavoriteList(data: FavoriteResponseResult) {
    }

    override fun createBinding(): ViewBinding {
        // Inflated without a parent, so no parent layout params are applied at inflation time.
        val root = layoutInflater.inflate(R.layout.activity_bills_payment_process, null, false)

        // Looks up a required child view, failing with its resource name when it is missing
        fun <T : View> requireView(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // The generated binding resolves each child view of the inflated root.
        return ActivityBillsPaymentProcessBinding.bind(root)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Gson returns null for a null string, so a missing extra leaves postpaidData null.
        postpaidData = Gson().fromJson(intent?.getStringExtra("DATA_PAY_POSTPAID"), DalderioPayResponse::class.java)
        initializeAnimations()
        bindPaymentDetails()
    }

    private fun initializeAnimations() = with(binding as ActivityBillsPaymentProcessBinding) {
        // Passing zero for both animations suppresses the window transition, so the Lottie
        // animation is the first motion shown.
        overridePendingTransition(0, 0)
        animationTransitionPending.setAnimation(R.raw.transition_pending)
        animationTransitionPending.playAnimation()
        // After 1500 ms the runnable receives this activity and its binding; posting through the
        // view ties it to that view's message queue.
        animationTransitionPending.postDelayed(ShowPendingAnimationRunnable(this@BillsPaymentProcessActivity, this), 1500)
    }

    private fun bindPaymentDetails() = with(binding as ActivityBillsPaymentProcessBinding) {
        val results = postpaidData?.result
        val details = results?.detailproducts
        // The customer name is masked before display, appended after the app bar title and a dash.
        tvPlnPostpaidName.text = "${this@BillsPaymentProcessActivity.resources.getString(R.string.pln_postpaid_app_bar)} - ${AppHelper.maskName(details?.customerName)}"
        tvCustomerAccount.text = results?.customerid
        tvTotalAmount.text = AppHelper.formatRupiahPrefixed(details?.totalAmount)
        // Reformats the raw date string between the two PLN postpaid date patterns before display.
        tvDate.text = DateFormatter.formatDate(results?.date, DateFormats.PLN_POSTPAID_DATE_AFTER_FORMAT_PROCESS, DateFormats.PLN_POSTPAID_DATE_BEFORE_FORMAT)
        // The formatted time always gets a fixed WIB suffix.
        tvTime.text = "${DateFormatter.formatDate(results?.time, DateFormats.PLN_POSTPAID_TIME_AFTER_FORMAT, DateFormats.PLN_POSTPAID_TIME_BEFORE_FORMAT)} WIB"
        // For example, numberOfBill 3 shows as "3" followed by the localized month word.
        tvPaymentPeriod.text = "${details?.numberOfBill} ${this@BillsPaymentProcessActivity.resources.getString(R.string.bulan)}"
        tvBlth.text = results?.detailproducts?.blthSummary
        tvAdministrationFee.text = AppHelper.formatRupiahPrefixed(details?.adminFee)
        tvTransactionId.text = details?.transactionId
        // A null isFavorite counts as false, so only an explicitly saved biller starts in the
        // favorited state.
        if (results?.isFavorite == true) markAsFavorite()
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialog(tools, e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showMessageDialog(tools, errorMessage)
    }

    override fun onBackPressCallback() {
        startActivity(Intent(this, HomeActivity::class.java))
        // finishAffinity also closes the activities below this one in the task, so back cannot
        // return into the payment flow.
        finishAffinity()
    }

    override fun initListeners() {
        with(binding as ActivityBillsPaymentProcessBinding) {
            // The debounced listener drops rapid repeat taps, so home is not launched twice.
            btnClose.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(view: View?) {
                    navigateToHome()
                }
            })
            layoutDetail.setOnClickListener(ToggleBillDetailClickListener(this@BillsPaymentProcessActivity))
            btnSeeReceipt.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(view: View?) {
                    openReceipt()
                }
            })
            tvFavorite.setClickListener(true) {
                InfoBottomSheet.newInstance(
                    getString(R.string.save_favorite),
                    getString(R.string.save_as_favorite_tooltip_topup)
                ).show(supportFragmentManager)
            }
            btnFavorite.setSafeClickListener {
                // A CheckBox toggles before its click listener runs, so this resets the check and
                // opens the sheet; the box stays checked only after markAsFavorite.
                if (btnFavorite.isChecked) {
                    btnFavorite.isChecked = false
                    AddFavoriteSheet("", BillerSelectionHandler(this@BillsPaymentProcessActivity, this))
                        .show(supportFragmentManager)
                }
            }
        }
    }

    private fun navigateToHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        finishAffinity()
    }

    private fun openReceipt() {
        Intent(this, PaymentReceiptActivity::class.java).apply {
            putExtra("DETAIL_TYPE", "TRANSACTION")
            // When there is no payment data the extra is put as null.
            putExtra("RECEIPT_DATA", postpaidData?.let { data ->
                // Lazily create the shared JsonHelper instance
                if (JsonHelper.instance == null) {
                    synchronized(JsonHelper::class.java) {
                        // The second check inside the lock means concurrent callers end up sharing
                        // one instance.
                        if (JsonHelper.instance == null) {
                            JsonHelper.instance = JsonHelper()
                        }
                    }
                }
                // The response is converted to its domain form before serializing, so the receipt
                // screen receives domain-shaped JSON.
                JsonHelper.instance!!.toJson(data.toDomain())
            })
        }.also { startActivity(it) }
    }

    /**
     * Reached from bindPaymentDetails and from the success sheet's close, so it can run more than
     * once without changing the result.
     */
    fun markAsFavorite() {
        with(binding as ActivityBillsPaymentProcessBinding) {
            btnFavorite.isChecked = true
            tvFavorite.text = getString(R.string.saved_as_favorite)
            // Disabling the button stops further taps from reopening the add-favorite sheet.
            btnFavorite.disable()
        }
    }

    companion object {
        const val NO_FLAG = 0
    }
}
