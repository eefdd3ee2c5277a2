/*
 * Click action that ignores the tapped view and passes its history item to onRemove on the
 * presenter's callback, skipping the call while that callback is null.
 */
package app.ui.adapter

import android.view.View
import app.transfer.inquiry.TransferHistoryResponseModel

class RemoveCardLessClickAction(
    private val presenter: CardLessPresenter,
    private val item: TransferHistoryResponseModel
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        presenter.callback?.onRemove(item)
    }
}
