/*
 * Shows the account number of an account picked from the source account sheet in step six, then
 * re-evaluates the Next button with the fragment's isNextEnabled.
 */
package app.qualebex.listeners

import app.model.AccountDetail
import com.elvera.mbanking.databinding.FragmentStepSixCcBinding
import app.ui.sheet.SourceAccountSheet
import com.elvera.mbanking.view.qualeBex.fragment.StepSixCCFragment

/**
 * Handles account selection from bottom sheet
 */
class StepSixSourceAccountPickerListener(private val binding: FragmentStepSixCcBinding, private val fragment: StepSixCCFragment) : SourceAccountSheet.SourceAccountCallback{
    override fun onAccountSelected(item: AccountDetail) {
        // Only the field text is set, and no selection is stored on the fragment.
        binding.edtSourceAcc.setText(item.accNo)
        binding.btnNext.isEnabled = fragment.isNextEnabled()
    }

    override fun onClose() {
        binding.edtSourceAcc.setInactive(true)
    }

}
