/*
 * Applies a pick from officeCitySheet: the title goes to tvOfficeCity and the code to
 * officeCityCode, then tvOfficeDistrict is unlocked and the sheet closes.
 */
package app.address.form

import api.model.MasterDataModel
import app.format.enable
import app.ui.sheet.SelectionBottomSheet

class OfficeDistrictCallback(
    private val fragment: OccupationFragment
) : SelectionBottomSheet.SelectionListener {
    override fun onOptionSelected(option: MasterDataModel) {
        fragment.binding.tvOfficeCity.text = option.title
        fragment.officeCityCode = option.code!!
        fragment.binding.tvOfficeDistrict.enable()
        fragment.officeCitySheet.dismiss()
        // A non-empty district means an earlier pick. Its text and the lower levels are cleared,
        // and the sub-district and postal views are hidden, so they cannot keep values that belong
        // to the previous city.
        if(fragment.binding.tvOfficeDistrict.text.isNotEmpty()){
            fragment.clearTexts(
                listOf(
                    fragment.binding.tvOfficeDistrict,
                    fragment.binding.tvOfficeSubDistrict,
                    fragment.binding.tvOfficePostal
                )
            )
            fragment.hideViews(
                listOf(

                    fragment.binding.tvOfficeSubDistrict,
                    fragment.binding.tvOfficePostal
                )
            )
        }
    }

    override fun onClose() {
        fragment.officeCitySheet.dismiss()
    }
}
