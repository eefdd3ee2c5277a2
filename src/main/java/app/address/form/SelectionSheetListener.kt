/*
 * Applies an occupation picked from the selection sheet: the title fills the occupation field, the
 * code is stored on the fragment, and the sheet closes.
 */
package app.address.form

import api.model.MasterDataModel
import app.ui.sheet.SelectionBottomSheet

class SelectionSheetListener(
    private val fragment: OccupationFragment
) : SelectionBottomSheet.SelectionListener {
    override fun onOptionSelected(result: MasterDataModel) {
        fragment.binding.tvOccupation.setText(result.title)
        // The selected item must have a code, or the !! throws.
        fragment.occupationCode = result.code!!
        fragment.occupationSheet.dismiss()
    }

    override fun onClose() {
        fragment.occupationSheet.dismiss()
    }
}
