/*
 * Confirms a PDAM bill payment on top of BaseConfirmationActivity. initPresenter reads the bill
 * and UI models from the intent, binds the UI model, and collects the view model's paymentState
 * through CollectDataCoroutine while the activity is at least STARTED. setupViews swaps in a PDAM
 * info layout and sets its warning text. onPinEntered builds a BillPaymentRequest from two stored
 * preferences, the PIN and the bill fields, and emits it on billPaymentFlow.
 */
package com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import app.bill.model.BillModel
import app.debit.detail.listener.BaseConfirmationActivity
import app.format.show
import app.payment.model.detail.GeneralUIConfirmationModel
import app.pdam.form.callbacks.CollectDataCoroutine
import com.elvera.mbanking.databinding.ActivityBaseConfirmationBinding as ActivityConfirmationBinding
import app.ui.extensions.observeWithLifecycle
import app.util3.RealmHelper
import com.elvera.mbanking.R
import org.koin.android.ext.android.get
import payment.request.BillPaymentRequest
import pdam.viewmodel.PdamViewModel

class PdamConfirmationActivity : BaseConfirmationActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * With SYNCHRONIZED, the Koin get runs once on the first .value, and later calls reuse that
     * instance.
     */
    private val cipherLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<RealmHelper>() }
    private val billViewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<PdamViewModel>() }

    var billModel: BillModel? = null
    private var uiModel: GeneralUIConfirmationModel? = null

    override fun initPresenter(savedInstanceState: Bundle?) {
        // If either extra is absent the model stays null, and onPinEntered then passes null for
        // every bill field.
        billModel = intent.getParcelableExtra("BILL_MODEL")
        uiModel = intent.getParcelableExtra("UI_MODEL")

        bindTransaction(uiModel)

        billViewModelLazy.value.paymentState.observeWithLifecycle(this, Lifecycle.State.STARTED, CollectDataCoroutine(this))
    }

    override fun setupViews() {
        val binding = binding as ActivityConfirmationBinding
        with(binding.layoutAdditionalTop) {
            val view = layoutInflater.inflate(R.layout.layout_additional_info_pdam, this, false)
            // Clearing the container first keeps repeated setupViews calls from stacking copies.
            // The view is inflated with attachToRoot false, so it is added by hand.
            removeAllViews()
            addView(view)
            show()
            handleAdditionalInfoPdam(view)
        }
    }

    /**
     * Left empty because paymentState is already observed in initPresenter.
     */
    override fun setupObservers() {
    }

    override fun onPinEntered(pin: String) {
        // Both preferences are read fresh on each PIN entry rather than cached.
        val account = cipherLazy.value.getPref("6d24")
        val customerId = cipherLazy.value.getPref("c318")
        // billModel is nullable here, so each this?. field becomes null when no model came with
        // the intent.
        with(billModel) {
            billViewModelLazy.value.billPaymentFlow.tryEmit(BillPaymentRequest(customerId, pin, account, this?.customerId, this?.customerName, this?.productId, this?.sourceAccountNumber, this?.amount, this?.transactionId, this?.refNo))
        }
    }

    private fun handleAdditionalInfoPdam(view: View) {
        with(view) {
            val llCurrentBalance = findViewById<LinearLayout>(R.id.ll_current_balance)
            val tvAccBalance = findViewById<TextView>(R.id.tv_acc_balance)
            val tvAccWarning = findViewById<TextView>(R.id.tv_not_choose_acc_yet)
            val tvAccType = findViewById<TextView>(R.id.tv_source_acc_type)

            // Every view of the layout is required; the first missing one is reported
            val missingId = when {
                llCurrentBalance == null -> R.id.ll_current_balance
                tvAccBalance == null -> R.id.tv_acc_balance
                tvAccWarning == null -> R.id.tv_not_choose_acc_yet
                tvAccType == null -> R.id.tv_source_acc_type
                else -> {
                    // This branch runs only when all four views exist. The other three are looked
                    // up just to check that they are present.
                    with(tvAccWarning) {
                        text = getString(R.string.bill_amount_includes_penalties)
                    }
                    return
                }
            }
            // The name is that of the first null view in the when order. If only tv_acc_balance is
            // missing, the message names tv_acc_balance.
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

}
