/*
 * Adds infinite scrolling to the request-money list. When the nested scroll view is scrolled down
 * to its bottom and the RecyclerView's last item is visible, it requests activity.currentPage and
 * shows the adapter's loading row, but only while fewer items are loaded than activity.totalItems.
 */
package app.requestmoney.listener

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvera.mbanking.databinding.RequestMoneyBinding
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyActivity

class ScrollLoadMoreListener(
    private val activity: RequestMoneyActivity
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Only react when scrolling down past the bottom of the content
        val lastChild = v.getChildAt(v.childCount - 1)
        // Example: with a child 2000 px tall inside an 800 px view, the bottom is reached once
        // scrollY is at least 1200, while an upward or unchanged scroll is ignored.
        if (lastChild != null &&
            scrollY >= (lastChild.measuredHeight - v.measuredHeight) &&
            scrollY > oldScrollY
        ) {
            val binding = activity.binding as RequestMoneyBinding
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager

            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

            // Once requestMoneyList holds totalItems entries, no further page is requested.
            if ((firstVisibleItem + visibleItemCount >= totalItemCount) &&
                activity.requestMoneyList.size < activity.totalItems
            ) {
                activity.loadRequestMoney(
                    activity.currentPage,
                    activity.selectedStatusIds,
                    from = "From Load More"
                )
                activity.adapter.setShowLoading(true)
            }
        }
    }
}
