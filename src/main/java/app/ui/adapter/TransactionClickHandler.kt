/*
 * A click callback that sends its favorite item and its ColorIconModel to the owner adapter's
 * onInitialClick listener, if one is set.
 */
package app.ui.adapter

import android.view.View
import app.model.ColorIconModel
import app.payment.model.FavoriteTransferItem

// adapter local functions
class TransactionClickHandler(private val owner: FavoriteAdapter, private val item: FavoriteTransferItem, private val holdingInfo: ColorIconModel) : Function1<View, Unit> {
    override fun invoke(it: View) {
        owner.listener?.onInitialClick(item, holdingInfo)
    }
}
