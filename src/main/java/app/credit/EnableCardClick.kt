/*
 * On any click, reloads the fragment's credit card data, passing true.
 */
package app.credit

import android.view.View

internal class EnableCardClick(private val fragment: CreditFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.reloadCredits(true)
    }
}
