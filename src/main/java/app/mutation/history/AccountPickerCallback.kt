/*
 * Handles the source-account sheet for MutationHistoryFragment by writing straight into its
 * binding and fields. A pick shows the number, stores currency and number, closes the sheet and
 * searches; close only dismisses; reload opens HomeActivity and finishes this affinity's
 * activities.
 */
package app.mutation.history

import android.content.Intent
import app.model.AccountDetail
import app.ui.sheet.SourceAccountSheet2
import com.elvera.mbanking.view.dashboard.HomeActivity

class AccountPickerCallback(
    private val host: MutationHistoryFragment
) : SourceAccountSheet2.SourceAccountListener {

    override fun onItemSelected(data : AccountDetail) {
        // Show the account number in groups of four digits
        host.binding?.secondInput?.text = data.acc_no.chunked(4).joinToString(" ")
        host.accountCurrency = data.acc_curr
        // Stored from the grouped text, so it keeps the spaces, or is empty without a binding.
        host.accountNumber = host.binding?.secondInput?.text ?: ""
        host.accountSheet?.dismiss()
        host.binding?.secondInput?.setInactive(true)
        host.submitSearch()
    }

    override fun onClose() {
        host.accountSheet?.dismiss()
        host.binding?.secondInput?.setInactive(true)
    }

    override fun onReload() {
        host.startActivity(Intent(host.requireContext(), HomeActivity::class.java))
        host.activity?.finishAffinity()
    }
}
