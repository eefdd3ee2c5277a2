/*
 * Handles a pick from the bank-list sheet. It shows the bank name in the amount field and passes
 * the item to the activity's account selector, when one exists. It then stores the item as the
 * activity's selected bank.
 */
package app.favorite.callback

import android.text.InputType
import app.payment.model.BankItemAndMethodItem
import com.elvera.mbanking.databinding.EditAmountBinding
import app.ui.sheet.BankListSheet
import com.elvera.mbanking.mvvm.presentation.favorite.view.AddFavoritActivity

class BankSelectListener(
    private val activity: AddFavoritActivity
) : BankListSheet.BankSelectionListener {
    override fun onBankSelected(item: BankItemAndMethodItem) {
        with(activity.binding as EditAmountBinding) {
            amountEditText.setInactive(true)
            amountEditText.setText(item.bankName)
            amountEditText.setEditTextInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
            activity.accountSelector?.selectedBank = item
            // Validation runs before activity.selectedBank is assigned on the next line; by this
            // point only the account selector holds the new item.
            submitButton.isEnabled = activity.validateForm()
            activity.selectedBank = item
        }
    }

    override fun onClose() {
        with(activity.binding as EditAmountBinding) {
            amountEditText.setInactive(true)

        }
    }
}
