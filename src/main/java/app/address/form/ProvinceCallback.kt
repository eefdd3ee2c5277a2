/*
 * Shows the chosen master-data title in the education field, stores its code as eduCode and
 * dismisses the education sheet. Closing the sheet only dismisses it.
 */
package app.address.form

import api.model.MasterDataModel
import app.ui.sheet.SelectionBottomSheet

class ProvinceCallback(
    private val fragment: PersonalDataFragment
) : SelectionBottomSheet.SelectionListener {

    override fun onOptionSelected(result: MasterDataModel) {
        fragment.binding.tvEdu.text = result.title
        fragment.eduCode = result.code!!
        fragment.eduSheet.dismiss()
    }

    override fun onClose() {
        fragment.eduSheet.dismiss()
    }
}
