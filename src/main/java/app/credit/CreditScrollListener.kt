/*
 * Drives paging and the card-status badges of the credit card list as the user scrolls. All state
 * lives on CreditFragment: this listener updates the in-flight flag and current page, asks the
 * fragment's presenter for the next page, and turns the first visible position into the selected
 * card.
 */
package app.credit

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks.LoadMoreScrollListener
import app.util2.isRiAccount

class CreditScrollListener(
    layoutManager: LinearLayoutManager,
    private val fragment: CreditFragment
) : LoadMoreScrollListener(layoutManager) {

    override fun isLoading(): Boolean
        = fragment.isLastPage

    override fun isLastPage(): Boolean
        = fragment.isRequestInFlight

    override fun loadMore() {
        // The page is incremented before loadCard, so with currentPage 1 the presenter is asked
        // for page 2.
        fragment.isRequestInFlight = true
        fragment.currentPage++
        fragment.creditPagingAdapter.setFooterState(true)
        fragment.creditPresenter.loadCard(fragment.currentPage)
    }

    override fun onFirstVisibleChanged(position: Int) {
        // Out-of-range positions such as -1 are ignored, so the card list is never indexed out of
        // bounds.
        if (position >= fragment.creditCards.size || position < 0) return
        fragment.selectedCardIndex = position
        // The selected index is stored even when the view binding is already gone.
        val binding = fragment.binding ?: return
        val card = fragment.creditCards[position]
        if (isRiAccount(card)) {
            binding.nonActiveMessage.visibility = View.VISIBLE
            binding.nonActiveBadge.visibility = View.VISIBLE
            binding.activeBadge.visibility = View.GONE
        } else {
            binding.nonActiveMessage.visibility = View.GONE
            binding.nonActiveBadge.visibility = View.GONE
            binding.activeBadge.visibility = View.VISIBLE
        }
    }
}
