/*
 * Applies a sub-district picked from the option sheet: it stores its key on the fragment, shows
 * its localized name and fills the postal code field.
 */
package app.qualebex.listeners

import app.model.GeneralOptionCCModel
import com.elvera.mbanking.databinding.FragmentStepOneCcBinding as StepOneBinding
import app.ui.sheet.TransferOptionSheet
import com.elvera.mbanking.view.qualeBex.fragment.StepOneCCFragment

class StepOneSubDistrictPickerListener(private val fragment: StepOneCCFragment, private val binding: StepOneBinding) : TransferOptionSheet.OptionListener {
    override fun onItemSelected(option: GeneralOptionCCModel) {
        fragment.subDistrict = option.toKey()
        binding.edtSubDistrict.setText(option.localizedName(fragment.title))
        // The postal code text is overwritten on every pick, so an earlier entry is replaced.
        binding.edtPostalCode.setText(option.any) // Auto-fill postcode from extra
    }

    override fun onClose() {
        binding.edtSubDistrict.setInactive(true)
    }
}
