package app.forgot.pin.callbacks

import app.feature.forgot.ForgotPasscodeView
import app.forgot.pin.request.ForgotPinInputNewPinRequest
import forgotpin.repository.ForgotPinNewPinRepository

class ForgotPinNewPinPresenterImpl(private val newPinRepository: ForgotPinNewPinRepository, private val newPinView: ForgotPasscodeView,
                                   private val disposable: p.c.n.a = p.c.n.a(),
                                   private val mainSchedulers: p.c.h = p.c.m.b.a.a()): ForgotPinNewPinPresenter {

    override fun submitNewPin(request: ForgotPinInputNewPinRequest) {
        newPinView.showLoading(true)
        disposable.b(newPinRepository.submitNewPin(request)
                .j(mainSchedulers)
                .k(PinPresenterResultConsumer(this@ForgotPinNewPinPresenterImpl), PinPresenterErrorConsumer(this@ForgotPinNewPinPresenterImpl), p.c.q.b.a.c, p.c.q.b.a.d))
    }

    override fun dispose() {
        disposable.f()
    }
}
