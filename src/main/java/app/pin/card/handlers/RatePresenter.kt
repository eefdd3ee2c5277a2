package app.pin.card.handlers

import event.EventListRequest
import billing.model.HistoryNewRefReq
import billing.model.HistoryNewReq

interface RatePresenter{

    val page: Int

    fun loadVoucherList(requestParam: HistoryNewReq, url: String)
    fun loadVoucherDetail(requestParam: HistoryNewRefReq, url: String)
    fun loadInterestRateDetail(requestParam: EventListRequest, url: String)
    fun loadInterestRate(requestParam: EventListRequest, url: String)

    /**
     * clear() cancels pending loads and still accepts new ones. dispose() also cancels any load
     * started afterwards.
     */
    fun clear()
    fun resetPage()
    fun isLoading(): Boolean

    /** Whether the last page of the list has come, so no further page is asked for. */
    fun isLastPage(): Boolean
    fun dispose()

}
