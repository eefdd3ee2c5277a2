/*
 * Bottom sheet for choosing between two citizenship options, with a check image marking the option
 * passed in. setupContent hands the close icon and both option rows to listener objects that
 * receive the sheet and its binding. It closes at once if citizenshipListener was not set before
 * it was shown. On every dismissal, onBottomSheetDismissed is notified if it was assigned.
 */
package app.ui.sheet

import android.content.DialogInterface
import app.format.setVisible
import com.elvera.mbanking.databinding.BankItemBinding
import com.elvera.mbanking.R

class CitizenshipSheet(dataCitizen: String = "") : BaseSheetFragment<CitizenshipSheet, BankItemBinding>() {

    val selectedCitizenship : String = dataCitizen
    override val sheet: CitizenshipSheet
        get() = this

    override fun createBinding() = BankItemBinding.inflate(layoutInflater)

    override fun setupContent() {
        // A sheet recreated through the no-argument constructor has lost its callbacks: close it.
        if (citizenshipListener == null) return dismiss()
        binding.apply {
            // With a blank selection both check images keep their layout defaults; otherwise the
            // image whose string matches is shown and the other is hidden.
            if(selectedCitizenship.isNotBlank()){
                imgCheckWni.setVisible(selectedCitizenship == getString(R.string.wni))
                imgCheckWna.setVisible(selectedCitizenship == getString(R.string.wna))
            }
            imgClose.setOnClickListener(DismissDialogClickListener(this@CitizenshipSheet))
            tvWna.setOnClickListener(PickItemClickListener(this@CitizenshipSheet, binding))
            tvWni.setOnClickListener(SelectionConfirmClickListener(this@CitizenshipSheet, binding))
        }
    }

    @JvmField var citizenshipListener: CitizenshipSelectListener? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Unset on a sheet recreated through the no-argument constructor; then skipped.
        if (::onBottomSheetDismissed.isInitialized) onBottomSheetDismissed.onSheetDismissed()
    }

    interface CitizenshipSelectListener {
        fun onCitizenshipSelected(citizenship: String)
    }

    lateinit var onBottomSheetDismissed: CitizenshipDismissListener
    interface CitizenshipDismissListener {
        fun onSheetDismissed()
    }

}
