/*
 * Fragment screen for a deposit simulation that hands the amount, tenor and interest fields and
 * the simulate button to listener objects. Several of these listeners receive this fragment, so
 * they can read and write its public state and call its error methods. The lastAmount field is
 * shared with InterestListener and holds the interest text it last wrote. The showAmountError and
 * showTenorError methods put validation messages under the two input fields for any code holding
 * this fragment.
 */
package app.deposit.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elvera.mbanking.R
import app.api2.ViewBindingFragment
import com.elvera.mbanking.databinding.FragmentDepositSimulationBinding
import app.format.setClickListener
import app.deposit.simulation.DepositSimulateModel
import app.debit.viewmodel2.KtaDepositSimulationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DepositSimulationFragment : ViewBindingFragment<FragmentDepositSimulationBinding>() {

    val viewModel: KtaDepositSimulationViewModel by viewModel()

    /**
     * Compared with each incoming interest text, so text equal to what InterestListener last wrote
     * is skipped and its own setText does not get reformatted again.
     */
    var lastAmount = ""
    var simulationModel: DepositSimulateModel? = null

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) ->
    FragmentDepositSimulationBinding = FragmentDepositSimulationBinding::inflate

    /**
     * Puts the form back to its starting values (interest 0.00, empty amount and tenor, no info
     * messages) before calling super.
     */
    override fun onDestroyView() {
        binding?.let {
            it.edtInterest.setText("0.00")
            it.edtDepositAmount.setText("")
            it.edtTenor.setText("")
            it.edtDepositAmount.setInfoMessage(null, colorRes = R.color.colorTextError)
            it.edtTenor.setInfoMessage(null, colorRes = R.color.colorTextError)
        }
        super.onDestroyView()
    }

    /**
     * The first block sets the interest default and its colour, and the second installs the
     * callbacks; each does nothing when binding is null.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {

        binding?.let { formBinding ->

            formBinding.edtInterest.setText("0.00")
            formBinding.edtInterest.setTextBodyEndColor(R.color.colorDarkSlateBlue)

        }

        binding?.let { formBinding ->

            formBinding.edtDepositAmount.setOnEditTextClickCallback(
                DepositAmountClickListener(this)
            )

            formBinding.edtTenor.setOnEditTextClickCallback(
                DepositTenorMonthsClickListener(this)
            )

            formBinding.edtInterest.setOnTextChangeListener(
                InterestListener(formBinding, this)
            )

            // A new DepositSimulateClick is built on each tap, so it works from the binding and
            // fragment state at that moment.
            formBinding.btnSimulate.setClickListener {

                DepositSimulateClick(
                    formBinding,
                    this
                ).invoke(it)

            }

        }

    }

    fun showAmountError() {

        binding?.edtDepositAmount?.let {

            it.setInfoMessage(
                getString(R.string.input_deposit_amount_first),
                colorRes = R.color.colorTextError
            )

        }

    }

    fun showTenorError() {

        binding?.edtTenor?.let {

            it.setInfoMessage(
                getString(R.string.select_tenor_first),
                colorRes = R.color.colorTextError
            )

        }

    }

}
