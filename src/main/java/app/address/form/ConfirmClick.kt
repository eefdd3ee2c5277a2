/*
 * Debounced click handler that turns on the fragment's loading state, then asks its presenter for
 * loan purposes in the current language.
 */
package app.address.form

import android.view.View
import app.util3.DebouncedClickListener

class ConfirmClick(private val fragment: LoanProductFragment) : DebouncedClickListener() {
    override fun onSafeClick(v: View?) = fragment.run {
        setLoading(true)
        presenter.loadPurposeOfLoans(languageCode())
    }
}
