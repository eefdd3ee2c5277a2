/*
 * Handles the purpose-of-account bottom sheet. A pick writes the chosen title into the field,
 * stores that title as the selected account number, requires a non-null code, refreshes the button
 * and closes the sheet. Closing without a pick still refreshes the button and marks the field
 * inactive.
 */
package app.etb.account

import com.elvera.mbanking.view.etb.ETBFormActivity
import app.ui.sheet.DataListBottomSheet
import api.model.MasterDataModel

internal class PurposeAccountListener(
    private val activity: ETBFormActivity
) : DataListBottomSheet.DataListListener {
    override fun onItemSelected(data: MasterDataModel) {
        with(activity.binding) {
            edtPurposeAcc.setText(data.title.toString())
            edtPurposeAcc.setInactive(true)
        }
        activity.selectedAccountNumber = data.title!!
        // the selected item must carry an id
        data.code!!
        activity.updateButtonState()
        activity.purposeOfAccountSheet.dismissSheet()
    }

    override fun onClose() {
        activity.updateButtonState()
        activity.binding.edtPurposeAcc.setInactive(true)
        activity.purposeOfAccountSheet.dismissSheet()
    }
}
