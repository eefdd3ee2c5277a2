/*
 * Handles the KTA simulate button by checking the loan amount and tenor, then locking the three
 * inputs. It builds a DepositSimulateModel whose last pair is the monthly installment and stores
 * it in the fragment's ktaDepositSimulateModel. It then shows that model in
 * SimulateDepositBottomSheet under the KTA result title. Missing inputs are reported through the
 * companion functions of KtaSimulationFragment.
 */
package app.deposit.listeners

import android.view.View
import androidx.core.os.bundleOf
import app.deposit.simulation.DepositSimulateModel
import app.format.CurrencyFormatter
import app.ui.sheet.SimulateDepositBottomSheet
import app.util2.keepDigitsOnly
import app.util2.parseAmountToLong
import app.util3.AppHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentKtaSimulationBinding
import kotlin.math.roundToLong

internal class LoanSimulateClick(
    private val binding: FragmentKtaSimulationBinding,
    private val fragment: KtaSimulationFragment
) : (View) -> Unit {
    override fun invoke(p1: View) {

        // The checks run in this order: both fields empty, then amount empty, then tenor filled.
        // The else case is therefore reached only when the amount is filled and the tenor is
        // empty.
        when {
            binding.edtLoanAmount.text.isEmpty() &&
                    binding.edtTenor.text.isEmpty() -> {
                KtaSimulationFragment.showLoanAmountError(fragment)
                KtaSimulationFragment.showTenorError(fragment)
            }
            binding.edtLoanAmount.text.isEmpty() ->
                KtaSimulationFragment.showLoanAmountError(fragment)

            binding.edtTenor.text.isNotEmpty() -> {

                binding.edtLoanAmount.setInactive(true)
                binding.edtTenor.setInactive(true)
                binding.edtInterest.setInactive(true)


                fragment.apply {
                    // The model is assigned only when binding is non-null. Because
                    // ktaDepositSimulateModel is lateinit, the read after this block throws if no
                    // earlier click ever assigned it.
                    binding?.let { view ->
                        ktaDepositSimulateModel = DepositSimulateModel(
                            Pair(
                                resources.getString(R.string.loan_amount),
                                CurrencyFormatter.formatCurrency(
                                    view.edtLoanAmount.text.parseAmountToLong()
                                )
                            ),
                            Pair(
                                resources.getString(R.string.tenor_simulation),
                                view.edtTenor.text
                            ),
                            Pair(
                                resources.getString(R.string.interest),
                                resources.getString(R.string.label_n_percent, view.edtInterest.text)
                            ),
                            // monthly installment: loan amount plus its interest, split over tenor * 12 months
                            Pair(
                                resources.getString(R.string.monthly_installment),
                                run {
                                    val loanAmount =
                                        AppHelper.sanitizeData(view.edtLoanAmount.text, "integer")
                                    // The tenor is reduced to its digits and read as years, since
                                    // the divisor is tenor × 12. A tenor of 0 divides a positive
                                    // Double by 0, which gives Infinity, and roundToLong turns
                                    // that into Long.MAX_VALUE.
                                    val tenor = view.edtTenor.text.keepDigitsOnly()
                                    val interest = view.edtInterest.text
                                    // The interest text must parse as a double; the value "0.00"
                                    // set by the fragment gives a rate of 0, so the installment is
                                    // just the amount divided by the months.
                                    val rate = interest.toDouble() / 100
                                    // Flat rate, charged for every year of the tenor. Example:
                                    // 12,000,000 at 10.00 over 1 year is (1,200,000 + 12,000,000)
                                    // / 12 = 1,100,000.
                                    CurrencyFormatter.formatCurrency(
                                        ((loanAmount.toLong() * rate * tenor.toInt() + loanAmount.toLong()) /
                                                (tenor.toInt() * 12))
                                            .roundToLong().toString().parseAmountToLong()
                                    )
                                }
                            )
                        )
                    }
                }
                // The title differs from the deposit screen, but the bundle keys and the sheet are
                // the same.
                val title = fragment.resources.getString(R.string.kta_simulation_result)
                val simulateModel = fragment.ktaDepositSimulateModel
                SimulateDepositBottomSheet().apply {
                    arguments = bundleOf("Title KTA Deposit Simulate" to title,
                        "Simulate Model" to simulateModel)
                }.show(fragment.childFragmentManager)
            }
            else ->
                KtaSimulationFragment.showTenorError(fragment)
        }
    }
}
