/*
 * Applies a pick from jobPosSheet: the title goes to tvJobPosition, the code goes to
 * jobPositionCode, and then the sheet closes.
 */
package app.address.form

import api.model.MasterDataModel
import app.ui.sheet.SelectionBottomSheet

class RegionCallback(private val fragment: OccupationFragment) : SelectionBottomSheet.SelectionListener {
    override fun onOptionSelected(option: MasterDataModel) {
        fragment.binding.tvJobPosition.text = option.title
        // A null code throws here, so the sheet stays open.
        fragment.jobPositionCode = option.code!!
        fragment.jobPosSheet.dismiss()


    }

    override fun onClose() = fragment.jobPosSheet.dismiss()
}
