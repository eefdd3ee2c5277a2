package app.transfer.otherbank.callbacks

import com.elvera.mbanking.databinding.ActivityTransferAntarBankFormBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity

/**
 * Handles empty source account field warning.
 * - Shows a localized warning message on the source account field when it is empty
 * - Uses the error color from resources
 */
internal class EmptySourceAccountWarning(
    private val binding: ActivityTransferAntarBankFormBinding,
    private val activity: TransferOtherBankFormActivity
) : Function0<Unit> {

    override fun invoke() {
        // Only an empty field gets the warning; a filled field keeps any message it already shows,
        // since nothing is cleared here.
        if (binding.edtSourceAcc.text.isEmpty()) {
            binding.edtSourceAcc.setInfoMessage(
                activity.resources.getString(
                    R.string.isi_rek_sumber_dulu
                ),
                R.color.colorTextError
            )
        }
    }
}
