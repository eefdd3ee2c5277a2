/*
 * Handles the source account sheet for the own-account transfer form. Once the form is
 * initialized, a selection fills the source field in secondInput and, when needed, firstInput. It
 * also fills the balance and product text and keeps the two accounts apart. Before initialization,
 * only firstInput is filled. Each selection ends by dismissing the sheet and refreshing the
 * continue button.
 */
package app.transfer.listener

import app.ui.binding.FormWithAreaBinding

import android.content.Intent
import app.model.AccountDetail
import app.ui.sheet.SourceAccountSheet2
import app.util2.parseAmountToLong
import app.util2.removeWhitespace
import app.util3.AppHelper
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.elvera.mbanking.view.transferNew.view.TransferRekSendiriFormActivity

class SendiriSourceAccountListener(
    private val activity: TransferRekSendiriFormActivity
) : SourceAccountSheet2.SourceAccountListener {

    override fun onItemSelected(data: AccountDetail) {

        // Sets the beneficiary dialog's excludedAccountNumber to the chosen source before any
        // field changes; a null dialog skips this.
        activity.beneficiaryDialog?.excludedAccountNumber = data.accNo

        // Until initialized is set, only firstInput gets the chosen number, and the balance and
        // product fields stay unchanged.
        if(activity.initialized){
            val accounts = activity.beneAccounts
            // With exactly one beneficiary account, both fields are filled directly: the chosen
            // source in secondInput and that sole account in firstInput, each grouped in fours.
            if (accounts != null && accounts.isNotEmpty() && accounts.size == 1) {
                (activity.binding as FormWithAreaBinding).secondInput.setText(data.accNo.chunked(4).joinToString(" "))
                (activity.binding as FormWithAreaBinding).firstInput.setText(accounts[0].accNo.chunked(4).joinToString(" "))
            }else{
                // Spaces are stripped before comparing. Only a source that differs from the
                // current secondInput goes through the clash check below; choosing the same
                // account again just rewrites the text.
                if (removeWhitespace((activity.binding as FormWithAreaBinding).secondInput.text) != data.accNo) {
                    (activity.binding as FormWithAreaBinding).secondInput.setText(data.accNo.chunked(4).joinToString(" "))
                    // Source and beneficiary must differ, so clear the beneficiary on a clash
                    if(removeWhitespace((activity.binding as FormWithAreaBinding).secondInput.text) == removeWhitespace((activity.binding as FormWithAreaBinding).firstInput.text)){
                        // Example: firstInput shows 1234 5678 and the user picks 12345678. Both
                        // strip to 12345678, so the dialog's selectedPosition goes back to 0 and
                        // firstInput is emptied.
                        activity.beneficiaryDialog?.adapter?.selectedPosition = 0
                        (activity.binding as FormWithAreaBinding).firstInput.setText("")
                    }
                }else{
                    (activity.binding as FormWithAreaBinding).secondInput.setText(data.accNo.chunked(4).joinToString(" "))
                }
            }
            (activity.binding as FormWithAreaBinding).firstText.setText(
                AppHelper.formatRupiahPrefixed(data.accBal.parseAmountToLong().toString())
            )
            (activity.binding as FormWithAreaBinding).secondInput.setInactive(true)
            (activity.binding as FormWithAreaBinding).thirdText.setText(data.accProdName)
            // The balance is parsed to a Long before formatting; this runs on every initialized
            // selection, whichever branch filled the fields.
            activity.setBalanceVisibility(false)
        }else{
            (activity.binding as FormWithAreaBinding).firstInput.setText(data.accNo.chunked(4).joinToString(" "))
        }

        // Dismissal and the button refresh run on both the initialized and the uninitialized path.
        activity.sourceAccountDialog?.dismiss()
        TransferRekSendiriFormActivity.refreshContinueButton(activity)
    }

    /**
     * Closing calls setInactive(true) on both account fields but leaves their text as it is.
     */
    override fun onClose() {
        activity.sourceAccountDialog?.dismiss()
        (activity.binding as FormWithAreaBinding).secondInput.setInactive(true)
        (activity.binding as FormWithAreaBinding).firstInput.setInactive(true)
    }

    /**
     * finishAffinity closes this form and the activities below it in the task that share its
     * affinity, leaving HomeActivity open.
     */
    override fun onReload() {
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        activity.finishAffinity()
    }
}
