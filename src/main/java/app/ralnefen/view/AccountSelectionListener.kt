/*
 * Reacts to the source-account sheet. A selection fills the account field, dismisses the sheet,
 * stores the account on the activity, shows its product name and balance, sets isPeriodValid and
 * re-evaluates the next button. Closing only marks the field inactive.
 */
package app.ralnefen.view

import app.format.hide
import app.format.show
import app.model.AccountDetail
import app.ui.sheet.SourceAccountSheet2
import app.util2.parseAmountToLong
import app.util3.AppHelper
import com.elvera.mbanking.view.bpjstk.view.RALNEFENActivity

class AccountSelectionListener(private val activity: RALNEFENActivity) : SourceAccountSheet2.SourceAccountListener {
    override fun onClose() {
        activity.binding.edtSourceAcc.setInactive(true)
    }

    override fun onItemSelected(data: AccountDetail) {
        // Account number shown in groups of four digits
        activity.binding.edtSourceAcc.setText(data.acc_no.chunked(4).joinToString(" "))
        // When sourceAccountSheet is null, the dismissal is skipped.
        activity.sourceAccountSheet?.dismissSheet()
        activity.apply {
            selectedSourceAccount = data
            binding.edtSourceAcc.setInactive(true)
            binding.tvNotChooseAccYet.hide()
            binding.llCurrentBalance.show()
            binding.textC.text = data.accProdName
            // The balance text goes through parseAmountToLong and back to a string before the
            // Rupiah-prefixed formatting.
            binding.textA.text = AppHelper.formatRupiahPrefixed(data.acc_bal.parseAmountToLong().toString())
            isPeriodValid = true
            updateNextButtonState()
        }
    }

    override fun onReload() {
    }
}
