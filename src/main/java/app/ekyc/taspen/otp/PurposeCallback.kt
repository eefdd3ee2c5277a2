/*
 * Handles the purpose picker. A selection writes the title into tvPurpose and stores its code in
 * purposeCode, while closing leaves both unchanged. In either case the field is marked inactive,
 * the submit button is refreshed and the sheet is dismissed.
 */
package app.ekyc.taspen.otp

import app.ui.sheet.DataListBottomSheet
import api.model.MasterDataModel

class PurposeCallback(
    private val fragment: OccupationTaspenFragment
) : DataListBottomSheet.DataListListener {

    override fun onItemSelected(data: MasterDataModel) {
        with(fragment) {
            binding.tvPurpose.setText(data.title.toString())
            binding.tvPurpose.setInactive(true)
            updateSubmitButton()
            purposeCode = data.code!!
            purposeSheet.dismiss()
        }
    }

    override fun onClose() {
        with(fragment) {
            binding.tvPurpose.setInactive(true)
            updateSubmitButton()
            purposeSheet.dismiss()
        }
    }
}
