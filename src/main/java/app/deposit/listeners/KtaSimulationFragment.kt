/*
 * Hosts the KTA loan form with amount, tenor and interest fields and a simulate button.
 * onViewReady sets interest to "0.00" and attaches the listeners, passing this fragment so they
 * can read and write lastInput and ktaDepositSimulateModel. The companion functions put error
 * messages under the amount and tenor fields. onDestroyView clears the fields and messages before
 * calling super.
 */
package app.deposit.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api2.ViewBindingFragment
import app.deposit.simulation.DepositSimulateModel
import app.debit.viewmodel2.KtaDepositSimulationViewModel
import app.format.setClickListener
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentKtaSimulationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class KtaSimulationFragment : ViewBindingFragment<FragmentKtaSimulationBinding>() {

    val viewModel by viewModel<KtaDepositSimulationViewModel>()

    // last interest text written back, so the change listener skips its own update
    var lastInput = ""

    /**
     * Only LoanSimulateClick assigns this, just before reading it. Reading it before the first
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var ktaDepositSimulateModel: DepositSimulateModel

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentKtaSimulationBinding {
        return FragmentKtaSimulationBinding::inflate
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // apply returns the binding, so the also block wires listeners only when the binding
        // exists; there, view is the binding rather than a View.
        binding?.apply {
            // This is set before InterestFormatter is attached, so the formatter does not run for
            // it and lastInput stays empty.
            edtInterest.setText("0.00")
            edtInterest.setTextBodyEndColor(R.color.colorDarkSlateBlue)
        }?.also { view ->

            view.edtLoanAmount.setOnEditTextClickCallback(LoanAmountClickListener(this))

            view.edtTenor.setOnEditTextClickCallback(LoanTenorYearsClickListener(this))

            view.edtInterest.setOnTextChangeListener(InterestFormatter(view, this))

            view.btnSimulate.setClickListener(false, LoanSimulateClick(view, this))
        }
    }

    companion object {

        internal const val DEFAULT_POSITION = 0

        /**
         * The safe calls make both error helpers do nothing when the binding is gone.
         */
        internal fun showLoanAmountError(fragment: KtaSimulationFragment) {
            fragment.binding?.edtLoanAmount?.let { view ->
                view.setInfoMessage(
                    message = fragment.resources.getString(R.string.input_loan_amount_first),
                    colorRes = R.color.colorTextError
                )
            }
        }

        internal fun showTenorError(fragment: KtaSimulationFragment) {
            fragment.binding?.edtTenor?.let { view ->
                view.setInfoMessage(
                    message = fragment.resources.getString(R.string.select_tenor_first),
                    colorRes = R.color.colorTextError
                )
            }

        }
    }

    /**
     * Interest returns to the same "0.00" used in onViewReady, and the amount and tenor errors are
     * cleared with a null message; lastInput is left unchanged.
     */
    override fun onDestroyView() {
        binding?.apply {
            edtInterest.setText("0.00")
            edtLoanAmount.setText("")
            edtTenor.setText("")
            edtLoanAmount.setInfoMessage(null, R.color.colorTextError)
            edtTenor.setInfoMessage(null, R.color.colorTextError)
        }
        // The reset runs before super.onDestroyView, while the binding is still read through this
        // fragment.
        super.onDestroyView()
    }
}
