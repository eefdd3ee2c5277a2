/*
 * Reports the first fully visible position on every scroll and calls loadMore when scrolling
 * forward near the end of a linear list.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class LoadMoreScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    abstract fun loadMore()

    abstract fun onFirstVisibleChanged(position: Int)

    abstract fun isLoading() : Boolean

    abstract fun isLastPage() : Boolean

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val currentFirstVisibleItem = layoutManager.childCount
        val firstPartiallyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val visibleItemCount = layoutManager.itemCount

        // Runs before the direction checks, so it fires on every scroll. It may receive
        // RecyclerView.NO_POSITION (-1) when no item is fully visible.
        onFirstVisibleChanged(firstPartiallyVisibleItemPosition)

        // Only forward movement continues: positive dx when horizontal, positive dy when vertical.
        when (layoutManager.orientation) {
            RecyclerView.HORIZONTAL -> {
                if (dx <= 0 || isLastPage()) return
            }
            RecyclerView.VERTICAL -> {
                if (dy <= 0 || isLastPage()) return
            }
        }

        // Strictly greater. With 5 children, first fully visible 16 and 20 items, 21 > 20 loads.
        // First fully visible 15 gives 20, which does not load.
        if (!isLastPage() && !isLoading() && currentFirstVisibleItem + firstPartiallyVisibleItemPosition > visibleItemCount) {
            loadMore()
        }
    }
}
