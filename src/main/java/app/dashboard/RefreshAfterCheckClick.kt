/*
 * Click handler that resets the fragment's account list and then asks the fragment to load account
 * data again.
 */
package app.dashboard

import android.view.View

class RefreshAfterCheckClick(
    private val fragment: RekeningFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.resetAccountList()
        fragment.loadAccountData()
    }
}
