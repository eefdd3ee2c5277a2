package app.transfer.virtualaccount

import com.elvera.mbanking.databinding.EditForm2Binding
import com.elvera.mbanking.view.transferNew.view.virtualaccount.TransferVirtualAccountActivity

class VirtualNumberFillAction(
    private val binding: EditForm2Binding,
    private val activity: TransferVirtualAccountActivity
) : (String) -> Unit {
    /**
     * Marks the VA number field inactive before filling it, then refreshes the next button because
     * that field's content just changed.
     */
    override fun invoke(fullNumber: String) {
        binding.edtVirtualNum.setInactive(true)
        binding.edtVirtualNum.setText(fullNumber)
        activity.updateNextButtonState()
    }
}
