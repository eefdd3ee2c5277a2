/*
 * Applies a purpose-of-account choice from a selection bottom sheet to OccupationFormFragment by
 * storing its title and code, then dismisses the sheet.
 */
package app.ekyc.ui

import api.model.MasterDataModel
import app.ui.sheet.SelectionBottomSheet

class OccupationLookupListener(private val fragment: OccupationFormFragment) :
    SelectionBottomSheet.SelectionListener {
    override fun onOptionSelected(result: MasterDataModel) {
        fragment.binding.tvPurpose.setText(result.title)
        // A null code throws here, before the sheet is dismissed.
        fragment.purposeCode = result.code!!
        fragment.purposeOfAccountSheet.dismiss()
    }

    override fun onClose() {
        fragment.purposeOfAccountSheet.dismiss()
    }

}
