/*
 * Handles the source-of-fund selection sheet on AboutFinanceFragment. A pick writes the title and
 * code, refreshes the submit state and dismisses the sheet, and closing only dismisses it.
 */
package app.address.form

import api.model.MasterDataModel
import app.ui.sheet.SelectionBottomSheet

class ReferralResultListener(
    private val fragment: AboutFinanceFragment
) : SelectionBottomSheet.SelectionListener {

    override fun onOptionSelected(data: MasterDataModel) {
        fragment.binding.tvSourceOfFund.text = data.title
        // Throws if the chosen item has a null code.
        fragment.sourceFoundCode = data.code!!
        fragment.updateSubmitState()
        fragment.sourceOfFundSheet.dismiss()
    }

    override fun onClose() {
        fragment.sourceOfFundSheet.dismiss()
    }
}
