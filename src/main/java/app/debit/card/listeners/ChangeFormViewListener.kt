/*
 * Handles callbacks from the source-account sheet on the card change form. A selection fills in
 * the balance and the space-grouped account number, closes the picker and rechecks the continue
 * button. Closing the sheet only dismisses the picker and deactivates the field.
 */
package app.debit.card.listeners

import android.content.Intent
import com.elvera.mbanking.databinding.ActivityDebitCardChangeFormBinding
import com.elvera.mbanking.mvvm.presentation.debit.view.layoutCurrentBalance
import app.ui.sheet.SourceAccountSheet2
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardChangeFormActivity
import com.elvera.mbanking.view.dashboard.HomeActivity
import app.model.AccountDetail
import app.format.bindAccountBalance
import app.util2.groupWithSpacesDefaults

class ChangeFormViewListener(
    private val binding: ActivityDebitCardChangeFormBinding,
    private val activity: DebitCardChangeFormActivity
) : SourceAccountSheet2.SourceAccountListener {
    override fun onItemSelected(data: AccountDetail) {
        binding.layoutCurrentBalance.bindAccountBalance(data)
        binding.edtSourceAcc.setText(data.acc_no.groupWithSpacesDefaults())
        activity.accountPickerDialog?.dismiss()
        binding.edtSourceAcc.setInactive(true)
        // Runs after the field is filled, so the button state is computed from the account just
        // selected.
        activity.updateContinueButtonState()
    }

    override fun onClose() {
        activity.accountPickerDialog?.dismiss()
        binding.edtSourceAcc.setInactive(true)
    }

    override fun onReload() {
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        // finishAffinity closes this activity and the ones below it in the task, so Back from
        // HomeActivity does not return to the form.
        activity.finishAffinity()
    }
}
