package app.qualebex.listeners

import app.ui.sheet.TransferOptionSheet
import app.model.GeneralOptionCCModel
import com.elvera.mbanking.databinding.StepTwoBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment

/**
 * Listener for period year picker
 * Handles selection from the bottom sheet and its closing
 */
class StepTwoPeriodYearPicker(
    private val fragment: StepTwoCCFragment,
    private val binding: StepTwoBinding
) : TransferOptionSheet.OptionListener {

    override fun onItemSelected(item: GeneralOptionCCModel) {
        // The year key goes to the fragment; the text field gets the localized label instead.
        fragment.selectedPeriodYears = item.toKey()
        binding.edtPeriodYear.setText(item.localizedName(fragment.title))
    }

    override fun onClose() {
        // The field is set inactive on every close, with or without a selection.
        binding.edtPeriodYear.setInactive(true)
    }
}
