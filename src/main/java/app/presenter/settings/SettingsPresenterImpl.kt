package app.presenter.settings

import app.evravio.listeners.EvraVioView
import app.network.parse.group4.InquiryApi
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Shows the loading state, posts the form through [repository] and hands the reply to
 * SettingsResultConsumer / SettingsErrorConsumer on [mainSchedulers].
 */
class SettingsPresenterImpl(
    private val repository: InquiryApi,
    view: EvraVioView,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : SettingsPresenter(view) {

    override fun submit(requestParam: HashMap<String, String>) {
        view.showLoading()
        disposable.add(
            repository.submitInquiry(requestParam)
                .observeOn(mainSchedulers)
                .subscribe(SettingsResultConsumer(this), SettingsErrorConsumer(this))
        )
    }

    override fun unsubscribe() = disposable.clear()
}
