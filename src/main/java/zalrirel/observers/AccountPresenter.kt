/*
 * Starts each account request and routes its outcome to observer objects. Each operation turns on
 * the view's loading state, subscribes to the repository Observable, and moves callbacks onto
 * mainSchedulers. Success and error each go to a dedicated observer that receives this presenter.
 * Every subscription is held in one CompositeDisposable, so dispose cancels all pending requests
 * together. The disposable and scheduler can be passed in, and default to a fresh
 * CompositeDisposable and the Android main thread.
 */
package zalrirel.observers

import zalrirel.ui.ZalriRelInputPasscodeView
import app.zalrirel.passcode.model.CheckStatusModelRequest
import app.zalrirel.passcode.model.CreateUpdateModelRequest
import app.zalrirel.passcode.repository.AccountRepository
import app.forgot.pin.request.ForgotPinInputPasscodeRequest

class AccountPresenter(val repository: AccountRepository, @JvmField val view: ZalriRelInputPasscodeView, val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(), val mainSchedulers: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) : AccountPresenterContract {
    override fun checkStatus(checkStatusModelRequest: CheckStatusModelRequest) {
        // Loading is switched on before subscribing, so the view reflects the request even if the
        // reply arrives quickly.
        view.showLoading(true)
        // observeOn moves delivery off the repository's worker thread so the observers can touch
        // the view. Completion and subscription callbacks are no-ops.
        disposable.add(repository.checkStatus(checkStatusModelRequest).observeOn(mainSchedulers).subscribe(ZalriRelDetailsObserver(this),
                ZalriRelErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    override fun createAccount(createUpdateModelRequest: CreateUpdateModelRequest) {
        view.showLoading(true)
        disposable.add(repository.createAccount(createUpdateModelRequest).observeOn(mainSchedulers).subscribe(ZalriRelPasscodeObserver(this),
                ZalriRelRetryErrorObserver(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    override fun updateAccount(userPinModelRequest: CreateUpdateModelRequest) {
        view.showLoading(true)
        disposable.add(repository.updateAccount(userPinModelRequest).observeOn(mainSchedulers).subscribe(ZalriRelConfirmObserver(this),
                ZalriRelSubmitErrorObserver(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    override fun deleteAccountById(deletePinModelRequest: ForgotPinInputPasscodeRequest, id: Int) {
        view.showLoading(true)
        disposable.add(repository.deleteAccountById(deletePinModelRequest, id).observeOn(mainSchedulers).subscribe(ZalriRelInquiryObserver(this),
                ZalriRelLoadingErrorObserver(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    /**
     * Once disposed, the CompositeDisposable disposes anything added later at once, so requests
     * started afterwards never deliver results.
     */
    override fun dispose() {
        disposable.dispose()
    }
}
