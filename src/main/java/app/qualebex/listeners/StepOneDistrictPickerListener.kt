/*
 * Applies a district picked from the option sheet to the step-one form, storing its key on the
 * fragment and showing its localized name.
 */
package app.qualebex.listeners

import app.model.GeneralOptionCCModel
import com.elvera.mbanking.databinding.FragmentStepOneCcBinding as StepOneBinding
import app.ui.sheet.TransferOptionSheet
import app.util3.firstPart
import com.elvera.mbanking.view.qualeBex.fragment.StepOneCCFragment

class StepOneDistrictPickerListener(private val fragment: StepOneCCFragment, private val binding: StepOneBinding) : TransferOptionSheet.OptionListener {
    override fun onItemSelected(option: GeneralOptionCCModel) {
        // Only a code that differs from the first part of the stored district clears the
        // sub-district and postal code text.
        if (option.code != fragment.district.firstPart()) {
            binding.edtSubDistrict.setText("") // subdistrict
            binding.edtPostalCode.setText("") // postcode
        }
        fragment.district = option.toKey()
        binding.edtDistrict.setText(option.localizedName(fragment.title))
    }

    override fun onClose() {
        binding.edtDistrict.setInactive(true)
    }
}
