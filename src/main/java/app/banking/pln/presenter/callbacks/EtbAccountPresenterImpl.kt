/*
 * Drives the account-opening and closing screens. Each request method turns on the view's loading
 * state, takes an Observable from the EtbAccountRepository, moves its results onto mainSchedulers,
 * and subscribes a success consumer and an error consumer, each built with this presenter. Every
 * subscription goes into one shared CompositeDisposable. clearDisposables cancels running requests
 * and leaves the presenter usable, while destroy ends them for good. showAccounts is the one
 * synchronous path: it passes the stored debit accounts straight to the view.
 */
package app.banking.pln.presenter.callbacks

import app.etb.account.EtbView
import app.etb.model.ClosedAccountRequest
import app.etb.model.EtbCreateRequest
import app.etb.model.ETBTNCRequestModel
import app.etb.repository.EtbAccountRepository
import app.util3.RealmHelper
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * mainSchedulers defaults to the Android main thread and can be replaced through the constructor,
 * as can the disposable container.
 */
class EtbAccountPresenterImpl(
    private val eTBAccountRepository: EtbAccountRepository,
    @JvmField val eTBAccountView: EtbView,
    @JvmField val realmHelper: RealmHelper,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : EtbAccountPresenter {
    override fun fetchPurposeAccount(param: String) {
        eTBAccountView.setLoading(true)
        // The repository appends the second argument to the master-data URL, so this call asks for
        // the purposeaccount list.
        val call = eTBAccountRepository.fetchAccountByType(param, "purposeaccount")
        disposable.add(
            call.observeOn(mainSchedulers)
                .subscribe(ListResponseConsumer(this), PurposeAccountErrorConsumer(this))
        )
    }

    override fun submitRequest(requestModel: ClosedAccountRequest) {
        eTBAccountView.setLoading(true)
        val call = eTBAccountRepository.submitRequest(requestModel)
        disposable.add(
            call.observeOn(mainSchedulers)
                .subscribe(TransactionResponseConsumer(this), ClosedAccountErrorConsumer(this))
        )
    }

    override fun submitAccountRequest(model: EtbCreateRequest) {
        eTBAccountView.setLoading(true)
        val call = eTBAccountRepository.submitAccountRequest(model)
        disposable.add(
            call.observeOn(mainSchedulers)
                .subscribe(PinResponseConsumer(this), AccountRequestErrorConsumer(this))
        )
    }

    override fun submitTncRequest(model: ETBTNCRequestModel) {
        eTBAccountView.setLoading(true)
        val call = eTBAccountRepository.submitTncRequest(model)
        disposable.add(
            call.observeOn(mainSchedulers)
                .subscribe(ResultConsumer(this), TncRequestErrorConsumer(this))
        )
    }

    override fun fetchTnc() {
        eTBAccountView.setLoading(true)
        val call = eTBAccountRepository.fetchTnc()
        disposable.add(
            call.observeOn(mainSchedulers)
                .subscribe(
                    PlnDetailResponseConsumer(this),
                    TncListErrorConsumer(this)
                )
        )
    }

    /**
     * clear cancels current subscriptions but keeps the container open, so later request methods
     * still register. After destroy, RxJava disposes anything added at once, so a request started
     * then is cancelled immediately.
     */
    override fun clearDisposables() = disposable.clear()

    override fun showAccounts() {
        val accounts = eTBAccountRepository.getAccounts()
        eTBAccountView.showPurposes(accounts)
    }

    override fun destroy() {
        disposable.dispose()
    }
}
