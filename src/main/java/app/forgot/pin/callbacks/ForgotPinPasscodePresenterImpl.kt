package app.forgot.pin.callbacks

import app.feature.forgot.ForgotPinPhoneView
import app.forgot.pin.request.ForgotPinInputPasscodeRequest
import forgotpin.repository.ForgotPinPasscodeRepository

class ForgotPinPasscodePresenterImpl(private val passcodeRepository: ForgotPinPasscodeRepository, private val passcodeView: ForgotPinPhoneView,
                                     private val disposable: p.c.n.a = p.c.n.a(),
                                     private val mainSchedulers: p.c.h = p.c.m.b.a.a()): ForgotPinPasscodePresenter {

    override fun submitPasscode(request: ForgotPinInputPasscodeRequest) {
        passcodeView.showLoading(true)
        disposable.b(passcodeRepository.submitPasscode(request)
                .j(mainSchedulers)
                .k(SecondPinResultConsumer(this@ForgotPinPasscodePresenterImpl),
                        SecondPinErrorConsumer(this@ForgotPinPasscodePresenterImpl), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    override fun dispose() {
        disposable.f()
    }
}
