/*
 * On a favorite item click, dismisses the sheet first and then passes the chosen receiver account
 * to the sheet's listener.
 */
package app.ui.sheet

import app.requestmoney.adapter.FavoriteOnUsAdapter

class ReceiverSelectionHandler(private val fragment: FavoriteOnUsSheet) :
    FavoriteOnUsAdapter.ItemClickListener {
    override fun onItemClick(receiverAccount: String) {
        fragment.bottomSheet.dismiss()
        fragment.listener?.onFavoriteSelected(receiverAccount)
    }
}
