/*
 * Applies a source-of-fund choice from a selection bottom sheet to OccupationFormFragment by
 * storing its title and code, then dismisses the sheet.
 */
package app.ekyc.ui

import api.model.MasterDataModel
import app.ui.sheet.SelectionBottomSheet

class PurposeLookupListener(private val fragment: OccupationFormFragment):SelectionBottomSheet.SelectionListener{
    override fun onOptionSelected(result: MasterDataModel) {
        fragment.binding.tvSourceOfFund.setText(result.title)
        // A null code throws here, before the sheet is dismissed.
        fragment.sourceOfFundCode = result.code!!
        fragment.sourceOfFundSheet.dismiss()
    }

    override fun onClose() {
        fragment.sourceOfFundSheet.dismiss()
    }
}
