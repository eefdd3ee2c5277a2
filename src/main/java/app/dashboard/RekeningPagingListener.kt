/*
 * Scroll listener for the accounts list. It reads paging state from the fragment's fields and
 * starts another balance fetch when the first visible position reaches the last account. The
 * fragment's isPagingLoading flag is shared state: this listener sets it before fetching, and
 * while it is true no further fetch starts.
 */
package app.dashboard

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks.LoadMoreScrollListener

class RekeningPagingListener(
    linearLayoutManager: LinearLayoutManager,
    private val fragment: RekeningFragment
) : LoadMoreScrollListener(linearLayoutManager) {

    override fun isLastPage(): Boolean {
        return fragment.hasMorePages
    }

    override fun isLoading(): Boolean {
        return fragment.isPagingLoading
    }

    override fun loadMore() {
    }

    override fun onFirstVisibleChanged(firstVisiblePosition: Int) {
        if (firstVisiblePosition < fragment.accountList.size && firstVisiblePosition >= 0) {
            val binding = fragment.binding
        }
        // For example, with 5 accounts a first visible position of 4 matches. Both paging flags
        // must also be false before the fetch starts.
        if (firstVisiblePosition == fragment.accountList.size - 1) {
            if (!fragment.isPagingLoading && !fragment.hasMorePages) {
                // The flag is set before the fetch so that repeated scroll events cannot start a
                // second request. The adapter's footer is switched on at the same time.
                fragment.isPagingLoading = true
                fragment.rekeningPagingAdapter.setFooter(true)
                fragment.fetchAccountBalance(false)
            }
        }
    }
}
