/*
 * Receives picks from PersonalDataFragment's dependant selection sheet, copies the chosen title
 * and code into that fragment, and dismisses the sheet on a pick or on close.
 */
package app.address.form

import api.model.MasterDataModel
import app.ui.sheet.SelectionBottomSheet

class RelationSelectionListener(
    private val owner: PersonalDataFragment
): SelectionBottomSheet.SelectionListener {
    override fun onOptionSelected(result: MasterDataModel) {
        owner.binding.tvDependant.text = result.title
        owner.dependantCode = result.code!!
        owner.dependantSheet.dismiss()
    }

    override fun onClose() {
        owner.dependantSheet.dismiss()
    }
}
