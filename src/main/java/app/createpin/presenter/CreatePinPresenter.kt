/*
 * Drives the card PIN setup screen. Each submit call turns the loading state on, sends its request
 * through the repository, moves the answer onto the main scheduler and hands it to the view. The
 * validation and passcode steps count as passed only when the reply is successful and carries
 * data, while PIN creation needs only success. Every subscription is added to one
 * CompositeDisposable. Every path, whether success, refusal or throwable, turns loading off before
 * it reports.
 */
package app.createpin.presenter

import app.torlevia.model.RequestCCValidateActivation
import app.createpin.validasi.CreatePinView
import app.createpin.model.RequestCreatePinCC
import app.createpin.model.RequestPasscodeCC
import app.createpin.repository.CreatePinRepository
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The scheduler defaults to the Android main thread; passing another one changes where every
 * answer handler runs.
 */
class CreatePinPresenter(
    private val createPinValidasiRepository: CreatePinRepository,
    private val createPinValidasiView: CreatePinView,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : CreatePinActions {

    /** The view, under the name the answer handlers of this package read it by. */
    @JvmField val view: CreatePinView = createPinValidasiView

    override fun submitValidasi(model: RequestCCValidateActivation) {
        // Loading goes on before the request is subscribed, so the view shows it even if the reply
        // comes back at once.
        createPinValidasiView.showLoading(true)
        disposable.add(
            createPinValidasiRepository.validasi(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    { resp ->
                        createPinValidasiView.showLoading(false)
                        // A successful reply with null data counts as refused and goes to onError.
                        if (resp.isSuccess && resp.data != null) {
                            createPinValidasiView.showPinError() // card and birth date right: the passcode sheet
                        } else {
                            createPinValidasiView.onError(resp.errorMessage)
                        }
                    },
                    { err ->
                        createPinValidasiView.showLoading(false)
                        // Stream errors arrive here instead of as a reply; loading is turned off
                        // before either kind of report.
                        createPinValidasiView.onThrowable(err)
                    }
                )
        )
    }

    override fun submitPasscode(model: RequestPasscodeCC) {
        createPinValidasiView.showLoading(true)
        disposable.add(
            createPinValidasiRepository.passcode(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    { resp ->
                        createPinValidasiView.showLoading(false)
                        if (resp.isSuccess && resp.data != null) {
                            createPinValidasiView.onPinCreated() // passcode right: the new PIN
                        } else {
                            createPinValidasiView.onError(resp.errorMessage)
                        }
                    },
                    { err ->
                        createPinValidasiView.showLoading(false)
                        createPinValidasiView.onThrowable(err)
                    }
                )
        )
    }

    override fun submitCreatePin(model: RequestCreatePinCC) {
        createPinValidasiView.showLoading(true)
        disposable.add(
            createPinValidasiRepository.createPin(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    { resp ->
                        createPinValidasiView.showLoading(false)
                        // Unlike the other two steps, a null payload is accepted here and replaced
                        // by a plain Any before showResult.
                        if (resp.isSuccess) {
                            createPinValidasiView.showResult(resp.data ?: Any())
                        } else {
                            createPinValidasiView.onError(resp.errorMessage)
                        }
                    },
                    { err ->
                        createPinValidasiView.showLoading(false)
                        createPinValidasiView.onThrowable(err)
                    }
                )
        )
    }
}

/** The reply's message, which the presenter hands to the view when a step is refused. */
private val app.model.BaseResponse<*>.errorMessage: String get() = message
