/*
 * Shows the chosen master-data title as the marital status, stores its code as maritalCode and
 * dismisses that sheet. Closing the sheet only dismisses it.
 */
package app.address.form

import api.model.MasterDataModel
import app.ui.sheet.SelectionBottomSheet

class RegionCallback2(
    private val fragment: PersonalDataFragment
) : SelectionBottomSheet.SelectionListener {

    override fun onOptionSelected(result: MasterDataModel) {
        fragment.binding.tvMaritalStatus.text = result.title
        fragment.maritalCode = result.code!!
        fragment.maritalStatusSheet.dismiss()
    }

    override fun onClose() {
        fragment.maritalStatusSheet.dismiss()
    }
}
