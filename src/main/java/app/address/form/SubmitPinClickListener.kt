/*
 * On a debounced tap, shows loading and sends the passcode, the confirmed PIN, and the stored
 * "ktp" and "selfie" values to presenter.saveRegistration.
 */
package app.address.form

import android.view.View
import app.util3.DebouncedClickListener

class SubmitPinClickListener(private val fragment: CreatePinFragment) : DebouncedClickListener() {
    override fun onSafeClick(v: View?) {
        fragment.setLoading(true)
        fragment.presenter.saveRegistration(
            fragment.passCode,
            fragment.binding.pinConfirm.getInputText(),
            fragment.vkycPrefs.getDecodedString("ktp"),
            fragment.vkycPrefs.getDecodedString("selfie")
        )
    }
}
