/*
 * Starts a notification fetch through NotifRepository and passes its result and any error to
 * BillResultHandler and BillErrorHandler, each of which receives this use case.
 */
package app.billing.handlers

import m.i.a.e0.notif.NewNotifRequest
import app.billing.json.NotifRepository
import m.i.a.e0.notif.view.NotifView
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONException

class NotifRequestUseCaseImpl(
    val repository: NotifRepository,
    @JvmField val view : NotifView,
    val disposable : CompositeDisposable = CompositeDisposable(),
    val mainSchedulers : Scheduler = AndroidSchedulers.mainThread()
) : NotifRequestUseCase {

    @Throws(JSONException::class)
    override fun execute(requestParam: NewNotifRequest, url: String) {
        view.hideLoading()
        // The subscription is kept in disposable, and results arrive on mainSchedulers, which is
        // the Android main thread unless another Scheduler is passed in.
        disposable.add(repository.fetchNotifs(requestParam, url)
            .observeOn(mainSchedulers)
            .subscribe(
                BillResultHandler(this),
                BillErrorHandler(this)
            )
        )
    }
}
