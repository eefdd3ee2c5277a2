/*
 * Handles a biller favorite row click by reading the holder's position at click time and sending
 * that current item to the listener.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FavoriteRowClickAction(
    private val owner: BillerFavoriteAdapter,
    private val holder: BillerFavoriteAdapter.FavoriteViewHolder
) : Function1<View, Unit> {

    override fun invoke(rowView: View) {
        val position = holder.adapterPosition
        // NO_POSITION means the row is not in the adapter right now, so the click is dropped.
        if (position == RecyclerView.NO_POSITION) return
        owner.listener?.onItemSelected(
            owner.currentList[position]
        )
    }
}
