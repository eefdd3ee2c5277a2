/*
 * Contract for the transaction-history view: history lists, notification lists, filter options and
 * a history detail. Default methods map other handler names onto these calls, so an implementer
 * only writes the abstract methods.
 */
package app.history.transactions

import app.feature.listener.ResponseListener
import app.model.TransactionData
import billing.model.HistoryNewResp
import billing.model.NotifNewResp
import billing.model.NotifVoucherNewResp
import java.text.ParseException

interface TransactionView : ResponseListener {
    @Throws(ParseException::class)
    fun showHistory(transactions: List<TransactionData>)
    fun clearItems()
    fun showFilteredItems(notifs: List<NotifNewResp>)
    fun showFilterOptions(voucherList: NotifVoucherNewResp)

    @Throws(ParseException::class)
    fun applyFilter(history: HistoryNewResp)

    // The names RatePresenterImpl's handlers call: each hands on to the view's own method above.
    fun hideLoading() {}
    fun showNotifList(notifs: List<NotifNewResp>) = showFilteredItems(notifs)
    fun showHistoryDetail(history: HistoryNewResp) = applyFilter(history)
    fun showHistoryList(transactions: List<TransactionData>) = showHistory(transactions)
    fun showNotifVoucher(voucherList: NotifVoucherNewResp) = showFilterOptions(voucherList)
    /**
     * A null message reaches onMessage as an empty string.
     */
    fun showEmptyState(message: String?, status: app.feature.listener.RequestStatus) = onMessage(message ?: "", status)
}
