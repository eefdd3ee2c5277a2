/*
 * Sends the JSON parameters through TransferApi.submitTransfer and routes the reply to
 * HistoryLoadHandler or, on error, HistoryErrorHandler; both handlers receive this presenter and
 * are called on mainSchedulers. Every subscription joins one CompositeDisposable, so clear cancels
 * any pending request, and later loads still work.
 */
package app.history.handler

import app.deposit.tabs.NotificationView
import app.remote.transfer.TransferApi
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject

class NotifInformPresenterImpl(
    private val notifInformRepository: TransferApi,
    @JvmField val notifInformView: NotificationView,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()) : NotifInformPresenter {
    override fun loadNotifInform(paramReq: JSONObject) {
        disposable.add(
            notifInformRepository.submitTransfer(paramReq)
                .observeOn(mainSchedulers)
                .subscribe(HistoryLoadHandler(this),
                    HistoryErrorHandler(this))
        )
    }

    override fun clear() {
        disposable.clear()
    }
}
