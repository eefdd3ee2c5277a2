/*
 * Applies a pick from officeDistrictSheet: the title goes to tvOfficeDistrict and the code to
 * officeDistrictCode, then tvOfficeSubDistrict is unlocked and the sheet closes.
 */
package app.address.form

import api.model.MasterDataModel
import app.format.enable
import app.ui.sheet.SelectionBottomSheet

class OfficeSubDistrictCallback(
    private val fragment: OccupationFragment
) : SelectionBottomSheet.SelectionListener {
    override fun onOptionSelected(option: MasterDataModel) {
        fragment.binding.tvOfficeDistrict.text = option.title
        fragment.officeDistrictCode = option.code!!
        fragment.binding.tvOfficeSubDistrict.enable()
        fragment.officeDistrictSheet.dismiss()
        // If a sub-district was already chosen, its text and the postal text are cleared and the
        // postal view is hidden, so nothing from the previous district remains.
        if(fragment.binding.tvOfficeSubDistrict.text.isNotEmpty()){
            fragment.clearTexts(
                listOf(
                    fragment.binding.tvOfficeSubDistrict,
                    fragment.binding.tvOfficePostal
                )

            )
            fragment.hideViews(
                listOf(
                    fragment.binding.tvOfficePostal
                )
            )
        }

    }

    override fun onClose() {
        fragment.officeDistrictSheet.dismiss()
    }
}
