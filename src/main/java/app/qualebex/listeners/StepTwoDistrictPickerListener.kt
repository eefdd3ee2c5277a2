/*
 * Applies a district picked on step two's option sheet: a different district clears the
 * sub-district and postal code text, then the pick is stored as selectedDistrict and shown through
 * localizedName. Closing the sheet sets the district field inactive.
 */
package app.qualebex.listeners

import app.model.GeneralOptionCCModel
import com.elvera.mbanking.databinding.StepTwoBinding
import app.ui.sheet.TransferOptionSheet
import app.util3.AppHelper
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment

class StepTwoDistrictPickerListener(
    private val fragment: StepTwoCCFragment,
    private val binding: StepTwoBinding
) : TransferOptionSheet.OptionListener {

    override fun onItemSelected(item: GeneralOptionCCModel) {
        // A different district invalidates the sub-district and postal code chosen before
        if (item.code != AppHelper.firstPart(fragment.selectedDistrict)) {
            binding.edtSubDistrict.setText("")
            binding.edtPostalCode.setText("")
        }

        // Stored in its toKey form; AppHelper.firstPart of this key is compared on the next pick,
        // so the same district keeps its lower fields.
        fragment.selectedDistrict = item.toKey()

        binding.edtDistrict.setText(item.localizedName(fragment.title))
    }

    override fun onClose() {
        binding.edtDistrict.setInactive(true)
    }
}
