/*
 * Runs the email OTP actions: each one shows loading, starts a repository request and hands its
 * result or error to consumer objects built with this presenter. Replies are moved to
 * mainSchedulers before the consumers run. Every subscription joins one CompositeDisposable, so
 * dispose() cancels all pending requests at once.
 */
package app.emailverification.presenter

import app.emailverification.EmailVerificationView
import app.emailverification.repository.EmailVerificationRepository
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The defaults are the Android main thread and a fresh container, and passing other values changes
 * where consumers run.
 */
class EmailOtpPresenterImpl(private val repository: EmailVerificationRepository,
                            @JvmField val view: EmailVerificationView,
                            private val disposable: CompositeDisposable = CompositeDisposable(),
                            private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()): EmailOtpPresenter{
    override fun resendOtp(otpSession: String, email: String) {
        view.showLoading()
        disposable.add(repository.resendOtp(otpSession, email)
            .observeOn(mainSchedulers)
            .subscribe(PrimaryResultConsumer(this), PrimaryErrorConsumer(this)))
    }

    override fun verifyOtp(otpSession: String, emailOtp: String, email: String) {
        view.showLoading()
        disposable.add(repository.verifyOtp(otpSession, emailOtp, email)
            .observeOn(mainSchedulers)
            .subscribe(SecondaryResultConsumer(this), SecondaryErrorConsumer(this)))
    }

    /**
     * Call this last, because a disposed CompositeDisposable disposes anything added later at
     * once, so no consumer runs for such a request.
     */
    override fun dispose() {
        disposable.dispose()
    }
}
