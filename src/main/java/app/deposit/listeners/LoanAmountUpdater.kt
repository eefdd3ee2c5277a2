/*
 * Writes a chosen loan amount into the loan field, formatted by AppHelper.formatRupiah, marks the
 * field inactive, and clears any message set by showLoanAmountError.
 */
package app.deposit.listeners

import app.util3.AppHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentKtaSimulationBinding

internal class LoanAmountUpdater(
    private val binding: FragmentKtaSimulationBinding
) : (String) -> Unit {
    override fun invoke(text: String) {
        binding.edtLoanAmount.apply {
            setInactive(true)
            setText(AppHelper.formatRupiah(text))
            setInfoMessage(null, R.color.colorTextError)
        }
    }
}
