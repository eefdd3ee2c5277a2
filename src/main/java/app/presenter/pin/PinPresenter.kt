package app.presenter.pin

import app.api.ApiRepository
import app.billing.model.PaymentItemResponse
import app.billing.model.ScheduleTransferRequestModel
import app.feature.listener.RequestStatus
import app.melmeren.view.MelmeRenDetailView
import app.pelvelin.repository.PelveLinRepository
import app.transfer.schedule.request.ScheduleCreateTransferPelveLinRequest
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject

/**
 * [ScheduleApi] over [ApiRepository]: a created schedule goes to showDeleteResult (the success
 * screen), the list to showConfirmation, a change to showCancelResult, a deletion to showDetail; a
 * refusal (success false) to showDialog and a failed request to showError. The consumers of this
 * package (PinStatusConsumer ...) are another form of these answers that nothing subscribes: they
 * check the reply's success, which ApiRepositoryImpl's replies of the list, change and deletion
 * do not carry as they are parsed (the encrypted envelope), and take the presenter under this name.
 */
class PinPresenter(
    private val repository: ApiRepository,
    private val accounts: PelveLinRepository,
    @JvmField val view: MelmeRenDetailView,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : ScheduleApi {

    override fun start() = view.showSchedules(accounts.getAccounts(false))

    override fun createScheduleTransfer(request: ScheduleTransferRequestModel) =
        created(repository.postHeaderModel(request))

    override fun createScheduleTransfer(request: ScheduleCreateTransferPelveLinRequest) =
        created(repository.postModel(request))

    private fun created(call: Observable<PaymentItemResponse>) {
        view.showLoading()
        disposable.add(call.observeOn(mainSchedulers).subscribe({
            view.hideLoading()
            if (it.success) view.showDeleteResult(it.results) else view.showDialog(it.message, if (it.messageCode == "M10") RequestStatus.WRONG_PIN else RequestStatus.NO_TYPE)
        }, { view.hideLoading(); view.showError(it) }))
    }

    override fun getScheduleList(requestBody: JSONObject) {
        view.showLoading()
        disposable.add(repository.getScheduleTransferList(requestBody).observeOn(mainSchedulers).subscribe({
            view.hideLoading()
            view.showConfirmation(it)
        }, { view.hideLoading(); view.showError(it) }))
    }

    override fun updateSchedule(requestBody: JSONObject) {
        view.showLoading()
        disposable.add(repository.updateScheduleTransferList(requestBody).observeOn(mainSchedulers).subscribe({
            view.hideLoading()
            view.showCancelResult(it)
        }, { view.hideLoading(); view.showError(it) }))
    }

    override fun deleteSchedule(requestBody: JSONObject) {
        view.showLoading()
        disposable.add(repository.deleteScheduleTransferList(requestBody).observeOn(mainSchedulers).subscribe({
            view.hideLoading()
            view.showDetail(it)
        }, { view.hideLoading(); view.showError(it) }))
    }

    override fun clear() = disposable.dispose()

    override fun pause() = disposable.clear()
}
