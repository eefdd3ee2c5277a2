/*
 * Handles the months option sheet for StepTwoCCFragment. A selection stores the item's key on the
 * fragment and shows its localized name, and closing the sheet marks the field inactive.
 */
package app.qualebex.listeners

import app.ui.sheet.TransferOptionSheet
import app.model.GeneralOptionCCModel
import com.elvera.mbanking.databinding.StepTwoBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment

/**
 * Listener for period month picker
 * Handles selection from the bottom sheet and its closing
 */
class StepTwoPeriodMonthPicker(
    private val fragment: StepTwoCCFragment,
    private val binding: StepTwoBinding
) : TransferOptionSheet.OptionListener {

    override fun onItemSelected(item: GeneralOptionCCModel) {
        fragment.selectedPeriodMonths = item.toKey()
        // The key and the visible text are set together, so the stored value and the text shown
        // stay in step.
        binding.edtPeriodMonth.setText(item.localizedName(fragment.title))
    }

    override fun onClose() {
        binding.edtPeriodMonth.setInactive(true)
    }
}
