package app.presenter.pin

import app.api.ApiRepository
import app.billing.model.ScheduleTransferRequestModel
import app.melmeren.view.MelmeRenDetailView
import app.pelvelin.repository.PelveLinRepository
import app.transfer.schedule.request.ScheduleCreateTransferPelveLinRequest
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject

/**
 * [ScheduleApi] over [ApiRepository]; the answers go to the consumers of this package: a created
 * schedule (PinStatusConsumer, PinVerifyConsumer) to showDeleteResult (the success screen), a wrong
 * PIN (M10) or blocked account (M11) to showDialog, the list (PinStatusResultConsumer) to
 * showConfirmation, a change (PinCheckResultConsumer) to showCancelResult, a deletion
 * (PinResultConsumer) to showDetail; another refusal to the view's error message and a failed
 * request to showError.
 */
class PinPresenter(
    private val repository: ApiRepository,
    private val accounts: PelveLinRepository,
    @JvmField val view: MelmeRenDetailView,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : ScheduleApi {

    override fun start() = view.showSchedules(accounts.getAccounts(false))

    override fun createScheduleTransfer(request: ScheduleTransferRequestModel) {
        view.showLoading()
        disposable.add(repository.postHeaderModel(request).observeOn(mainSchedulers)
            .subscribe(PinStatusConsumer(this), PinSaveErrorConsumer(this)))
    }

    override fun createScheduleTransfer(request: ScheduleCreateTransferPelveLinRequest) {
        view.showLoading()
        disposable.add(repository.postModel(request).observeOn(mainSchedulers)
            .subscribe(PinVerifyConsumer(this), PinSyncErrorConsumer(this)))
    }

    override fun getScheduleList(requestBody: JSONObject) {
        view.showLoading()
        disposable.add(repository.getScheduleTransferList(requestBody).observeOn(mainSchedulers)
            .subscribe(PinStatusResultConsumer(this), PinLoadErrorConsumer(this)))
    }

    override fun updateSchedule(requestBody: JSONObject) {
        view.showLoading()
        disposable.add(repository.updateScheduleTransferList(requestBody).observeOn(mainSchedulers)
            .subscribe(PinCheckResultConsumer(this), PinUpdateErrorConsumer(this)))
    }

    override fun deleteSchedule(requestBody: JSONObject) {
        view.showLoading()
        disposable.add(repository.deleteScheduleTransferList(requestBody).observeOn(mainSchedulers)
            .subscribe(PinResultConsumer(this), PinDeleteErrorConsumer(this)))
    }

    override fun clear() = disposable.dispose()

    override fun pause() = disposable.clear()
}
