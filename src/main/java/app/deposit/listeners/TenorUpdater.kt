/*
 * Writes the chosen option's title into the tenor field, marks it inactive, and clears the message
 * from showTenorError. LoanSimulateClick later reads the digits of this text as the year count.
 */
package app.deposit.listeners

import app.model.GeneralOptionModel
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentKtaSimulationBinding

internal class TenorUpdater(
    private val binding: FragmentKtaSimulationBinding
) : (GeneralOptionModel) -> Unit {
    override fun invoke(selection: GeneralOptionModel) {
        binding.edtTenor.apply {
            setInactive(true)
            setText(selection.title)
            setInfoMessage(null, R.color.colorTextError)
        }
    }
}
