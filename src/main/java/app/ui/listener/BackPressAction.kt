/*
 * Wraps the history activity as a no-argument function; each call runs its onBackPressCallback.
 */
package app.ui.listener

import com.elvera.mbanking.activity.TransactionHistoryActivity

class BackPressAction(
    private val activity: TransactionHistoryActivity
) : () -> Unit {

    override fun invoke() {
        activity.onBackPressCallback()
    }
}
