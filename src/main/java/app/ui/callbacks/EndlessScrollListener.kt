/*
 * Calls loadNextPage when a linear RecyclerView has been scrolled to its last item, unless the
 * subclass reports that it is loading or on the last page.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    abstract fun loadNextPage()

    abstract fun getItemCount(): Int

    abstract fun getPageSize(): Int

    abstract fun isLoading() : Boolean

    abstract fun isLastPage() : Boolean

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val currentFirstVisibleItem = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        if (!isLastPage() && !isLoading() && currentFirstVisibleItem + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
            val pagesSeen = getPageSize()
            // Extra gate built from subclass values. With getPageSize() 10 and getItemCount() 3,
            // loading needs at least 20 items in the layout manager.
            if (totalItemCount >= pagesSeen * (getItemCount() - 1)) {
                loadNextPage()
            }
        }
    }
}
