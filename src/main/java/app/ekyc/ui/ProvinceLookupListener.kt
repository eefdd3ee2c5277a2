/*
 * Applies a business-type choice from a selection bottom sheet to OccupationFormFragment by
 * storing its title and code, then dismisses the sheet.
 */
package app.ekyc.ui

import api.model.MasterDataModel
import app.ui.sheet.SelectionBottomSheet

class ProvinceLookupListener(private val fragment: OccupationFormFragment):SelectionBottomSheet.SelectionListener{
    override fun onOptionSelected(result: MasterDataModel) {
        fragment.binding.tvBusiness.setText(result.title)
        // A null code throws here, before the sheet is dismissed.
        fragment.businessTypeCode = result.code!!
        fragment.businessTypeSheet.dismiss()
    }

    override fun onClose() {
        fragment.businessTypeSheet.dismiss()
    }
}
