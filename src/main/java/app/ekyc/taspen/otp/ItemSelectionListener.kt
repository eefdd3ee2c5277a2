/*
 * Handles the marital-status list sheet: a picked item fills inputFifth, maritalStatusLabel and
 * maritalCode on the fragment, and either a selection or a close dismisses masterDataSheet.
 */
package app.ekyc.taspen.otp

import api.model.MasterDataModel
import app.ui.sheet.DataListBottomSheet

class ItemSelectionListener(
    private val fragment: PersonalDataFragment
) : DataListBottomSheet.DataListListener {
    override fun onItemSelected(data: MasterDataModel) {
        fragment.binding.inputFifth.setText(data.title)
        fragment.maritalStatusLabel = data.title!!
        fragment.maritalCode = data.code!!
        fragment.masterDataSheet.dismiss()
    }

    override fun onClose() {
        fragment.masterDataSheet.dismiss()
    }
}
