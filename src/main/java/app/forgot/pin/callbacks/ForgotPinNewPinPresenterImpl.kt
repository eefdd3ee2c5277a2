/*
 * Sends the new PIN through the repository and passes the outcome to consumers built with this
 * presenter, on the main thread by default. Each submit adds its subscription to one shared
 * composite, which dispose() clears.
 */
package app.forgot.pin.callbacks

import app.feature.forgot.ForgotPasscodeView
import app.forgot.pin.request.ForgotPinInputNewPinRequest
import forgotpin.repository.ForgotPinNewPinRepository

/**
 * view is an internal JvmField, so code in the same module that is handed this presenter, such as
 * the consumers, can read it directly.
 */
class ForgotPinNewPinPresenterImpl(private val newPinRepository: ForgotPinNewPinRepository, @JvmField internal val view: ForgotPasscodeView,
                                   private val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
                                   private val mainSchedulers: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()): ForgotPinNewPinPresenter {

    override fun submitNewPin(request: ForgotPinInputNewPinRequest) {
        view.showLoading(true)
        disposable.add(newPinRepository.submitNewPin(request)
                .observeOn(mainSchedulers)
                .subscribe(PinPresenterResultConsumer(this@ForgotPinNewPinPresenterImpl), PinPresenterErrorConsumer(this@ForgotPinNewPinPresenterImpl), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    override fun dispose() {
        // Once disposed, the composite disposes anything added later at once, so later submits get
        // no callbacks.
        disposable.dispose()
    }
}
