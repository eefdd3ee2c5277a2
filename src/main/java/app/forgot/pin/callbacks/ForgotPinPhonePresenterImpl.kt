package app.forgot.pin.callbacks

import app.feature.forgot.ForgotPinNewPinView
import app.forgot.pin.request.ForgotPinInputPhoneRequest
import forgotpin.repository.ForgotPinPhoneRepository

class ForgotPinPhonePresenterImpl(private val phoneRepository: ForgotPinPhoneRepository, private val phoneView: ForgotPinNewPinView,
                                  private val disposable: p.c.n.a = p.c.n.a(),
                                  private val mainSchedulers: p.c.h = p.c.m.b.a.a()): ForgotPinPhonePresenter {

    override fun submitPhone(request: ForgotPinInputPhoneRequest) {
        phoneView.showLoading(true)
        disposable.b(phoneRepository.submitPhone(request)
                .j(mainSchedulers)
                .k(ThirdPinResultConsumer(this@ForgotPinPhonePresenterImpl),
                        ThirdPinErrorConsumer(this@ForgotPinPhonePresenterImpl), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    override fun dispose() {
        disposable.f()
    }
}
