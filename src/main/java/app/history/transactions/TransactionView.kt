package app.history.transactions

import app.feature.listener.ResponseListener
import app.model.TransactionData
import billing.model.HistoryNewResp
import billing.model.NotifNewResp
import billing.model.NotifVoucherNewResp
import java.text.ParseException

/**
 * Both showHistory and applyFilter may throw ParseException, so callers must handle it.
 */
interface TransactionView : ResponseListener {
    @Throws(ParseException::class)
    fun showHistory(transactions: List<TransactionData>)
    fun clearItems()
    fun showFilteredItems(notifs: List<NotifNewResp>)
    fun showFilterOptions(voucherList: NotifVoucherNewResp)

    @Throws(ParseException::class)
    fun applyFilter(history: HistoryNewResp)
}
