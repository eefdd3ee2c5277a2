/*
 * Click handler that starts CCPaymentFormActivity from the fragment with a bare explicit intent,
 * ignoring the clicked view.
 */
package app.credit

import android.content.Intent
import android.view.View
import com.elvera.mbanking.view.ccpayment.CCPaymentFormActivity

internal class OpenCCPaymentClick(private val fragment: CreditFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.startActivity(Intent(fragment.context, CCPaymentFormActivity::class.java))
    }
}
