/*
 * Applies a payment type picked from the option sheet to step six: it stores its key on the
 * fragment, shows its localized name and re-evaluates the Next button.
 */
package app.qualebex.listeners

import app.model.GeneralOptionCCModel
import com.elvera.mbanking.databinding.FragmentStepSixCcBinding
import app.ui.sheet.TransferOptionSheet
import com.elvera.mbanking.view.qualeBex.fragment.StepSixCCFragment

/**
 * Handles payment type selection from bottom sheet
 */
class StepSixPaymentTypePickerListener(private val fragment: StepSixCCFragment, private val binding: FragmentStepSixCcBinding) : TransferOptionSheet.OptionListener {
    override fun onItemSelected(option: GeneralOptionCCModel) {
        fragment.paymentType = option.toKey()
        binding.edtPaymentType.setText(option.localizedName(fragment.title))
        binding.btnNext.isEnabled = fragment.isNextEnabled()
    }

    /**
     * Closing the sheet marks the payment type field inactive, and the Next button is not
     * re-evaluated here.
     */
    override fun onClose() {
        binding.edtPaymentType.setInactive(true)
    }

}
