/*
 * On a debounced tap, passes the referral code text to presenter.loadRegions and then shows the
 * loading state.
 */
package app.address.form

import android.view.View
import app.util3.DebouncedClickListener

class SubmitEmailClickListener(private val fragment: ContactInfoFragment) : DebouncedClickListener() {
    override fun onSafeClick(v: View?) {
        fragment.presenter.loadRegions(fragment.binding.etRefCode.text.toString())
        fragment.setLoading(true)
    }
}
