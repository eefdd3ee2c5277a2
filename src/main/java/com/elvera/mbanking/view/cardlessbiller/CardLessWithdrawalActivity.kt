/*
 * Shows the cardless cash withdrawal form: a bulleted info text, a source account field with a
 * bottom sheet picker, an amount field and a continue button. The injected AccountsContract
 * presenter receives this activity as its view, and initViews calls loadAccounts. The result comes
 * back through onAccountsLoaded, which may prefill the account and builds the picker sheet.
 * Selecting or closing the sheet re-checks the continue button through updateContinueButton.
 * Continue packs the field values into a CardLessModel for CardLessConfirmationActivity.
 */
package com.elvera.mbanking.view.cardlessbiller

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.cardlessbiller.model.CardLessModel
import com.elvera.mbanking.view.dashboard.HomeActivity
import app.accounts.presenter.AccountsContract
import app.cardless.listeners.CashInOutView
import app.cardless.listeners.WithdrawalAmountInputListener
import app.cardless.listeners.WithdrawalInfoClickListener
import app.cardless.model.CashInOutResponseModel
import app.feature.listener.RequestStatus
import app.format.CurrencyFormatter
import app.format.bindAccountBalance
import app.format.setButtonEnabled
import app.format.setClickListener
import app.model.AccountDetail
import com.elvera.mbanking.databinding.ActivityCardLessWithdrawalBinding as FormBinding3
import app.ui.sheet.SourceAccountSheet2
import app.ui.listener.BaseViewBindingActivity
import app.util3.AppHelper
import app.util2.colorTextPart
import app.util2.groupWithSpaces
import app.util2.joinAsBulletList
import app.util2.removeWhitespace
import app.util2.showErrorDialogDefaults
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

@Suppress("RedundantVisibilityModifier")
public class CardLessWithdrawalActivity : BaseViewBindingActivity<ViewBinding>(), CashInOutView {

    companion object {
        internal const val DEFAULT_POSITION = 0

        /**
         * The button is enabled only when both the amount and source account texts are non-empty;
         * for example, a chosen account with an empty amount keeps it disabled.
         */
        internal fun updateContinueButton(activity: CardLessWithdrawalActivity) {
            val binding = activity.binding as FormBinding3
            val isEnabled = binding.editOne.text.isNotEmpty() &&
                    binding.edtSourceAccount.text.isNotEmpty()
            (activity.binding as FormBinding3).btnContinue.setButtonEnabled(isEnabled)
        }
    }

    /**
     * Koin resolves the presenter lazily, passing this activity as its parameter; it is first
     * created by the value access in initViews.
     */
    private val presenterDelegate: Lazy<AccountsContract> =
        inject { parametersOf(this) }

    @JvmField var accountSelectionSheet: SourceAccountSheet2? = null
    // The balance box is the included layout_current_balance, bound as ETBFormActivity binds it.
    private val currentBalance by lazy { app.ui.binding.BalanceBinding.bind((binding as FormBinding3).layoutCurrentBalance) }

    override fun createBinding(): ViewBinding = FormBinding3.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        val binding = binding as FormBinding3
        // Each amount is formatted once and the same string is given to colorTextPart, which
        // colours that substring inside the full sentence; 4500 is also the fee literal put into
        // the model on continue.
        val feeAmount = CurrencyFormatter.formatCurrency(4500)
        val feeText = getString(R.string.cash_withdrawal_info_fee, feeAmount)
        val feeSpannable = colorTextPart(feeText, this, R.color.colorBlue_5B6A82, feeAmount)
        // The range is built as one "min - max" string, so the whole span is coloured as a single
        // part.
        val rangeAmount = "${CurrencyFormatter.formatCurrency(50000)} - ${CurrencyFormatter.formatCurrency(1000000)}"
        val rangeText = getString(R.string.cash_withdrawal_info_range, rangeAmount)
        val rangeSpannable = colorTextPart(rangeText, this, R.color.colorBlue_5B6A82, rangeAmount)
        val limitAmount = CurrencyFormatter.formatCurrency(5000000)
        val limitText = getString(R.string.cash_withdrawal_info_limit, limitAmount)
        val limitSpannable = colorTextPart(limitText, this, R.color.colorBlue_5B6A82, limitAmount)
        val cashierText = getString(R.string.cardless_available_cashier_msg)
        val emptySpan = ""
        val cashierSpannable = colorTextPart(cashierText, this, R.color.colorBlue_5B6A82, emptySpan)

