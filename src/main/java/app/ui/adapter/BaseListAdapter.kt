/*
 * Supplies the shared binding and list-update logic for adapters whose holders each bind one item
 * of type E. Subclasses only create holders, and every holder they create must be a V, because
 * binding casts to V without a check.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<E, V : BaseListAdapter<E, V>.BaseHolder>(
    var items: MutableList<E>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner abstract class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: E)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as V).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Changes the list passed to the constructor in place, so other references to it see the
     * additions, and then redraws every row.
     */
    fun addItems(newItems: List<E>) {
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Clears and refills the same list object rather than swapping in a new one.
     */
    fun replaceItems(newItems: List<E>) {
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }
}
