/*
 * Fetches promos through the repository and hands results, on the main scheduler, to consumer
 * objects that receive this presenter; it also keeps the paging state that callers read. Both
 * fetch paths hold each result for 300 ms before switching threads. Every subscription goes into
 * one composite, so clear or pause cancels them all together. loadingMore tells which path ran
 * last: it is false after loadPromos and true after refreshPromos.
 */
package app.changedata.network

import app.account.model.PromoListReq
import app.model.MerchantHeader
import app.ui.callbacks.CryptoHelper
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class PromoListPresenterImpl(
    val repository: PromoListRepository,
    @JvmField val view: PromoListView,
    val disposable: CompositeDisposable = CompositeDisposable(),
    val mainScheduler: Scheduler = AndroidSchedulers.mainThread()
) : PromoListPresenter {

    @JvmField var promoList = ArrayList<MerchantHeader>()
    var loadingMore = false
    /**
     * hasMore returns the inverse of this flag, and reset leaves both this flag and promoList
     * unchanged.
     */
    @JvmField var endReached = false

    // Exposed as a plain field so it does not clash with getPage()
    @JvmField
    var page = 1
    val cryptoHelper = CryptoHelper()

    /**
     * The loading state is shown before subscribing, so the view stays in loading mode during the
     * delayed request.
     */
    override fun loadPromos(request: PromoListReq) {
        view.showLoading()
        loadingMore = false
        disposable.add(
            repository.fetchPromos(request)
                .delay(300L, TimeUnit.MILLISECONDS)
                .observeOn(mainScheduler)
                .subscribe(
                    AddressListConsumer(this),
                    ErrorLogConsumer(this)
                )
        )
    }

    override fun refreshPromos(request: PromoListReq) {
        loadingMore = true
        disposable.add(
            repository.fetchPromos(request)
                .delay(300L, TimeUnit.MILLISECONDS)
                .observeOn(mainScheduler)
                .subscribe(
                    NextPageConsumer(this),
                    ErrorReportConsumer(this)
                )
        )
    }

    override fun clear() {
        disposable.clear()
    }

    override fun pause() {
        // clear() drops pending requests but keeps the composite usable after resume.
        disposable.clear()
    }

    override fun isLoadingMore(): Boolean = loadingMore

    override fun hasMore(): Boolean = !endReached

    override fun getPage(): Int = page

    /**
     * Only loadingMore and page return to their starting values, false and 1.
     */
    override fun reset() {
        loadingMore = false
        page = 1
    }
}
