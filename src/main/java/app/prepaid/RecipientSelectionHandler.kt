package app.prepaid

import android.content.Intent
import android.view.View
import app.model.AccountDetail
import app.ui.sheet.SourceAccountSheet2
import com.elvera.mbanking.view.dashboard.HomeActivity

class RecipientSelectionHandler(private val fragment: PrepaidFragment) :
    SourceAccountSheet2.SourceAccountListener {
    override fun onItemSelected(data: AccountDetail) {
        fragment.binding?.let { binding ->
            with(binding) {
                hintText.text = data.accNo
                fragment.model.setAccountNumber(data.accNo)
                fragment.model.setAccountName(fragment.preferences.getString("NamaNasabah"))
                fragment.accountProductName = data.accProdName
                fragment.hasSourceAccount = true
                firstLayout.visibility = View.GONE

                // Runs after hasSourceAccount is set, so the form state sees the chosen account.
                fragment.updateFormState()
                fragment.accountSheet?.u6()
            }
        }
    }

    override fun onClose() {
        fragment.accountSheet?.u6()
    }

    override fun onReload() {
        // Reload opens HomeActivity, then finishAffinity closes this activity and those below it
        // in the task.
        fragment.startActivity(Intent(fragment.D4(), HomeActivity::class.java))
        fragment.activity?.finishAffinity()
    }
}
