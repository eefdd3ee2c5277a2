/*
 * Applies a gender picked from the option sheet, storing the option key on the fragment and
 * showing its localized name in the gender field.
 */
package app.qualebex.listeners

import app.model.GeneralOptionCCModel
import com.elvera.mbanking.databinding.FragmentStepOneCcBinding as StepOneBinding
import app.ui.sheet.TransferOptionSheet
import com.elvera.mbanking.view.qualeBex.fragment.StepOneCCFragment

class StepOneGenderPickerListener(private val fragment: StepOneCCFragment, private val binding: StepOneBinding) : TransferOptionSheet.OptionListener {
    override fun onItemSelected(option: GeneralOptionCCModel) {
        fragment.gender = option.toKey()
        binding.edtGender.setText(option.localizedName(fragment.title))
    }

    /**
     * Closing the sheet only marks the gender field inactive, and no other field is reset, unlike
     * the city and district pickers.
     */
    override fun onClose() {
        binding.edtGender.setInactive(true)
    }
}
