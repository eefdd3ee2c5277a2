/*
 * Handles a choice in the loan purpose sheet: it shows the title, stores the code on the fragment,
 * closes the sheet and rechecks the submit button.
 */
package app.address.form

import api.model.MasterDataModel
import com.elvera.mbanking.databinding.PurposeBinding
import app.ui.sheet.SelectionBottomSheet

class PurposeSheetListener(private val fragment: LoanProductFragment) : SelectionBottomSheet.SelectionListener {
    override fun onOptionSelected(result: MasterDataModel) {
        (fragment.binding as PurposeBinding).purposeInput.setText(result.title)
        // Throws if the chosen entry has a null code.
        fragment.loanPurposeCode = result.code!!
        fragment.purposeSheet.dismiss()
        fragment.updateSubmitButton2()
    }

    override fun onClose() {
        fragment.purposeSheet.dismiss()
    }
}
