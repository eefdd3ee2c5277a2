/*
 * On a debounced tap, opens CreatePinFragment fullscreen with the confirmation field's text in its
 * arguments under "passcode", the key that CreatePinFragment reads in setupView.
 */
package app.address.form

import android.os.Bundle
import android.view.View
import app.util3.DebouncedClickListener
import com.elvera.mbanking.R

class CreateAccountClickListener(
    private val fragment: CreatePasscodeFragment
) : DebouncedClickListener() {
    override fun onSafeClick(v: View?) {
        val passcode = fragment.binding.etPasscodeConfirmation.text.toString()
        val data = Bundle().apply {
            putString("passcode", passcode)
        }
        fragment.openFragmentFullscreen(
            CreatePinFragment().also { it.arguments = data },
            R.string.create_account,
            8
        )
    }
}
