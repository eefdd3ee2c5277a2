/*
 * Sends the typed referral code to the presenter's loadCity and shows loading; the result comes
 * back through the fragment's presenter callbacks.
 */
package app.ekyc.ui

import android.view.View
import app.util3.DebouncedClickListener

class SubmitReferralClickListener(private val fragment: ReferralCodeFragment) : DebouncedClickListener() {

    /**
     * Called when a safe click is detected.
     */
    override fun onSafeClick(v: View?) {
        fragment.getPresenter().loadCity(fragment.binding!!.etRefCode.text.toString())
        fragment.setLoading(true)
    }
}
