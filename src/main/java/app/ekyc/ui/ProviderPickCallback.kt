/*
 * Selection sheet callback that writes the chosen item's title and code into the marital status
 * view and field, and dismisses the sheet on selection or close.
 */
package app.ekyc.ui

import api.model.MasterDataModel
import app.ui.sheet.SelectionBottomSheet

class ProviderPickCallback(private val screen: BirthDateFragment) : SelectionBottomSheet.SelectionListener {
    override fun onOptionSelected(result: MasterDataModel) {
        screen.binding.tvMaritalStatus.text = result.title
        screen.maritalCode = result.code!!
        screen.maritalStatusSheet.dismiss()
    }

    override fun onClose() {
        screen.maritalStatusSheet.dismiss()
    }
}
