/*
 * Shows a prepaid top-up confirmation screen. It reads a BillModel from the launching intent,
 * fills the summary views with formatted account, customer and amount text, and picks a label and
 * icon from PrepaidState.product. It collects the injected view model's billPaymentState with this
 * activity and Lifecycle.State.STARTED, and passes each emission to a
 * PrepaidConfirmationCollector. Tapping pay opens a PIN sheet whose result goes to
 * PrepaidPinListener, and the detail header is toggled by its own listener.
 */
package com.elvera.mbanking.mvvm.presentation.prepaid.view

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.bill.model.BillModel
import app.format.formatBlank
import app.format.formatCurrency
import app.format.setClickListener
import app.prepaid.form.listeners.PrepaidConfirmationCollector
import app.prepaid.form.listeners.PrepaidConfirmationDetailToggleListener
import app.prepaid.form.listeners.PrepaidPinListener
import app.prepaid.viewmodel.PrepaidViewModel
import com.elvera.mbanking.databinding.PrepaidConfirmationBinding
import app.ui.extensions.ObserveWithLifecycle
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.PinInputSheet
import app.util2.groupWithSpacesDefaults
import app.util2.parseAmountToLong
import app.util2.splitAndJoin
import app.util3.RealmHelper
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import org.koin.android.ext.android.inject

class PrepaidConfirmationActivity : BaseViewBindingActivity<PrepaidConfirmationBinding>() {

    val viewModel: PrepaidViewModel by inject()
    val paymentService: RealmHelper by inject()

    @JvmField var isConfirmed = false
    var transactionData : BillModel? = null

    override fun createBinding(): PrepaidConfirmationBinding {
        return PrepaidConfirmationBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // If the extra is missing, transactionData stays null and the let block below skips all
        // text filling, so the views keep their layout defaults.
        transactionData = intent.getParcelableExtra("OBJECT_BUNDLE")
        // Any product other than "gopay-driver" gets the grab label and icon. Newlines in the
        // resource are replaced with spaces so the label reads as one line.
        val driver = if (PrepaidState.product == "gopay-driver"){
            resources.getString(R.string.gopay_driver)
        } else {
            resources.getString(R.string.grab_driver)
        }.replace("\n", " ")

        val imageDriver = if (PrepaidState.product == "gopay-driver"){
            R.drawable.ic_gojek
        } else {
            R.drawable.ic_grab
        }

        with(binding) {
            transactionData?.let { data ->
                tvSourceAccountName.text = data.sourceAccountName?.splitAndJoin()
                tvSourceAccountNumber.text = data.sourceAccountNumber?.groupWithSpacesDefaults()
                tvSourceAccountProdName.text = data.sourceAccProdName
                tvNameInformation.text = data.customerName?.splitAndJoin()
                tvNumberInformation.text = data.customerId?.groupWithSpacesDefaults()
                tvTitleInformation.text = resources.getString(R.string.product_information, driver)
                tvProductName.text = driver
                imgInformation.setImageResource(imageDriver)
                // Amounts arrive as strings and are parsed to Long before formatting. A null field
                // leaves its view's text null. The total uses formatBlank, while amount and fee
                // use formatCurrency.
                tvTopUpAmount.text = data.amount?.parseAmountToLong()?.formatCurrency()
                tvAdministrationFee.text = data.fee?.parseAmountToLong()?.formatCurrency()
                tvTotalTransaction.text = data.totalAmount?.parseAmountToLong()?.formatBlank()
            }
        }

        // The collector's emit is passed as a function reference, so each state value goes to that
        // one collector instance.
        lifecycleScope.launch { app.ui.extensions.ObserveWithLifecycle(viewModel.billPaymentState, this@PrepaidConfirmationActivity,
            Lifecycle.State.STARTED, PrepaidConfirmationCollector(this@PrepaidConfirmationActivity)::emit) }
    }

    override fun initListeners() {
        binding.layoutDropDownTransactionDetails.setOnClickListener(PrepaidConfirmationDetailToggleListener(this,binding))
        binding.btnPay.setClickListener {
            // Each tap creates and shows a fresh PIN sheet with a new listener.
            PinInputSheet().show(supportFragmentManager).setListener(
                PrepaidPinListener(this))
        }
    }

    companion object PrepaidConfirmationExtra {
        const val DEFAULT_INDEX = 0
    }
}
