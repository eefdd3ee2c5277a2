package app.credit

import android.view.View

/**
 * Reloads the cards from page 1, as pull-to-refresh does.
 */
internal class RefreshClick(private val fragment: CreditFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.onRefresh()
    }
}
