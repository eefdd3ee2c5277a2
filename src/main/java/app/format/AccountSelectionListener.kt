/*
 * Connects the source account sheet to an input field and its balance binding. On a pick it fills
 * both and then notifies the caller. On close it resets the field. A reload request goes only to
 * onFailedAction.
 */
package app.format

import com.elvera.mbanking.customview.MNCNewEditText
import app.model.AccountDetail
import app.ui.binding.BalanceBinding
import app.ui.sheet.SourceAccountSheet2
import app.util2.groupWithSpacesDefaults

class AccountSelectionListener(
    private val accountPicker: SourceAccountSheet2,
    private val inputField: Pair<MNCNewEditText, BalanceBinding>,
    private val onAccountSelected: (AccountDetail) -> Unit,
    private val onDismissAction: () -> Unit,
    private val onFailedAction: () -> Unit
) : SourceAccountSheet2.SourceAccountListener {
    override fun onItemSelected(data: AccountDetail) {
        // The sheet is dismissed and the field state reset before the text is written, so
        // onAccountSelected sees the field already holding the grouped account number and balance.
        accountPicker.dismissSheet()
        inputField.first.resetState()
        inputField.first.setText(data.acc_no.groupWithSpacesDefaults())
        bindAccountBalance(inputField.second, data)
        onAccountSelected(data)
    }

    override fun onClose() {
        accountPicker.dismissSheet()
        inputField.first.resetState()
        onDismissAction()
    }

    override fun onReload() { onFailedAction() }
}
