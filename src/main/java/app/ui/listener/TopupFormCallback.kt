/*
 * Reacts to the source-account sheet on the top-up form. Picking an account hides the source
 * error, stores the account number and product name on the activity, shows the number, refreshes
 * the next button, and closes the sheet. Closing just dismisses the sheet, while reload starts
 * HomeActivity and finishes this activity along with those below it in the task.
 */
package app.ui.listener

import android.content.Intent
import android.view.View
import app.model.AccountDetail
import com.elvera.mbanking.databinding.TopupFormBinding
import app.ui.sheet.SourceAccountSheet2
import com.elvera.mbanking.activity.TopupFormActivity
import com.elvera.mbanking.view.dashboard.HomeActivity

class TopupFormCallback(
    private val activity: TopupFormActivity
) : SourceAccountSheet2.SourceAccountListener {

    override fun onItemSelected(account: AccountDetail) {
        val binding = activity.binding as TopupFormBinding
        binding.relaErrorSource.visibility = View.GONE

        // sourceAccountNo is given the account number, which is also the text shown in
        // tvDariRekening.
        activity.sourceAccountNo = account.accNo
        activity.accountProductName = account.accProdName

        binding.tvDariRekening.setText(activity.sourceAccountNo)
        // The next button is refreshed only after sourceAccountNo is set, so it sees the new
        // selection.
        activity.updateNextButtonState()

        activity.sourceAccountSheet?.dismiss()
    }

    override fun onClose() {
        activity.sourceAccountSheet?.dismiss()
    }

    override fun onReload() {
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        activity.finishAffinity()
    }
}
