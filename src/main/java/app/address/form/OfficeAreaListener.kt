/*
 * Sub-district picker listener for the office address: it copies the chosen item's title and zip
 * into the form, stores its code (a null code throws via !!) and closes the sheet; closing without
 * a choice only dismisses.
 */
package app.address.form

import api.model.SubDistrictModel
import app.ui.sheet.OnboardingSheet

class OfficeAreaListener(private val owner: OccupationFragment) :
    OnboardingSheet.OnboardingListener {
    override fun onItemSelected(result: SubDistrictModel) {
        owner.binding.tvOfficeSubDistrict.text = result.title
        owner.binding.tvOfficePostal.text = result.zip
        owner.officeSubDistrictCode = result.code!!
        owner.officeSubDistrictSheet.dismiss()
    }

    override fun onClose() {
        owner.officeSubDistrictSheet.dismiss()
    }
}
