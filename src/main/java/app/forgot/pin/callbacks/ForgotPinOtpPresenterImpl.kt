/*
 * Drives the OTP step: checking an entered code and asking for a fresh one, each through the
 * repository with results observed on the main scheduler. Both calls share one composite, so
 * dispose() cancels whichever is still running.
 */
package app.forgot.pin.callbacks

import app.feature.forgot.ForgotPinOtpView
import app.forgot.pin.request.ForgotPinInputOTPRequest
import forgotpin.repository.ForgotPinOtpRepository

class ForgotPinOtpPresenterImpl(private val otpRepository: ForgotPinOtpRepository, @JvmField internal val view: ForgotPinOtpView,
                                private val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
                                private val mainSchedulers: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()): ForgotPinOtpPresenter {

    override fun submitOtp(request: ForgotPinInputOTPRequest) {
        view.showLoading(true)
        // Verify and resend use different success and error consumers, so their results are
        // handled separately even though both show the same loading state first.
        disposable.add(otpRepository.verifyOtp(request)
                .observeOn(mainSchedulers)
                .subscribe(ResetPinResultConsumer(this@ForgotPinOtpPresenterImpl),
                        PinCheckErrorConsumer(this@ForgotPinOtpPresenterImpl), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    override fun resendOtp() {
        view.showLoading(true)
        // Resend takes no input from the view; the repository builds its own request body.
        disposable.add(otpRepository.requestReOtp()
                .observeOn(mainSchedulers)
                .subscribe(ResetPinListConsumer(this@ForgotPinOtpPresenterImpl),
                        ResetPinErrorConsumer(this@ForgotPinOtpPresenterImpl), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    override fun dispose() {
        // After this, subscriptions added by either method are disposed immediately.
        disposable.dispose()
    }
}
