/*
 * Presenter that runs repository fetches, delivers their results on the main scheduler to handler
 * objects built with this presenter, and tracks every subscription in one CompositeDisposable.
 * Each fetch first shows loading on the view, and dispose cancels all of them.
 */
package app.valranex.presenter

import app.mutation.history.ValraNexView
import valraNex.model.ValraNexMutationReq
import valraNex.model.ValraNexReq
import valraNex.model.GetValraNexReq
import app.valranex.repository.ValraNexRepository
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class ValraNexPresenterImpl(
    private val repository: ValraNexRepository,
    @JvmField val view: ValraNexView,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainScheduler: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : ValraNexPresenter {

    override fun fetchByMonth(req: ValraNexReq) {
        view.showLoading(true)
        // The completion and subscription callbacks are empty, so only the success and error
        // handlers react.
        disposable.add(
            repository.fetchByMonth(req)
                .observeOn(mainScheduler)
                .subscribe(StatementListSuccessHandler(this),
                    StatementErrorHandler(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer())
        )
    }

    override fun fetchByPeriod(req: GetValraNexReq) {
        view.showLoading(true)
        disposable.add(
            repository.fetchByPeriod(req)
                .observeOn(mainScheduler)
                .subscribe(CardInfoHandler(this),
                    DetailErrorHandler(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer())
        )
    }

    override fun fetchByAccount(req: ValraNexMutationReq) {
        view.showLoading(true)
        disposable.add(
            repository.fetchByAccount(req)
                .observeOn(mainScheduler)
                .subscribe(StatementEntriesHandler(this), ListErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        )
    }

    /**
     * After CompositeDisposable.dispose, any later add disposes the new subscription at once, so
     * fetches made after this call deliver nothing.
     */
    override fun dispose() {
        disposable.dispose()
    }
}
