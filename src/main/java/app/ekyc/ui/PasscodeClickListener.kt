/*
 * Reads the passcode confirmation field and opens PasscodeFragment2 on the back stack with that
 * value under "passcode", titled create account with icon 6.
 */
package app.ekyc.ui

import android.os.Bundle
import android.view.View
import app.util3.DebouncedClickListener
import com.elvera.mbanking.R

class PasscodeClickListener(private val fragment: PasscodeFragment) : DebouncedClickListener() {

    /**
     * Called when a safe click is detected.
     *
     * @param v The clicked view.
     */
    override fun onSafeClick(v: View?) {
        // binding!! throws if the fragment's view has already been destroyed.
        val code = fragment.binding!!.etPasscodeConfirmation.text.toString()
        val args = Bundle().apply {
            putString("passcode", code)
        }
        fragment.openFragmentWithStack(fragment =  PasscodeFragment2().apply { arguments = args },
            title = R.string.create_account,
            icon = 6
        )
    }

}
