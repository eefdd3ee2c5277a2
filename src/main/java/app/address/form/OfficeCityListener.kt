/*
 * Handles a choice from the office province sheet: it shows the province title, stores its code (a
 * null code throws via !!), enables the city field and dismisses the sheet.
 */
package app.address.form

import app.format.enable
import api.model.MasterDataModel
import app.ui.sheet.SelectionBottomSheet

class OfficeCityListener(private val owner: OccupationFragment) :
    SelectionBottomSheet.SelectionListener {
    override fun onOptionSelected(result: MasterDataModel) {
        owner.binding.tvOfficeProvince.text = result.title
        owner.officeProvinceCode = result.code!!
        owner.binding.tvOfficeCity.enable()
        owner.officeProvinceSheet.dismiss()

        with(owner) {
            // If a city was already chosen, the city, district, sub-district and postal fields are
            // cleared and the lower three hidden, so values from the previous province do not
            // stay; an empty city leaves them untouched.
            if (binding.tvOfficeCity.text.isNotEmpty()) {
                clearTexts(
                    listOf(
                        binding.tvOfficeCity,
                        binding.tvOfficeDistrict,
                        binding.tvOfficeSubDistrict,
                        binding.tvOfficePostal
                    )
                )
                hideViews(listOf(binding.tvOfficeDistrict, binding.tvOfficeSubDistrict, binding.tvOfficePostal))
            }
        }
    }

    override fun onClose() {
        owner.officeProvinceSheet.dismiss()
    }
}
