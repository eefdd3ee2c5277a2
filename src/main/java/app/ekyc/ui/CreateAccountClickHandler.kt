/*
 * On click, opens ReferralCodeFragment on the back stack, then saves the pending source value in
 * the tracker preferences when that value is non-null and non-empty.
 */
package app.ekyc.ui

import android.view.View
import com.elvera.mbanking.R

class CreateAccountClickHandler(private val fragment: TermsFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val vm = fragment.globals.pendingData
        fragment.openFragmentWithStack(ReferralCodeFragment(), R.string.create_account, 1)
        if (vm != null && vm != "") {
            fragment.trackerLazy.value.putEncodedString("src", vm)
        }
    }
}
