/*
 * Handles the source account sheet for the MNC form. A selection fills the account number, balance
 * and product name fields, dismisses the sheet and refreshes the continue button. Closing
 * dismisses the sheet without touching the values. Reloading sends the user back to HomeActivity.
 */
package app.transfer.listener

import android.content.Intent
import app.model.AccountDetail
import app.ui.sheet.SourceAccountSheet2
import app.util2.parseAmountToLong
import app.util3.AppHelper
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.elvera.mbanking.view.transferNew.view.TransferRekMNCFormActivity

class MncSourceAccountListener(
    private val activity: TransferRekMNCFormActivity
) : SourceAccountSheet2.SourceAccountListener {

    override fun onItemSelected(data: AccountDetail) {
        // The account number is shown in groups of four, so 1234567890 appears as 1234 5678 90.
        activity.binding.edtSourceAcc.setText(data.accNo.chunked(4).joinToString(" "))
        // The balance string is parsed to a Long and then formatted with the Rupiah prefix.
        activity.binding.tvAccBalance.setText(
            AppHelper.formatRupiahPrefixed(data.accBal.parseAmountToLong().toString())
        )

        activity.sourceAccountDialog?.dismiss()
        activity.binding.edtSourceAcc.setInactive(true)
        activity.binding.tvSourceAccType.setText(data.accProdName)
        activity.setBalanceVisibility(false)

        TransferRekMNCFormActivity.refreshContinueButton(activity)
    }

    /**
     * Dismissing without a choice leaves the previous number, balance and product name in place.
     */
    override fun onClose() {
        activity.sourceAccountDialog?.dismiss()
        activity.binding.edtSourceAcc.setInactive(true)
    }

    /**
     * finishAffinity finishes this form and the activities below it in the task that share its
     * affinity, leaving HomeActivity as the new start.
     */
    override fun onReload() {
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        activity.finishAffinity()
    }
}
