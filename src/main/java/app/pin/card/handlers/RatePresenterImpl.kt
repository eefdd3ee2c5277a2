package app.pin.card.handlers

import event.EventListRequest
import billing.model.HistoryNewRefReq
import billing.model.HistoryNewReq
import m.i.a.e0.g0.repository.RateRepository
import app.history.transactions.TransactionView
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Results are delivered on mainSchedulers, which defaults to the Android main thread. Pass another
 * Scheduler to deliver them elsewhere.
 */
class RatePresenterImpl(
        val repository: RateRepository,
        @JvmField val view: TransactionView,
        val disposable: CompositeDisposable = CompositeDisposable(),
        val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : RatePresenter {

    var loading: Boolean = false;
    /** The next page to ask for, and whether the last one has come (the list handlers keep them). */
    @JvmField var currentPage: Int = 1
    @JvmField var isLastPage: Boolean = false

    override fun isLastPage(): Boolean = isLastPage
    /**
     * Paging starts at 1, and resetPage() returns to that value.
     */
    override var page: Int = 1

    override fun loadInterestRate(requestParam: EventListRequest, url: String) {
        // observeOn moves only the handlers to mainSchedulers. The thread the request runs on is
        // left to the repository's Observable.
        // A page load counts as loading until it ends or is cleared.
        loading = true
        disposable.add(repository.getInterestRate(requestParam, url)
            .observeOn(mainSchedulers)
            .doFinally { loading = false }
            .subscribe(ListPageHandler(this), ListErrorHandler(this)))
    }

    override fun loadInterestRateDetail(requestParam: EventListRequest, url: String) {
        loading = true
        disposable.add(repository.getInterestRateDetail(requestParam, url)
            .observeOn(mainSchedulers)
            .doFinally { loading = false }
            .subscribe(CardStatusHandler(this), DetailErrorHandler(this)))
    }

    override fun loadVoucherDetail(requestParam: HistoryNewRefReq, url: String) {
        disposable.add(repository.getVoucherDetail(requestParam, url)
            .observeOn(mainSchedulers)
            .subscribe(ListLoadHandler(this), StatusErrorHandler(this)))
    }

    override fun loadVoucherList(requestParam: HistoryNewReq, url: String) {
        disposable.add(repository.getVoucherList(requestParam, url)
            .observeOn(mainSchedulers)
            .subscribe(CardDetailHandler(this), CardErrorHandler(this)))
    }

    /**
     * Cancels every pending load, but the CompositeDisposable stays usable for later loads.
     */
    override fun clear() {
        disposable.clear()
    }

    override fun isLoading(): Boolean {
        return loading
    }

    /**
     * Once disposed, every Disposable added later is disposed at once, so further loads deliver
     * nothing.
     */
    override fun dispose(){
        disposable?.dispose();
    }

    override fun resetPage() {
        this.page = 1
        this.currentPage = 1
        this.isLastPage = false
    }

}
