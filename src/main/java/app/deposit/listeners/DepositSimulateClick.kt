/*
 * Handles the simulate button on the deposit screen by checking that amount and tenor are filled
 * and reporting missing ones through the fragment's showAmountError and showTenorError. When both
 * are filled, it locks the three inputs and stores a DepositSimulateModel of four label/value
 * pairs in the fragment's simulationModel. It then passes that model to a
 * SimulateDepositBottomSheet. The class is a (View) -> Unit function object, so it can be used
 * wherever a click lambda is expected.
 */
package app.deposit.listeners

import android.view.View
import androidx.core.os.bundleOf
import app.deposit.simulation.DepositSimulateModel
import app.format.CurrencyFormatter
import com.elvera.mbanking.databinding.FragmentDepositSimulationBinding
import app.ui.sheet.SimulateDepositBottomSheet
import app.util2.keepDigitsOnly
import app.util2.parseAmountToLong
import app.util3.AppHelper
import com.elvera.mbanking.R
import kotlin.math.roundToLong

internal class DepositSimulateClick(
    private val binding: FragmentDepositSimulationBinding,
    private val fragment: DepositSimulationFragment
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Branch order matters: both empty shows both errors, then an empty amount alone, then the
        // full simulation. The else case is therefore reached only when the amount is filled and
        // the tenor is empty.
        when {
            binding.edtDepositAmount.text.isEmpty() && binding.edtTenor.text.isEmpty() -> {
                fragment.showAmountError()
                fragment.showTenorError()
            }
            binding.edtDepositAmount.text.isEmpty() ->
                fragment.showAmountError()

            binding.edtTenor.text.isNotEmpty() -> {

                binding.edtDepositAmount.setInactive(true)
                binding.edtTenor.setInactive(true)
                binding.edtInterest.setInactive(true)

                fragment.apply {
                    // The model is built only when binding is non-null; otherwise simulationModel
                    // keeps its previous value and that value is what the sheet receives.
                    binding?.let { view ->
                        simulationModel = DepositSimulateModel(
                            Pair(
                                resources.getString(R.string.nominal_deposito),
                                CurrencyFormatter.formatCurrency(
                                    view.edtDepositAmount.text.parseAmountToLong()
                                )
                            ),
                            Pair(
                                resources.getString(R.string.tenor_simulation),
                                view.edtTenor.text
                            ),
                            Pair(
                                resources.getString(R.string.interest),
                                resources.getString(
                                    R.string.label_n_percent,
                                    view.edtInterest.text
                                )
                            ),
                            // estimated yield: interest over the tenor months (30 of 365 days each),
                            // less 20%, plus the deposit amount
                            Pair(
                                resources.getString(R.string.estimated_yield),
                                run {
                                    val depositAmount =
                                        AppHelper.sanitizeData(view.edtDepositAmount.text, "integer")
                                    // Only the digits of the tenor text are kept, and toInt parses
                                    // them as the month count, so a tenor with no digits throws
                                    // here.
                                    val tenor = view.edtTenor.text.keepDigitsOnly()
                                    val interest = view.edtInterest.text
                                    val amount = depositAmount.toLong()
                                    // The interest text must parse as a double, for example "6.00"
                                    // gives a rate of 0.06.
                                    val rate = interest.toDouble() / 100
                                    // Long times Double makes the whole expression Double, so
                                    // dividing by 365 is not integer division. Example: 10,000,000
                                    // at 6.00 for 3 gives 10,000,000 × 0.06 × 30 × 3 / 365 ≈
                                    // 147,945.21.
                                    val earnings =
                                        depositAmount.toLong() * rate * 30 * tenor.toInt() / 365
                                    // Continuing the example, 147,945.21 less 20% is ≈ 118,356.16,
                                    // which rounds to 118,356; adding the amount gives 10,118,356,
                                    // which is passed through parseAmountToLong and then
                                    // formatted.
                                    CurrencyFormatter.formatCurrency(
                                        ((earnings - 0.2 * earnings).roundToLong() + amount)
                                            .toString().parseAmountToLong()
                                    )
                                }
                            )
                        )
                    }
                }

                val title = fragment.resources.getString(R.string.deposit_simulation_result)
                val simulateModel = fragment.simulationModel

                // These bundle keys are the same ones LoanSimulateClick uses, so one sheet serves
                // both screens. bundleOf accepts only supported value types, so
                // DepositSimulateModel has to be one of them.
                SimulateDepositBottomSheet().apply {
                    arguments = bundleOf("Title KTA Deposit Simulate" to title,
                        "Simulate Model" to simulateModel)
                }.show(fragment.childFragmentManager)
            }
            else ->
                fragment.showTenorError()
        }
    }
}
