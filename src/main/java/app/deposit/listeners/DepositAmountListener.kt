/*
 * Callback that takes a chosen deposit amount string, shows it formatted as Rupiah in the amount
 * field, marks the field inactive and clears its error message.
 */
package app.deposit.listeners

import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentDepositSimulationBinding
import app.format.formatRupiahAmount

class DepositAmountListener(
    private val binding: FragmentDepositSimulationBinding
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        binding.edtDepositAmount.setInactive(true)

        binding.edtDepositAmount.setText(value.formatRupiahAmount())

        binding.edtDepositAmount.setInfoMessage(null, colorRes = R.color.colorTextError)
    }

}
