/*
 * Callback for a chosen tenor option that writes the option's title into the tenor field, marks
 * the field inactive and clears its info message.
 */
package app.deposit.listeners

import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentDepositSimulationBinding
import app.model.GeneralOptionModel

class TenorListener(
    private val binding: FragmentDepositSimulationBinding
) : Function1<GeneralOptionModel, Unit> {

    override fun invoke(value: GeneralOptionModel) {
        binding.edtTenor.setInactive(true)

        binding.edtTenor.setText(value.title)

        binding.edtTenor.setInfoMessage(null, colorRes = R.color.colorTextError)
    }

}