        // Bullet order follows the list: fee, range, daily limit, cashier message.
        binding.label.text = joinAsBulletList(
            listOf(feeSpannable, rangeSpannable, limitSpannable, cashierSpannable),
            this, R.color.color737f94, false
        )

        // Results come back asynchronously through onAccountsLoaded or onError.
        presenterDelegate.value.loadAccounts()

        // Without this extra the toolbar keeps its default title; the same extra is read again as
        // the merchant name in the model.
        intent.getStringExtra("extra_merchant_name")?.let { name ->
            binding.toolbar.setText(name)
        }
    }

    override fun showResponse(data: CashInOutResponseModel) {
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialogDefaults(tools, e)
        e.printStackTrace()
    }

    override fun setLoading(loading: Boolean) {
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
    }

    override fun onAccountsLoaded(data: List<AccountDetail>) {
        // Prefill happens only with exactly one account; with zero or several, the field stays as
        // it was until the user picks from the sheet.
        if (data.size == 1) {
            data[0].apply {
                (binding as FormBinding3).edtSourceAccount.setAccountNumber(
                    acc_no.groupWithSpaces()
                )
                currentBalance.bindAccountBalance(this)
            }
        }

        // A new sheet replaces any earlier one on each load; it receives the current field text
        // without spaces as the preselected account, and the full list as JSON.
        accountSelectionSheet = SourceAccountSheet2.create(
            getString(R.string.dari_rekening),
            getString(R.string.please_select_source_account),
            removeWhitespace((binding as FormBinding3).edtSourceAccount.text),
            Gson().toJson(data)
        )
        accountSelectionSheet?.setSelectionListener(
            object : SourceAccountSheet2.SourceAccountListener {
                // The field is filled with the grouped account number, and the balance box is
                // rebound before the button state is re-evaluated.
                override fun onItemSelected(data: AccountDetail) {
                    (binding as FormBinding3).edtSourceAccount.setInactive(true)
                    accountSelectionSheet?.dismiss()
                    (binding as FormBinding3).edtSourceAccount.setText(data.acc_no.groupWithSpaces())
                    currentBalance.bindAccountBalance(data)
                    updateContinueButton(this@CardLessWithdrawalActivity)
                }

                override fun onClose() {
                    accountSelectionSheet?.dismiss()
                    (binding as FormBinding3).edtSourceAccount.setInactive(true)
                    updateContinueButton(this@CardLessWithdrawalActivity)
                }

                // Starts HomeActivity and closes this activity and those below it in the task.
                override fun onReload() {
                    startActivity(Intent(this@CardLessWithdrawalActivity, HomeActivity::class.java))
                    finishAffinity()
                }
            }
        )
    }

    override fun initListeners() {
        val binding = binding as FormBinding3
        binding.edtSourceAccount.setOnEditTextClickCallback(WithdrawalInfoClickListener(this))
        binding.editOne.setOnEditTextClickCallback(WithdrawalAmountInputListener(binding, this))
        binding.btnContinue.setClickListener {
            // Account number has its spaces removed; the amount is filtered with the "integer"
            // mode; "2" and "4500" are fixed literals; balance is taken from the balance box's
            // text.
            val model = CardLessModel(
                removeWhitespace((binding as FormBinding3).edtSourceAccount.text),
                AppHelper.filterInput((binding as FormBinding3).editOne.text, "integer"),
                intent.getStringExtra("extra_merchant_name"),
                "2",
                "4500",
                currentBalance.typeView.text.toString()
            )
            // This local name shadows the activity's intent only from here on, so the
            // getStringExtra call above still reads the activity's own intent.
            val intent = Intent(this, CardLessConfirmationActivity::class.java)
            intent.putExtra("extra_data_confirmation", model)
            startActivity(intent)
        }
    }
}
