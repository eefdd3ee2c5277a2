package app.transfer.otherbank.callbacks

import app.payment.model.TransferMethodItem
import app.ui.sheet.TransferMethodSheet
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity
import java.util.Locale

/**
 * Handles selection of transfer method in the bottom sheet.
 * Features:
 * - Updates display text with selected method
 * - Sets the transfer method data in the activity
 * - Updates ViewModel with selected method and type information
 * - Triggers button state update after selection
 */
internal class TransferMethodSelectionListener(
    private val activity: TransferOtherBankFormActivity
) : TransferMethodSheet.TransferMethodListener {

    override fun onMethodSelected(item: TransferMethodItem, tvName: String) {
        activity.binding.edtTransferMethod.setInactive(true)
        activity.binding.edtTransferMethod.setText(tvName)
        activity.transferData = item
        // Runs before the view model receives the method below.
        activity.updateContinueButton()
        // A null name skips the view model update, but the field text and transferData are still
        // set. For example, "rtgs" becomes "RTGS".
        item.name?.let { name ->
            activity.viewModel.method = name.uppercase(Locale.ROOT)
            activity.viewModel.setType(name.uppercase(Locale.ROOT))
        }
    }

    override fun onClose() {
        activity.binding.edtTransferMethod.setInactive(true)
    }
}
