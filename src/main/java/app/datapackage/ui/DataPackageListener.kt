/*
 * Reacts to the source account sheet on DataPackageActivity: choosing an account fills the
 * activity's state and closes the sheet, and reload goes back to HomeActivity.
 */
package app.datapackage.ui

import android.content.Intent
import android.view.View
import app.model.AccountDetail
import app.ui.sheet.SourceAccountSheet2
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.elvera.mbanking.view.datapackage.DataPackageActivity

class DataPackageListener(val activity: DataPackageActivity) : SourceAccountSheet2.SourceAccountListener {

    override fun onClose() {
        activity.apply {
            sourceAccountSheet?.dismiss()
        }
    }

    override fun onItemSelected(data: AccountDetail) {
        activity.apply {
            hasSingleAccount = true
            binding.relaErrorSource.visibility = View.GONE
            binding.sourceRekTextView.text = data.accNo
            packageData.accountNumber = data.accNo
            // The account name is read from the decrypted NamaNasabah preference, not from the
            // chosen account.
            packageData.accountName = getPreferences().getDecryptedPref("NamaNasabah")
            selectedAccountName = data.accProdName

            sourceAccountSheet?.dismiss()
        }

    }

    override fun onReload() {
       val intent = Intent(activity, HomeActivity::class.java)
        activity.startActivity(intent)
        // finishAffinity closes this activity and those below it in the same task.
        activity.finishAffinity()
    }
}
