/*
 * Applies a city picked from the option sheet to the step-one form: it stores the option key on
 * the fragment and shows the localized name.
 */
package app.qualebex.listeners

import app.model.GeneralOptionCCModel
import com.elvera.mbanking.databinding.FragmentStepOneCcBinding as StepOneBinding
import app.ui.sheet.TransferOptionSheet
import app.util3.firstPart
import com.elvera.mbanking.view.qualeBex.fragment.StepOneCCFragment

class StepOneCityPickerListener(private val fragment: StepOneCCFragment, private val binding: StepOneBinding) : TransferOptionSheet.OptionListener {
    override fun onItemSelected(option: GeneralOptionCCModel) {
        // A code that differs from the first part of the stored city clears the district text and
        // value, plus the sub-district and postal code text; picking the same city again keeps
        // them.
        if (option.code != fragment.city.firstPart()) {
            binding.edtDistrict.setText("") // district
            binding.edtSubDistrict.setText("") // subdistrict
            fragment.district=""
            binding.edtPostalCode.setText("") // postcode
        }
        fragment.city = option.toKey()
        binding.edtCity.setText(option.localizedName(fragment.title))
    }

    override fun onClose() {
        binding.edtCity.setInactive(true)
    }
}
