/*
 * Submits the passcode through the repository, switches delivery to the main scheduler, and passes
 * success and failure to consumers built around this presenter. The subscription joins a shared
 * composite that dispose() cancels.
 */
package app.forgot.pin.callbacks

import app.feature.forgot.ForgotPinPhoneView
import app.forgot.pin.request.ForgotPinInputPasscodeRequest
import forgotpin.repository.ForgotPinPasscodeRepository

class ForgotPinPasscodePresenterImpl(private val passcodeRepository: ForgotPinPasscodeRepository, @JvmField internal val view: ForgotPinPhoneView,
                                     private val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
                                     private val mainSchedulers: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()): ForgotPinPasscodePresenter {

    override fun submitPasscode(request: ForgotPinInputPasscodeRequest) {
        // Loading is shown before the call starts, so it is up before any result can arrive.
        view.showLoading(true)
        disposable.add(passcodeRepository.submitPasscode(request)
                .observeOn(mainSchedulers)
                .subscribe(SecondPinResultConsumer(this@ForgotPinPasscodePresenterImpl),
                        SecondPinErrorConsumer(this@ForgotPinPasscodePresenterImpl), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    override fun dispose() {
        disposable.dispose()
    }
}
