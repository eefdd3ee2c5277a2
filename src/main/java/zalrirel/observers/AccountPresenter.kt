package zalrirel.observers

import zalrirel.ui.ZalriRelInputPasscodeView
import app.zalrirel.passcode.model.CheckStatusModelRequest
import app.zalrirel.passcode.model.CreateUpdateModelRequest
import app.zalrirel.passcode.repository.AccountRepository
import app.forgot.pin.request.ForgotPinInputPasscodeRequest

/**
 * The last two parameters have defaults, and callers may pass their own instead.
 */
class AccountPresenter(val repository: AccountRepository, val view: ZalriRelInputPasscodeView, val disposable: p.c.n.a = p.c.n.a(), val mainSchedulers: p.c.h = p.c.m.b.a.a()) : AccountPresenterContract {
    override fun checkStatus(checkStatusModelRequest: CheckStatusModelRequest) {
        // Loading is shown before the call, and each operation has its own success and error
        // observer pair.
        view.showLoading(true)
        // The observers receive the presenter itself, not the view.
        disposable.b(repository.checkStatus(checkStatusModelRequest).j(mainSchedulers).k(ZalriRelDetailsObserver(this),
                ZalriRelErrorHandler(this), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    override fun createAccount(createUpdateModelRequest: CreateUpdateModelRequest) {
        view.showLoading(true)
        disposable.b(repository.createAccount(createUpdateModelRequest).j(mainSchedulers).k(ZalriRelPasscodeObserver(this),
                ZalriRelRetryErrorObserver(this), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    override fun updateAccount(userPinModelRequest: CreateUpdateModelRequest) {
        view.showLoading(true)
        // Update shares its request type with create but uses a different pair of observers.
        disposable.b(repository.updateAccount(userPinModelRequest).j(mainSchedulers).k(ZalriRelConfirmObserver(this),
                ZalriRelSubmitErrorObserver(this), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    override fun deleteAccountById(deletePinModelRequest: ForgotPinInputPasscodeRequest, id: Int) {
        view.showLoading(true)
        disposable.b(repository.deleteAccountById(deletePinModelRequest, id).j(mainSchedulers).k(ZalriRelInquiryObserver(this),
                ZalriRelLoadingErrorObserver(this), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    override fun dispose() {
        // Every request above is registered with this same disposable instance.
        disposable.f()
    }
}
