/*
 * A click callback that reads the holder's current position at click time and, unless that
 * position is NO_POSITION, reports the matching entry of the owner's currentList.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// adapter local functions
class TransactionSelectHandler(private val owner: FavoriteAdapter, private val holder: FavoriteAdapter.FavoriteViewHolder) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION) owner.listener?.onItemClick(owner.currentList[position])
    }
}
