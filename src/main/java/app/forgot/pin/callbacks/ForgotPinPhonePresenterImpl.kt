/*
 * Submits the phone number through the repository and routes the reply, on the main scheduler by
 * default, to consumers holding this presenter. Its view is typed ForgotPinNewPinView.
 */
package app.forgot.pin.callbacks

import app.feature.forgot.ForgotPinNewPinView
import app.forgot.pin.request.ForgotPinInputPhoneRequest
import forgotpin.repository.ForgotPinPhoneRepository

/**
 * The scheduler and composite default to the Android main thread and a fresh composite, but either
 * can be passed in, letting callbacks run on another scheduler.
 */
class ForgotPinPhonePresenterImpl(private val phoneRepository: ForgotPinPhoneRepository, @JvmField internal val view: ForgotPinNewPinView,
                                  private val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
                                  private val mainSchedulers: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()): ForgotPinPhonePresenter {

    override fun submitPhone(request: ForgotPinInputPhoneRequest) {
        view.showLoading(true)
        disposable.add(phoneRepository.submitPhone(request)
                .observeOn(mainSchedulers)
                .subscribe(ThirdPinResultConsumer(this@ForgotPinPhonePresenterImpl),
                        ThirdPinErrorConsumer(this@ForgotPinPhonePresenterImpl), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    override fun dispose() {
        // Cancels the phone submission if it is still pending; the composite then stays disposed.
        disposable.dispose()
    }
}
