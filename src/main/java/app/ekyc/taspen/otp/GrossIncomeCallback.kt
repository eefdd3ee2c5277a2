/*
 * Handles the gross-income picker. A selection writes the item's title into tvGrossIncome and
 * stores its code in grossIncomeCode, while closing leaves both unchanged. In either case the
 * field is marked inactive, the submit button is refreshed and the sheet is dismissed.
 */
package app.ekyc.taspen.otp

import app.ui.sheet.DataListBottomSheet
import api.model.MasterDataModel

class GrossIncomeCallback(
    private val fragment: OccupationTaspenFragment
) : DataListBottomSheet.DataListListener {

    override fun onItemSelected(data: MasterDataModel) {
        with(fragment) {
            binding.tvGrossIncome.setText(data.title.toString())
            binding.tvGrossIncome.setInactive(true)
            updateSubmitButton()
            grossIncomeCode = data.code!!
            grossIncomeSheet.dismiss()
        }
    }

    override fun onClose() {
        with(fragment) {
            binding.tvGrossIncome.setInactive(true)
            updateSubmitButton()
            grossIncomeSheet.dismiss()
        }
    }
}
