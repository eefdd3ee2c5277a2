/*
 * Shows the chosen master-data title as the first relation and stores its code, then dismisses the
 * relation sheet. A null code throws before the dismiss runs. Closing the sheet only dismisses it.
 */
package app.address.form

import api.model.MasterDataModel
import app.ui.sheet.SelectionBottomSheet

class CityCallback2(
    private val fragment: EmergencyContactFragment
) : SelectionBottomSheet.SelectionListener {

    override fun onOptionSelected(result: MasterDataModel) {
        fragment.binding.tvFirstRelation.text = result.title
        fragment.firstRelationCode = result.code!!
        fragment.relationSheet.dismiss()
    }

    override fun onClose() {
        fragment.relationSheet.dismiss()
    }
}
