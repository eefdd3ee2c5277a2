/*
 * Runs the repository's history request and delivers its success and error to handlers built
 * around this presenter, on the main thread unless another scheduler is passed in. Each
 * subscription is held in one CompositeDisposable.
 */
package app.billing.callback

import app.billing.parser.PlnPostpaidRepository
import app.billing.ui.HistoryView
import org.json.JSONObject

class HistoryPresenterImpl constructor(
    @JvmField val view: HistoryView,
    val repository: PlnPostpaidRepository,
    val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
    val mainSchedulers: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : HistoryPresenter{
    override fun inquireHistory(params: JSONObject) {
        disposable.add(repository.requestHistory(params)
            .observeOn(mainSchedulers)
            .subscribe(PinResponseHandler(this), InquiryErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    /**
     * Cancels pending requests; a CompositeDisposable disposes anything added after this, so later
     * inquireHistory calls are cancelled at once.
     */
    override fun dispose() {
        disposable.dispose()
    }
}
