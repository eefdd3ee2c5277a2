/*
 * Debounced click listener that asks the hosting activity, if attached, to handle back navigation.
 */
package app.ekyc.ui

import android.view.View
import app.util3.DebouncedClickListener

class BackClickListener(private val fragment: TermsFragment) : DebouncedClickListener() {
    override fun onSafeClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
