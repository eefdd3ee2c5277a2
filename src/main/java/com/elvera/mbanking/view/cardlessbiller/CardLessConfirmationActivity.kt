/*
 * Shows a confirmation screen for a cardless transaction built from a CardLessModel passed in the
 * launching intent, then lets the user open a PIN sheet to proceed. The activity implements
 * CashInOutView, so loading, error, message and response callbacks land here. showResponse stores
 * any session key and starts the success screen with the response as JSON plus the original model.
 * Presenter subscriptions are cleared on pause and disposed on destroy.
 */
package com.elvera.mbanking.view.cardlessbiller

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.viewbinding.ViewBinding
import app.cardless.listeners.CardLessPinListener
import app.cardless.listeners.CashInOutView
import app.cardless.model.CashInOutResponseModel
import app.accounts.presenter.AccountsContract
import app.feature.listener.RequestStatus
import app.format.formatAmount
import app.format.formatCurrency
import app.format.setClickListener
import app.model.AccountDetail
import com.elvera.mbanking.databinding.ActivityCardLessConfirmationBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.PinInputSheet
import app.util2.groupWithSpacesDefaults
import app.util2.parseAmountToLong
import app.util2.saveHelperValue
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import app.util2.splitAndJoin
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.view.cardlessbiller.model.CardLessModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class CardLessConfirmationActivity: BaseViewBindingActivity<ViewBinding>(), CashInOutView {

    val presenter: AccountsContract by inject { parametersOf(this) }
    val prefHelper: RealmHelper by inject()
    var cardLessModel: CardLessModel? = null

    companion object {
        internal const val DEFAULT_VALUE = 0
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val intent = intent
        // API 33 and above use the typed lookup, older versions the untyped one with a safe cast.
        // Either way a missing or mismatched extra gives null, and the let below then skips
        // filling every field.
        cardLessModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "extra_data_confirmation", CardLessModel::class.java
            )
        } else {
            intent.getParcelableExtra<Parcelable>("extra_data_confirmation") as? CardLessModel
        }
        (binding as ActivityCardLessConfirmationBinding).run {
            cardLessModel?.let { data ->
                // Cash withdrawal transaction
                if (data.trxType == "2") {
                    titleAccountDetail.text =
                        getString(R.string.cash_withdrawal_information)
                    billAmount.text = getString(R.string.card_less_withdrawal_amount)
                    tvPaymentType.text = getString(R.string.withdrawal)
                    imgAccountLogo.setImageResource(R.drawable.ic_inbox_tarik_tunai)
                }

                tvAccountType.text = data.accProdName
                tvMerchantName.text = data.merchantName
                tvAccountName.text =
                    prefHelper.getPref("NamaNasabah").splitAndJoin()
                tvAccountNumber.text = data.accountNumber?.groupWithSpacesDefaults()
                tvPaymentAmount.text =
                    data.nominal?.parseAmountToLong()?.formatCurrency()
                tvBillAmount.text =
                    data.nominal?.parseAmountToLong()?.formatCurrency()
                tvAdministration.text =
                    data.adminFee?.parseAmountToLong()?.formatCurrency()
                // The nominal goes through sanitizeData and toLong, while a null adminFee counts
                // as 0. For example, a nominal giving 100000 and an adminFee parsing to 2500 give
                // a total of 102500. The total is shown with formatAmount, while the single
                // amounts use formatCurrency.
                val totalPayment = AppHelper.sanitizeData(
                    data.nominal, "integer"
                ).toLong() +
                        (data.adminFee?.parseAmountToLong() ?: DEFAULT_VALUE.toLong())

                tvTotalPayment.text = totalPayment.formatAmount()
            }
        }
    }

    override fun setLoading(boolean: Boolean) {
        if (boolean) tools.showLoading(
            this
        ) else tools.dismissDialog()
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialogDefaults(tools, e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showMessageDialogDefaults(tools, errorMessage, requestType)
    }

    override fun initListeners() {
        (binding as ActivityCardLessConfirmationBinding).apply {
            // This flag lives only in these listeners, so the breakdown starts collapsed each time
            // initListeners runs. Each tap flips it, showing the detail row and turning the arrow
            // by 180 degrees.
            var isExpanded = false
            llTotalPaymentAmount.setOnClickListener {
                isExpanded = !isExpanded
                rlPaymentDetailAmount.visibility = if (isExpanded) View.VISIBLE else View.GONE
                imgDropDown.rotation = if (isExpanded) 180f else 0f
            }
            btnCreateToken.setClickListener {
                // A new sheet is made on each tap, and it gets a listener tied to this activity.
                val pinSheet = PinInputSheet()
                pinSheet.show(this@CardLessConfirmationActivity.supportFragmentManager)
                    .setListener(CardLessPinListener(this@CardLessConfirmationActivity))
            }
        }
    }

    override fun onDestroy() {
        // The presenter's subscriptions are disposed before the base class tears the activity
        // down.
        presenter.disposeSubscriptions()
        super.onDestroy()
    }

    override fun onPause() {
        // Subscriptions are cleared on every pause, so work started before pausing does not report
        // back to a screen that is not in the foreground.
        presenter.clearSubscriptions()
        super.onPause()
    }

    override fun showResponse(data: CashInOutResponseModel) {
        data.sessionKey?.let {
            // The key is saved only when the response has one; otherwise the stored value stays as
            // it was.
            saveHelperValue(prefHelper, "363a", it)
        }
        val jsonData = com.google.gson.Gson().toJson(data)
        val cardLessModelInfo = cardLessModel
        startActivity(
            Intent(this, CardLessSuccessTransactionActivity::class.java).apply {
                putExtra(
                    "card_less_trx_data", jsonData
                )
                // The model read in initViews is forwarded as is, even if it was null.
                putExtra("card_less_model_data", cardLessModelInfo)
            }
        )
    }

    /**
     * Left empty because this screen does not show account lists.
     */
    override fun onAccountsLoaded(data: List<AccountDetail>) {

    }

    override fun createBinding(): ViewBinding =
        ActivityCardLessConfirmationBinding.inflate(layoutInflater)
}
