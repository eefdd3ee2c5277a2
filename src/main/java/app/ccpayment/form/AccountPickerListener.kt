/*
 * Relays events from the source-account sheet back into PaymentCcFragment: a pick fills the shown
 * account number, name and product and rechecks the next button, while a reload restarts at
 * HomeActivity.
 */
package app.ccpayment.form

import android.content.Intent
import app.model.AccountDetail
import app.ui.sheet.SourceAccountSheet2
import com.elvera.mbanking.view.dashboard.HomeActivity

class AccountPickerListener(private val fragment: PaymentCcFragment) : SourceAccountSheet2.SourceAccountListener {

    override fun onItemSelected(data: AccountDetail) {
        // Marks an account as chosen, although updateNextButton still needs isReady as well.
        fragment.hasSingleAccount = true
        fragment.binding?.tvDariRekening?.text = data.accNo
        fragment.sourceAccountName = data.accName.toString()
        fragment.accountProductName = data.accProdName
        fragment. updateNextButton()
        fragment.accountListDialog?.dismiss()
    }

    override fun onReload() {
        fragment.startActivity(Intent(fragment.context, HomeActivity::class.java))
        fragment.activity?.finishAffinity()
    }

    override fun onClose() {
        fragment.accountListDialog?.dismiss()
    }
}
