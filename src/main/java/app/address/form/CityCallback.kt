/*
 * Applies a pick from businessTypeSheet: the title goes to tvBusiness, the code goes to
 * businessTypeCode, and then the sheet closes.
 */
package app.address.form

import api.model.MasterDataModel
import app.ui.sheet.SelectionBottomSheet

class CityCallback(private val fragment: OccupationFragment) : SelectionBottomSheet.SelectionListener{
    override fun onOptionSelected(option: MasterDataModel) {
        fragment.binding.tvBusiness.text = option.title
        // A null code throws here, so the sheet stays open.
        fragment.businessTypeCode = option.code!!
        fragment.businessTypeSheet.dismiss()


    }

    override fun onClose() = fragment.businessTypeSheet.dismiss()
}
