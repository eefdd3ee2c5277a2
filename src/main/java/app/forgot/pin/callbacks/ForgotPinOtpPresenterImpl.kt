package app.forgot.pin.callbacks

import app.feature.forgot.ForgotPinOtpView
import app.forgot.pin.request.ForgotPinInputOTPRequest
import forgotpin.repository.ForgotPinOtpRepository

class ForgotPinOtpPresenterImpl(private val otpRepository: ForgotPinOtpRepository, private val otpView: ForgotPinOtpView,
                                private val disposable: p.c.n.a = p.c.n.a(),
                                private val mainSchedulers: p.c.h = p.c.m.b.a.a()): ForgotPinOtpPresenter {

    override fun submitOtp(request: ForgotPinInputOTPRequest) {
        otpView.showLoading(true)
        disposable.b(otpRepository.verifyOtp(request)
                .j(mainSchedulers)
                .k(ResetPinResultConsumer(this@ForgotPinOtpPresenterImpl),
                        PinCheckErrorConsumer(this@ForgotPinOtpPresenterImpl), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    override fun resendOtp() {
        otpView.showLoading(true)
        disposable.b(otpRepository.requestReOtp()
                .j(mainSchedulers)
                .k(ResetPinListConsumer(this@ForgotPinOtpPresenterImpl),
                        ResetPinErrorConsumer(this@ForgotPinOtpPresenterImpl), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    override fun dispose() {
        disposable.f()
    }
}
