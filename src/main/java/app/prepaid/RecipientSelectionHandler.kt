/*
 * Handles the source account sheet. Choosing an account fills the hint, the model's account number
 * and name, and the product name, marks an account as present, hides firstLayout and closes the
 * sheet. Reload sends the user to the home screen.
 */
package app.prepaid

import android.content.Intent
import android.view.View
import app.model.AccountDetail
import app.ui.sheet.SourceAccountSheet2
import com.elvera.mbanking.view.dashboard.HomeActivity

class RecipientSelectionHandler(private val fragment: PrepaidFragment) :
    SourceAccountSheet2.SourceAccountListener {
    override fun onItemSelected(data: AccountDetail) {
        // When the fragment has no binding, the selection is ignored and the sheet stays open.
        fragment.binding?.let { binding ->
            with(binding) {
                hintText.text = data.accNo
                fragment.model.accountNumber = data.accNo
                // The account name comes from the stored "NamaNasabah" preference, not from the
                // selected account.
                fragment.model.accountName = fragment.preferences.getString("NamaNasabah")
                fragment.accountProductName = data.accProdName
                fragment.hasSourceAccount = true
                firstLayout.visibility = View.GONE

                fragment.updateFormState()
                fragment.accountSheet.dismiss()
            }
        }
    }

    override fun onClose() {
        fragment.accountSheet.dismiss()
    }

    /**
     * Starts HomeActivity, then finishAffinity ends this activity and those below it in the task
     * with the same affinity.
     */
    override fun onReload() {
        fragment.startActivity(Intent(fragment.requireContext(), HomeActivity::class.java))
        fragment.activity?.finishAffinity()
    }
}
