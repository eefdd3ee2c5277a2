/*
 * A click callback that reports its single item to the owning adapter's listener, and does nothing
 * when no listener is set.
 */
package app.ui.adapter

import android.view.View
import app.payment.model.FavoriteTransferItem

// adapter local functions
class DepositClickHandler(private val owner: FavoriteAdapter, private val item: FavoriteTransferItem) : Function1<View, Unit> {
    override fun invoke(it: View) {
        owner.listener?.onFavoriteClick(item)
    }
}
