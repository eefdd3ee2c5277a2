/*
 * A clickable text span that, when tapped, opens the loan agreement screen as a new activity
 * started from the given loan product fragment.
 */
package app.address.form

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.elvera.mbanking.view.onboarding.kreditpintar.KPLoanAgreementActivity

class AgreementSpan(private val fragment: LoanProductFragment) : ClickableSpan() {
    override fun onClick(view: View) {
        val intent = Intent(fragment.requireContext(), KPLoanAgreementActivity::class.java)
        fragment.startActivity(intent)
    }
}
