/*
 * Submits an encrypted passcode or requests an email OTP. Each call shows loading, starts the
 * matching repository request and routes its reply, on mainSchedulers, to consumers given this
 * presenter. All subscriptions share one CompositeDisposable, so dispose() stops every pending
 * call.
 */
package app.emailverification.presenter

import app.emailverification.EmailOtpView
import app.emailverification.repository.EmailVerificationRepository
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class PasscodePresenterImpl(private val repository: EmailVerificationRepository,
                            @JvmField val view: EmailOtpView,
                            private val disposable: CompositeDisposable = CompositeDisposable(),
                            private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()): PasscodePresenter {
    override fun submitPasscode(encryptedPasscode: String) {
        view.showLoading()
        disposable.add(repository.verifyPasscode(encryptedPasscode)
            .observeOn(mainSchedulers)
            .subscribe(AuthPasscodeResultConsumer(this), FallbackErrorConsumer(this)))
    }

    override fun requestOtp(email: String) {
        view.showLoading()
        disposable.add(repository.requestOtp(email)
            .observeOn(mainSchedulers)
            .subscribe(OtpResultConsumer(this), TertiaryErrorConsumer(this)))
    }

    /**
     * Disposal is permanent, so any request started after this is disposed as soon as it is added.
     */
    override fun dispose() {
        disposable.dispose()
    }
}
