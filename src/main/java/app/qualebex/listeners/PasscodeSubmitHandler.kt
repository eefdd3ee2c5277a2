/*
 * Submits the passcode step of forgot-PIN. It reads the stored "c318" preference and encrypts the
 * typed passcode with the fragment's util. Both go into a ForgotPinInputPasscodeRequest for the
 * fragment's presenter.
 */
package app.qualebex.listeners

import android.view.View
import app.forgot.pin.callbacks.ForgotPinPasscodePresenter
import app.forgot.pin.request.ForgotPinInputPasscodeRequest
import com.elvera.mbanking.databinding.FragmentPascodeCcBinding
import app.util3.RealmHelper
import com.elvera.mbanking.view.qualeBex.fragment.PasscodeCCFragment

/**
 * Click handler for passcode validation button
 * Validates passcode via presenter
 */
class PasscodeSubmitHandler(
    private val fragment: PasscodeCCFragment,
    private val binding: FragmentPascodeCcBinding
) : Function1<View?, Unit> {

    override fun invoke(view: View?) {
        val presenter: ForgotPinPasscodePresenter = fragment.serviceLazy
        val prefs: RealmHelper = fragment.preferencesLazy
        val gcn = prefs.getPref("c318")
        // Encryption uses the activity as its context, so this handler must only run while the
        // fragment is attached.
        val passcode = fragment.util.encryptPasscode(
            binding.edtPasscode.text,
            fragment.requireActivity()
        )
        val request = ForgotPinInputPasscodeRequest(gcn, passcode)
        // The handler adds no error handling, so the result is left to the presenter.
        presenter.submitPasscode(request)
    }
}
