/*
 * Reacts to the source account sheet. A pick stores the account on the activity, shows its number,
 * closes the sheet and refreshes the submit state. Close only dismisses the sheet, and reload
 * restarts from the home screen.
 */
package app.deposit.click

import android.content.Intent
import app.model.AccountDetail
import com.elvera.mbanking.databinding.ActivityDepositoFormInputBinding
import app.ui.sheet.SourceAccountSheet2
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.elvera.mbanking.view.deposito.DepositoFormInputActivity

/**
 * Handles selection, close and reload from the source account sheet.
 */
class SourceAccountCallback(
    private val binding: ActivityDepositoFormInputBinding,
    private val activity: DepositoFormInputActivity
) : SourceAccountSheet2.SourceAccountListener {

    override fun onItemSelected(data: AccountDetail) {
        binding.etSourceAccount.text = (data.accNo)
        binding.etSourceAccount.setInactive(true)
        activity.selectedSourceModel = data
        activity.accProdName = data.accProdName
        activity.sourceAccountDialog?.dismiss()
        DepositoFormInputActivity.updateSubmitState(activity)
        // The nominal was validated against the previous account's balance, so it is cleared to
        // force re-entry.
        if (binding.etNominal.text.isNotEmpty()) binding.etNominal.text = ("")
    }

    override fun onClose() {
        binding.etSourceAccount.setInactive(true)
        activity.sourceAccountDialog?.dismiss()
    }

    override fun onReload() {
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        // Ends this activity and those below it in the task, leaving only the new home screen.
        activity.finishAffinity()
    }
}
