/*
 * On onSafeClick, puts PasscodeFragment2 into its loading state. It then sends the stored
 * passcode, the confirmation PIN text and the decoded "ktp" and "selfie" preference strings to
 * submitRegistration.
 */
package app.ekyc.ui

import android.view.View
import app.util3.DebouncedClickListener

class SubmitClickListener2(
    private val host: PasscodeFragment2
) : DebouncedClickListener() {
    override fun onSafeClick(view: View?) {
        host.setLoading(true)
        host.presenter.submitRegistration(
            host.passcode!!,
            host.binding!!.pinConfirm.getInputText(),
            host.prefs.getDecodedString("ktp"),
            host.prefs.getDecodedString("selfie")
        )
    }
}
