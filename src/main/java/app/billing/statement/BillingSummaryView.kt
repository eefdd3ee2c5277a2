/*
 * Callbacks a billing summary screen gets for loading, refresh, retry, errors, empty results and
 * page changes.
 */
package app.billing.statement

import app.cardinfo.StatementItem

interface BillingSummaryView {
    fun onRetry()

    fun onRefresh()

    fun onItemsLoaded(items: List<StatementItem>)

    fun onError(message: String)

    fun onEmpty()

    fun onPageSelected(position: Int)
}
