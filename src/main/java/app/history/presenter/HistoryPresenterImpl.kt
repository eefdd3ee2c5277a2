/*
 * Runs each CardRepository request for the card-history screen. It calls view.showProgress first,
 * observes the result on the main-thread scheduler, and hands success and failure to small
 * consumer classes that each receive this presenter. Each load pairs its own result consumer with
 * its own error-handler class. The completion and on-subscribe slots use RxJava's no-op functions.
 * All subscriptions go into one shared CompositeDisposable so they can be cut off together. That
 * disposable and the scheduler are constructor parameters with defaults, so either can be swapped
 * by the caller.
 */
package app.history.presenter

import app.history.repository.CardRepository
import app.history.view.CardHistoryView
import app.info.ProductInfoRequest
import billing.model.InterestRateRequest
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class HistoryPresenterImpl(
    val repository: CardRepository,
    @JvmField val view: CardHistoryView,
    val disposable: CompositeDisposable = CompositeDisposable(),
    val mainSchedulers: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : HistoryPresenter {

    override fun loadDetail(req: ProductInfoRequest) {
        view.showProgress()
        disposable.add(
            repository.fetchDetail(req)
                .observeOn(mainSchedulers)
                .subscribe(
                    DetailResultConsumer(this),
                    ErrorAlertHandlerAlt(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    override fun loadHistory() {
        view.showProgress()
        disposable.add(
            repository.fetchHistory()
                .observeOn(mainSchedulers)
                .subscribe(
                    ListResultConsumer(this),
                    ErrorAlertHandlerIt2(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    /**
     * type is not part of the request. It goes only to TypedResultConsumer together with the
     * response.
     */
    override fun loadStatement(
        requestParam: InterestRateRequest,
        type: String
    ) {
        view.showProgress()
        disposable.add(
            repository.fetchStatement(requestParam)
                .observeOn(mainSchedulers)
                .subscribe(
                    TypedResultConsumer(this, type),
                    ErrorAlertHandlerIt(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    override fun loadSummary() {
        view.showProgress()
        disposable.add(
            repository.fetchCardList()
                .observeOn(mainSchedulers)
                .subscribe(
                    ListInfoResultConsumer(this),
                    ErrorAlertHandlerThrowable(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    /**
     * flag does not affect the request. It is handed only to FilteredListResultConsumer.
     */
    override fun loadBalances(flag: Boolean) {
        view.showProgress()
        disposable.add(
            repository.fetchSummary()
                .observeOn(mainSchedulers)
                .subscribe(
                    FilteredListResultConsumer(this, flag),
                    ErrorAlertHandler(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    /**
     * CompositeDisposable.dispose cancels every subscription and also disposes anything added
     * later at once. After this call, any further load never delivers a result.
     */
    override fun clear() {
        disposable.dispose()
    }

    /**
     * CompositeDisposable.clear cancels current subscriptions but keeps the container usable, so
     * loads started afterwards still deliver.
     */
    override fun dispose() {
        disposable.clear()
    }
}
