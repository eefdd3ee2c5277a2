/*
 * Debounced click handler that triggers the activity's back press, and does nothing when the
 * fragment has no activity.
 */
package app.address.form

import android.view.View
import app.util3.DebouncedClickListener

class BackButtonHandler(private val fragment: TermsFragment) : DebouncedClickListener() {
    override fun onSafeClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
