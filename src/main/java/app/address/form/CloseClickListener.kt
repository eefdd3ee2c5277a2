/*
 * Finishes the loan agreement activity when the view is clicked, through the onSafeClick hook of
 * DebouncedClickListener.
 */
package app.address.form

import android.view.View
import app.util3.DebouncedClickListener
import com.elvera.mbanking.view.onboarding.kreditpintar.KPLoanAgreementActivity

class CloseClickListener(
    private val activity: KPLoanAgreementActivity
) : DebouncedClickListener() {

    override fun onSafeClick(v: View?) {
        activity.finish()
    }
}
