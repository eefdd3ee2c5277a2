/*
 * Loads an account list through AccountApi.getAccountList and delivers it on mainSchedulers. A
 * reply goes to NonEmptyListHandler and an error goes to ErrorLogHandler, and both handlers
 * receive this presenter. Pending subscriptions are held in one CompositeDisposable that
 * clearDisposables empties.
 */
package app.ocr.handler

import app.network.api.AccountApi
import app.onboarding.StatementListView
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class RegistrationPresenterImpl(
    @JvmField val view: StatementListView,
    private val repository: AccountApi,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : RegistrationContract {
    override fun loadProfile() {
        disposable.add(


            repository.getAccountList()
                .observeOn(mainSchedulers)
                .subscribe(
                    NonEmptyListHandler(this),
                    ErrorLogHandler(this)
                )
        )
    }

    /**
     * clear, unlike dispose, leaves the composite open, so loadProfile can be called again
     * afterwards.
     */
    override fun clearDisposables() {
        disposable.clear()
    }

}
