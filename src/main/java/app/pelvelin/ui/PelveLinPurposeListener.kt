/*
 * Applies a chosen transaction purpose. The field shows the option title, the option code is
 * stored as the activity's referenceNo, and the continue button is then re-evaluated.
 */
package app.pelvelin.ui

import com.elvera.mbanking.view.transferbifast.PelveLinFormActivity
import app.model.GeneralOptionModel
import com.elvera.mbanking.databinding.TransferForm2Binding as TransferFormBinding2

class PelveLinPurposeListener(
    private val binding: TransferFormBinding2,
    private val activity: PelveLinFormActivity
) : (GeneralOptionModel) -> Unit {

    override fun invoke(item: GeneralOptionModel) {
        binding.edtTransactionPurpose.setInactive(true)
        binding.edtTransactionPurpose.setText(item.title)
        activity.referenceNo = item.code
        activity.updateContinueButton()
    }
}
