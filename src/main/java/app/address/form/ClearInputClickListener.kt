/*
 * Debounced click handler that empties the referral code field etRefCode on the
 * ContactInfoFragment.
 */
package app.address.form

import android.view.View
import app.util3.DebouncedClickListener

class ClearInputClickListener(private val fragment: ContactInfoFragment) : DebouncedClickListener() {
    override fun onSafeClick(v: View?) {
        fragment.binding.etRefCode.setText("")
    }
}
