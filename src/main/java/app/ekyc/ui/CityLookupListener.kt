/*
 * Applies a gross-income choice from a selection bottom sheet to OccupationFormFragment by storing
 * its title and code, then dismisses the sheet.
 */
package app.ekyc.ui

import api.model.MasterDataModel
import app.ui.sheet.SelectionBottomSheet

class CityLookupListener(private val fragment: OccupationFormFragment): SelectionBottomSheet.SelectionListener{
    override fun onOptionSelected(result: MasterDataModel) {
        fragment.binding.tvGrossIncome.setText(result.title)
        // A null code throws here, before the sheet is dismissed.
        fragment.grossIncomeCode = result.code!!
        fragment.grossIncomeSheet.dismiss()
    }

    override fun onClose() {
        fragment.grossIncomeSheet.dismiss()
    }
}
