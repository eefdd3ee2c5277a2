/*
 * Displays the outcome of a finished payment and lets the user save it as a favorite. The receipt
 * and source account arrive as JSON strings in the intent and are parsed lazily into
 * BpjsReceiptModel and AccountDetail. initViews fills SuccessScreenBinding from the receipt and
 * plays a success animation, while initListeners wires the detail toggle, the receipt button and
 * the favorite controls. Saving a favorite goes through AddFavoriteSheet2, and a successful add
 * shows a confirmation sheet whose closing calls markAsFavorite. Closing or going back always
 * starts HomeActivity and closes this screen's task.
 */
package com.elvera.mbanking.view.ralnefen.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.model.AccountDetail
import app.ui.listener.BaseViewBindingActivity
import app.billing.model.FavoriteResponseResult
import com.elvera.mbanking.databinding.SuccessScreenBinding
import app.favorite2.FavoriteContract
import app.format.disable
import app.format.setClickListener
import bill.payment.model.FavoriteListWithBillMenu
import app.bpjs.receipt.ReceiptBPJSModel as BpjsReceiptModel
import app.ralnefen.view.ChecklistAnimationRunnable
import app.ralnefen.view.ExpandToggleListener
import app.ralnefen.view.ReceiptClickListener
import app.ralnefen.view.SuccessScreenListener
import favorites.callback.FavoriteListener
import favorites.model.FavoriteAddResponseModel
import favorites.model.FavoriteDeleteResponseModel
import favorites.model.FavoriteUpdateResponseModel
import app.feature.listener.RequestStatus
import app.transfer.inquiry.FavoriteListWithBankList
import app.ui.callbacks.JsonHelper
import app.ui.sheet.AddFavoriteSheet2
import app.ui.sheet.GlobalErrorSheet
import app.ui.sheet.InfoBottomSheet
import app.util3.AppHelper
import app.util3.RealmHelper
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class RALNEFENSuccessScreenActivity : BaseViewBindingActivity<ViewBinding>(),FavoriteListener {
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) tools.showLoading(this) else tools.dismissDialog()
    }

    override fun showAddError(data: FavoriteAddResponseModel) {

    }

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

    override fun sendAddRequest(data: FavoriteListWithBankList) {

    }

    override fun showFavoriteList(data: FavoriteResponseResult) {

    }

    override fun showUpdateResult(data: FavoriteUpdateResponseModel) {

    }

    override fun showDeleteResult(data: FavoriteDeleteResponseModel) {

    }

    override fun showBenefList(data: FavoriteListWithBillMenu) {
    }

    /**
     * Parsed on first access rather than at construction, so the intent is available; a missing
     * extra becomes an empty string, and a null parse result falls back to an empty model so later
     * field reads need no null check on the model itself.
     */
    val inquiryData: BpjsReceiptModel by lazy {
        JsonHelper.instance!!.fromJson(intent.getStringExtra("Inquiry Data Success")
            .orEmpty(), BpjsReceiptModel::class.java) ?: BpjsReceiptModel()
    }

    val sourceAccount: AccountDetail by lazy {
        JsonHelper.instance!!.fromJson(intent.getStringExtra("source_acc_model")
            .orEmpty(), AccountDetail::class.java) ?: AccountDetail()
    }

    /**
     * The binding is handed back typed only as ViewBinding, which is why every use below casts it
     * to SuccessScreenBinding.
     */
    override fun createBinding(): ViewBinding {

        return SuccessScreenBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(savedInstanceState: Bundle?) {
        with(binding as SuccessScreenBinding) {
            tvSuccessTitle.text = getString(R.string.pembayaran_berhasil)
            tvSuccessBody.text = getString(R.string.pembayaran_berhasil_desc)

            tvName.text = inquiryData.customerName
            tvAccNumber.text = inquiryData.customerID
            // The total shown is amount plus fee when both are present, for example amount 50000
            // and fee 2500 give "52500" before formatting; if either is null an empty string is
            // formatted instead.
            tvNominal.text = AppHelper.formatRupiahPrefixed(
                inquiryData?.let {
                    if (it.fee != null && it.amount != null){
                        (inquiryData.amount?.toInt()?.plus(inquiryData.fee?.toInt()!!)).toString()
                    }else{
                        ""
                    }
                })
            tvType.text = inquiryData.description.joinToString()

            // The nominal value picks the plural form and fills the number; a null nominal is
            // treated as 0 for both.
            tvPeriod.text = resources.getQuantityString(R.plurals.period_month, inquiryData.nominal?.toInt() ?: 0,  inquiryData.nominal?.toInt() ?: 0)

            tvTrxDate.text = inquiryData.formattedDate
            tvTrxTime.text = inquiryData.formattedTime

            // A null or empty inactive date shows "-" instead of the formatted date.
            tvExpiredDate.text = if (!inquiryData.inactiveDate.isNullOrEmpty()) inquiryData.formattedInactiveDate else "-"

            tvAmount.text = AppHelper.formatRupiahPrefixed(inquiryData.amount)
            tvAdministrationFee.text = AppHelper.formatRupiahPrefixed(inquiryData.fee)
            tvTransactionId.text = inquiryData.transactionId

            // isFavorite is nullable, so only an explicit true marks the screen as already saved.
            if (inquiryData.isFavorite != null) {
                if (inquiryData.isFavorite as Boolean) markAsFavorite()
            }

            lottieSuccessTransition.apply {
                // Called on the activity, not the view, and turns off the window transition
                // animation.
                overridePendingTransition(0, 0)
                setAnimation(R.raw.transition_yellow)
                playAnimation()
                // After the yellow transition has played for 1500 ms, ChecklistAnimationRunnable
                // receives the binding and runs on the view's message queue.
                postDelayed(ChecklistAnimationRunnable(this@with),
                    1500
                )
            }

        }
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialogDefaults(tools, e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        // A full favorites list uses its own error image; every other message uses the default
        // dialog.
        if (requestType == RequestStatus.FAVFULL) {
            showMessageDialogDefaults(
                tools,
                errorMessage,
                errorImage = R.drawable.ic_favorit_negative_case
            )
        } else {
            showMessageDialogDefaults(
                tools,
                errorMessage,
            )
        }
    }

    /**
     * finishAffinity removes this activity and those below it in the task that share its affinity,
     * so back navigation cannot return to the payment flow.
     */
    override fun onBackPressCallback() {
        startActivity(Intent(this, HomeActivity::class.java))
        finishAffinity()
    }

    override fun initListeners() {
        with(binding as SuccessScreenBinding) {
            // Expanded state shared with the toggle listener
            val expand = Ref.BooleanRef()
            // Passing a BooleanRef lets ExpandToggleListener keep the expanded state across
            // clicks, since a plain local Boolean could not be changed from inside the listener.
            layoutDropDownDetailTransfer.setOnClickListener(ExpandToggleListener(expand,this@with,this@RALNEFENSuccessScreenActivity))

            btnViewReceipt.setOnClickListener(ReceiptClickListener(this@RALNEFENSuccessScreenActivity))

            btnFavorite.setClickListener {
                // When the button reads as checked, it is reset at once and AddFavoriteSheet2
                // opens with an empty name; the button becomes checked for good only through
                // markAsFavorite.
                if (btnFavorite.isChecked) {
                    btnFavorite.isChecked = false
                    val setNama = ""
                    AddFavoriteSheet2(
                        setNama,
                        SuccessScreenListener(this@RALNEFENSuccessScreenActivity)
                    ).show(this@RALNEFENSuccessScreenActivity.supportFragmentManager)
                }
            }
            imgClose.setClickListener {
                onBackPressCallback()
            }
            // Shows an info sheet explaining favorites; this does not change any favorite state.
            tvFavorite.setClickListener {
                val title = getString(R.string.save_favorite)
                val body = getString(R.string.save_as_favorite_tooltip_transfer)
                val newFragment = InfoBottomSheet.newInstance(title, body)
                newFragment.show(supportFragmentManager)
            }
        }
    }

    /**
     * This runs either from the favorite flag in the inquiry data or when the sheet shown by
     * showAddResult is closed. The button is disabled so the same payment cannot be added twice
     * from this screen.
     */
    private fun markAsFavorite() {
        with(binding as SuccessScreenBinding) {
            btnFavorite.isChecked = true
            tvFavorite.text = getString(R.string.saved_as_favorite)
            // The button is disabled only after it is set to checked, so it stays shown as saved.
            btnFavorite.disable()
        }
    }

    companion object {
        const val DEFAULT_ARG = 0
    }
    /**
     * Koin resolves this lazily and passes the activity as the parameter of the FavoriteContract
     * definition.
     */
    val contextHelper: FavoriteContract by inject { parametersOf(this) }

    val prefsService: RealmHelper by inject()
}
