/*
 * Applies a city picked on step two's option sheet: a different city clears the lower address
 * fields, then the pick is stored as selectedCity and shown through localizedName. Closing the
 * sheet sets the city field inactive.
 */
package app.qualebex.listeners

import app.model.GeneralOptionCCModel
import com.elvera.mbanking.databinding.StepTwoBinding
import app.ui.sheet.TransferOptionSheet
import app.util3.AppHelper
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment

class StepTwoCityPickerListener(
    private val fragment: StepTwoCCFragment,
    private val binding: StepTwoBinding
) : TransferOptionSheet.OptionListener {

    override fun onItemSelected(item: GeneralOptionCCModel) {
        // A different city invalidates the district, sub-district and postal code chosen before
        if (item.code != AppHelper.firstPart(fragment.selectedCity)) {
            binding.edtDistrict.setText("")
            binding.edtSubDistrict.setText("")
            fragment.selectedDistrict = ""
            binding.edtPostalCode.setText("")
        }

        // Stored in its toKey form; AppHelper.firstPart of this key is what the next pick compares
        // against, so choosing the same city again keeps the lower fields.
        fragment.selectedCity = item.toKey()

        binding.edtCity.setText(item.localizedName(fragment.title))
    }

    override fun onClose() {
        binding.edtCity.setInactive(true)
    }
}
