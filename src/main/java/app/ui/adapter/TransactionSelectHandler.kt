package app.ui.adapter

import android.view.View

// adapter local functions
class TransactionSelectHandler(private val owner: FavoriteAdapter, private val holder: FavoriteAdapter.FavoriteViewHolder) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Reads the item at the holder's current position at click time.
        owner.listener?.onItemClick(owner.currentList[holder.adapterPosition])
    }
}
