package app.address.form

import api.model.MasterDataModel
import app.ui.sheet.SelectionBottomSheet

class CityCallback(private val fragment: OccupationFragment) : SelectionBottomSheet.SelectionListener{
    /**
     * Shows the title and stores the code. An option with a null code throws here.
     */
    override fun onOptionSelected(option: MasterDataModel) {
        fragment.binding.tvCity.text = option.title
        fragment.cityCode = option.code!!
        fragment.getBusinessTypeSheet().dismiss()


    }

    override fun onClose() = fragment.getBusinessTypeSheet().dismiss()
}
