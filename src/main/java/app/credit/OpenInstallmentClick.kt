/*
 * Click handler that opens InstallmentPostedTransactionActivity from the fragment with an explicit
 * intent and no extras.
 */
package app.credit

import android.content.Intent
import android.view.View
import com.elvera.mbanking.view.installment.InstallmentPostedTransactionActivity

internal class OpenInstallmentClick(private val fragment: CreditFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.startActivity(Intent(fragment.context, InstallmentPostedTransactionActivity::class.java))
    }
}
