/*
 * Shows the success screen after a request-money payment and lets the user save the recipient as a
 * favorite. initViews reads a PaymentRequestMoneyResult and an optional message from the launching
 * intent, fills the DropDownBinding fields and plays a Lottie transition that hands off to
 * SuccessAnimationRunner. initListeners wires the drop-down, receipt, close and favorite controls,
 * and the favorite flow comes back through the FavoriteListener callbacks. A Koin-injected
 * FavoriteContract, built with this activity as its parameter, is shared across these callbacks
 * and is cleared and disposed in onDestroy.
 */
package com.elvera.mbanking.view.requestmoney.view.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.DropDownBinding
import app.format.disable
import app.format.playAnimationThenRun
import app.format.setClickListener
import app.billing.model.FavoriteResponseResult
import favorites.callback.FavoriteListener
import favorites.model.FavoriteAddResponseModel
import favorites.model.FavoriteDeleteResponseModel
import favorites.model.FavoriteUpdateResponseModel
import bill.payment.model.FavoriteListWithBillMenu
import app.feature.listener.RequestStatus
import app.requestmoney.PaymentRequestMoneyResult
import app.requestmoney.listener.DropDownToggleClickListener
import app.requestmoney.listener.SuccessAnimationRunner
import app.requestmoney.listener.SuccessCloseListener
import app.requestmoney.listener.SuccessGoHomeClickListener
import app.requestmoney.listener.SuccessReceiptHandler
import app.requestmoney.listener.SuccessToReceiptClickListener
import app.favorite2.FavoriteContract
import app.ui.sheet.AddFavoriteSheet2
import app.ui.sheet.GlobalErrorSheet
import app.ui.sheet.InfoBottomSheet
import app.transfer.inquiry.FavoriteListWithBankList
import app.util3.AppHelper
import app.util3.RealmHelper
import app.util2.groupWithSpacesDefaults
import app.util2.removeWhitespace
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import app.util2.splitAndJoin
import com.airbnb.lottie.LottieAnimationView
import com.elvera.mbanking.view.dashboard.HomeActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class RequestMoneySuccessActivity : BaseViewBindingActivity<ViewBinding>(), FavoriteListener {
    /**
     * Stays null until initViews reads the intent extra; each later read goes through a safe call,
     * so a missing extra leaves the affected text fields blank or null-derived.
     */
    @JvmField var requestMoneyData: PaymentRequestMoneyResult? = null

    @JvmField var favoriteChecked = false

    /**
     * Resolved only on first access through sessionManager, with this activity passed as the
     * injection parameter.
     */
    private val sessionLazy: Lazy<FavoriteContract> =
        inject {
            parametersOf(this)
        }

    val sessionManager: FavoriteContract
        get() = sessionLazy.value

    val configLazy: Lazy<RealmHelper> = inject()

    /**
     * Starts empty, gets a resource default in initViews, and is then overwritten by the MESSAGE
     * extra.
     */
    @JvmField var receiptMessage: String? = ""

    /**
     * The cast holds because createBinding returns a DropDownBinding; any other binding type would
     * throw ClassCastException here.
     */
    private val viewBinding: DropDownBinding
        get() = getBinding() as DropDownBinding

    override fun onBackPressCallback() {
        // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity and finishes the activities
        // above it instead of stacking a new home screen.
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_SINGLE_TOP,
        )
        startActivity(intent)
        finish()
    }

    public override fun createBinding(): ViewBinding {
        // Inflated with no parent and not attached; the binding then looks up the child views
        // inside this root by id.
        val view = layoutInflater.inflate(
            com.elvera.mbanking.R.layout.drop_down,
            null,
            false,
        )

        // Every view of the layout is required; the first missing one fails the inflation
        fun <T : View> findRequiredView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id)),
                )

        return DropDownBinding.bind(view)
    }

    public override fun initViews(savedInstanceState: Bundle?) {
        // On API 33 and up the typed overload is used; older versions use the untyped call with a
        // safe cast, so an extra of another type becomes null rather than throwing.
        val dataObject =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "Data Object Payment Request Money",
                    PaymentRequestMoneyResult::class.java,
                )
            } else {
                intent.getParcelableExtra<Parcelable>(
                    "Data Object Payment Request Money",
                ) as? PaymentRequestMoneyResult
            }

        requestMoneyData = dataObject

        // The default survives only if the block below fails before its first assignment;
        // otherwise the MESSAGE extra replaces it, even when the extra is absent and yields null.
        receiptMessage =
            resources.getString(
                com.elvera.mbanking.R.string.receipt_berhasil,
            )

        try {
            receiptMessage = intent.getStringExtra("MESSAGE")
            receiptMessage = tools.pickLocalizedText(this, receiptMessage)
            // Trims every leading and trailing character up to and including the space
            receiptMessage =
                tools.extractMessage(
                    this,
                    receiptMessage,
                    "b",
                ).trim { it <= ' ' }.toString()
        } catch (exception: Exception) {
            // Any failure in extracting the message is recorded and swallowed, so the screen still
            // renders with whatever value was last assigned.
            AppHelper.recordException(exception)
        }

        viewBinding.lottieSuccessTransition.playAnimationThenRun(
            this,
            com.elvera.mbanking.R.raw.transition_yellow,
            SuccessAnimationRunner(viewBinding, this),
        )
        viewBinding.tvName.text = requestMoneyData?.beneficiaryName?.splitAndJoin()
        viewBinding.tvAccNumber.text =
            "${resources.getString(com.elvera.mbanking.R.string.name_mnc_bank)} - ${requestMoneyData?.beneficiaryAcc?.removeWhitespace()?.groupWithSpacesDefaults()}"
        viewBinding.tvNominal.text = AppHelper.asRupiahPrefixed(requestMoneyData?.amount)
        val transactionDate = requestMoneyData?.transactionDate
        // A year-month-day value is reformatted as day, short month name and two-digit year using
        // the device's default locale; null or empty gives an empty string, and a parse failure
        // shows the raw value.
        val formattedDate =
            try {
                if (!transactionDate.isNullOrEmpty()) {
                    SimpleDateFormat("yyyy-MM-dd").parse(transactionDate)
                        ?.let { SimpleDateFormat("dd MMM yy").format(it) }
                        .toString()
                } else {
                    ""
                }
            } catch (exception: ParseException) {
                AppHelper.recordException(exception)
                transactionDate.toString()
            }
        viewBinding.tvDate.text = formattedDate
        viewBinding.tvTime.text = "${requestMoneyData?.transactionTime} WIB"
        // Locale.ROOT keeps the upper-casing independent of the device language, for example
        // avoiding Turkish dotted-i rules.
        viewBinding.tvTransferMethod.text = resources.getString(com.elvera.mbanking.R.string.transfer_on_us).uppercase(Locale.ROOT)
        viewBinding.tvTransactionId.text = requestMoneyData?.transactionNo

        // A recipient that is already a favorite starts with the button checked and disabled.
        if (requestMoneyData?.isFavorite == true) markAsFavorite()
    }

    public override fun initListeners() {
        viewBinding.layoutDropDown.setOnClickListener(
            DropDownToggleClickListener(
                this,
                viewBinding,
            ),
        )
        viewBinding.btnViewReceipt.setOnClickListener(SuccessToReceiptClickListener(this))
        viewBinding.imgClose.setOnClickListener(SuccessGoHomeClickListener(this))

        viewBinding.btnFavorite.setClickListener start@{
            // Clicks that leave the box unchecked are ignored; a click that checks it is reverted
            // at once, so the box does not show as saved just because the sheet was opened.
            if (!viewBinding.btnFavorite.isChecked) return@start
            viewBinding.btnFavorite.isChecked = false

            AddFavoriteSheet2(
                "",
                SuccessReceiptHandler(this),
            ).show(supportFragmentManager)
        }

        viewBinding.tvFavorite.setClickListener {
            InfoBottomSheet.newInstance(
                getString(com.elvera.mbanking.R.string.save_favorite),
                getString(com.elvera.mbanking.R.string.save_as_favorite_tooltip_transfer),
            ).show(supportFragmentManager)
        }
    }

    /**
     * Every error type gets the same dialog; requestType is not consulted.
     */
    override fun onError(
        e: Throwable,
        requestType: RequestStatus,
    ) {
        showErrorDialog(
            tools,
            e,
        )
    }

    /**
     * These FavoriteListener callbacks have no effect on this screen; only add success, errors,
     * messages and loading change the UI.
     */
    override fun showFavoriteList(data: FavoriteResponseResult) {}

    override fun showAddError(data: FavoriteAddResponseModel) {}

    override fun showAddResult(data: FavoriteAddResponseModel) {
        // Confirms the saved favorite; dismissing it goes through SuccessCloseListener with this
        // activity.
        val sheet = GlobalErrorSheet(
            getString(com.elvera.mbanking.R.string.berhasil_disimpan),
            getString(com.elvera.mbanking.R.string.save_favorite_sub_title),
            getString(com.elvera.mbanking.R.string.ok),
            com.elvera.mbanking.R.drawable.ic_checklist_green_new,
            SuccessCloseListener(this),
        )
        // The sheet's own tag is still null before it is added, so it is shown without a specific
        // tag.
        sheet.show(supportFragmentManager, sheet.tag)
    }

    override fun showUpdateResult(data: FavoriteUpdateResponseModel) {}

    override fun showDeleteResult(data: FavoriteDeleteResponseModel) {}

    override fun sendAddRequest(data: FavoriteListWithBankList) {}

    override fun showBenefList(data: FavoriteListWithBillMenu) {}

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            tools.showLoading(this)
        } else {
            tools.dismissDialog()
        }
    }

    /**
     * The contract is cleared and disposed before the activity is torn down.
     */
    override fun onDestroy() {
        // Reading sessionManager here creates the contract if nothing used it earlier; it is
        // cleared, then disposed, before the superclass teardown.
        sessionManager.clear()
        sessionManager.dispose()
        super.onDestroy()
    }

    /**
     * The contract is kept on pause, so a favorite added after a resume is still sent.
     */
    override fun onPause() {
        super.onPause()
    }

    fun markAsFavorite() {
        // Checking, relabelling and disabling the button together keeps an already saved favorite
        // from being submitted again.
        viewBinding.btnFavorite.isChecked = true
        viewBinding.tvFavorite.text = getString(com.elvera.mbanking.R.string.saved_as_favorite)
        viewBinding.btnFavorite.disable()
    }

    override fun onMessage(
        errorMessage: String,
        requestType: RequestStatus,
    ) {
        // A full favorites list gets its own negative-case icon; every other request type uses the
        // dialog's default icon.
        if (requestType == RequestStatus.FAVFULL) {
            showMessageDialog(
                tools,
                errorMessage,
                requestType,
                com.elvera.mbanking.R.drawable.ic_favorit_negative_case,
            )
        } else {
            showMessageDialog(
                tools,
                errorMessage,
                requestType,
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
