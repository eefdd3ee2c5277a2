/*
 * Works like the history presenter for bill inquiries. The repository's bill stream is observed on
 * the main-thread scheduler by default and passed to handlers constructed with this presenter.
 */
package app.billing.callback

import app.billing.parser.PlnPostpaidRepository
import app.billing.ui.PostpaidView
import org.json.JSONObject

class PostpaidPresenterImpl constructor(
    @JvmField val view: PostpaidView,
    val repository: PlnPostpaidRepository,
    val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
    val mainSchedulers: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : PostpaidPresenter {

    override fun inquireBill(params: JSONObject) {
        // Only next and error reach handlers; the RxJava empty action and empty consumer make
        // completion and subscription no-ops. Adding to a disposed composite cancels the request
        // immediately.
        disposable.add(repository.requestBill(params)
            .observeOn(mainSchedulers)
            .subscribe(PaymentResponseHandler(this), PaymentErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    override fun dispose() {
        disposable.dispose()
    }
}
