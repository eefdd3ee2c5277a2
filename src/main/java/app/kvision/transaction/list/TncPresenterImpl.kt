/*
 * Loads the TNC list or one TNC detail through TncRepository and passes each reply to a consumer
 * built with this presenter, which reaches the screen through the public view field. Both fetches
 * turn on loading first, deliver on mainSchedulers and share one CompositeDisposable, so dispose
 * cancels any fetch still running.
 */
package app.kvision.transaction.list

import app.tnc.view.TncView
import app.tnc.model.TNCDetailModelRequest
import app.tnc.model.TNCListModelRequest
import app.tnc.repository.TncRepository
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class TncPresenterImpl(
    private val tNCRepository: TncRepository,
    @JvmField val view: TncView,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : TncPresenter {

    override fun fetchTncList(model: TNCListModelRequest) {
        view.showLoading(true)
        // List replies go to TransactionAppendConsumer and detail replies to
        // TransactionListConsumer, although the repository returns TncListResponse for both.
        disposable.add(tNCRepository.getTncList(model)
            .observeOn(mainSchedulers)
            .subscribe(TransactionAppendConsumer(this), TransactionListErrorConsumer(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    override fun fetchTncDetail(model: TNCDetailModelRequest) {
        view.showLoading(true)
        disposable.add(tNCRepository.getTncDetail(model)
            .observeOn(mainSchedulers)
            .subscribe(TransactionListConsumer(this), TransactionLoadErrorConsumer(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    /**
     * After this, fetches started later are disposed as soon as they are added.
     */
    override fun dispose() {
        disposable.dispose()
    }
}
