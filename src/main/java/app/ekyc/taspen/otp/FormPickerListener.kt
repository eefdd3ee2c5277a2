/*
 * Receives picks from the master-data bottom sheet: it fills the third input with the chosen title
 * and maps the localized male or female strings to gender codes "M" or "F". Both callbacks dismiss
 * the sheet.
 */
package app.ekyc.taspen.otp

import com.elvera.mbanking.R
import api.model.MasterDataModel
import com.elvera.mbanking.databinding.FragmentPersonalDataTaspenBinding
import app.ui.sheet.DataListBottomSheet

class FormPickerListener(
    private val binding: FragmentPersonalDataTaspenBinding,
    private val fragment: PersonalDataFragment
) : DataListBottomSheet.DataListListener {

    override fun onItemSelected(data: MasterDataModel) {
        binding.inputThird.setText(data.title!!)

        // A title matching neither string leaves genderCode unchanged while genderLabel still
        // updates.
        when (data.title) {
            // Gender
            fragment.getString(R.string.male) -> fragment.genderCode = "M"
            fragment.getString(R.string.female) -> fragment.genderCode = "F"
        }
        fragment.genderLabel = data.title

        fragment.masterDataSheet.dismiss()
    }

    override fun onClose() {
        fragment.masterDataSheet.dismiss()
    }
}
