/*
 * Applies a sub-district picked on step two's option sheet. It stores the key as
 * selectedSubDistrict, shows the name through localizedName, and fills the postal code from the
 * item's any value. Closing the sheet sets the field inactive.
 */
package app.qualebex.listeners

import app.model.GeneralOptionCCModel
import com.elvera.mbanking.databinding.StepTwoBinding
import app.ui.sheet.TransferOptionSheet
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment

class StepTwoSubDistrictPickerListener(
    private val fragment: StepTwoCCFragment,
    private val binding: StepTwoBinding
) : TransferOptionSheet.OptionListener {

    override fun onItemSelected(item: GeneralOptionCCModel) {
        fragment.selectedSubDistrict = item.toKey()

        binding.edtSubDistrict.setText(item.localizedName(fragment.title))
        binding.edtPostalCode.setText(item.any)
    }

    override fun onClose() {
        binding.edtSubDistrict.setInactive(true)
    }
}
