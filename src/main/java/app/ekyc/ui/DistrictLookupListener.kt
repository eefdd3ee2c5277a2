/*
 * Applies a job-position choice from a selection bottom sheet to OccupationFormFragment by storing
 * its title and code, then dismisses the sheet.
 */
package app.ekyc.ui

import api.model.MasterDataModel
import app.ui.sheet.SelectionBottomSheet

class DistrictLookupListener(private val fragment: OccupationFormFragment) :
    SelectionBottomSheet.SelectionListener {
    override fun onOptionSelected(result: MasterDataModel) {
        fragment.binding.tvJobPosition.setText(result.title)
        // A null code throws here, before the sheet is dismissed.
        fragment.jobPositionCode = result.code!!
        fragment.jobPosSheet.dismiss()

    }

    override fun onClose() {
        fragment.jobPosSheet.dismiss()
    }
}
