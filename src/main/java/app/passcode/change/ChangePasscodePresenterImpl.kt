/*
 * Runs a passcode change for a screen. changePasscode sends the request through the repository and
 * passes the reply or the error to consumers built with this presenter, which reach the screen
 * through view. Each subscription is held in one CompositeDisposable, so dispose() cancels all of
 * them, and any call made after that is disposed as soon as it is added.
 */
package app.passcode.change

import app.passcode.change.model.ChangePasscodeRequest
import app.passcode.change.repository.ChangePasscodeRepository
import app.passcode.success.ChangePasscodeView
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/**
 * By default this uses a new CompositeDisposable and the Android main-thread scheduler, and
 * passing other values changes where the results are delivered.
 */
internal class ChangePasscodePresenterImpl(
    private val changePasscodeRepository: ChangePasscodeRepository,
    @JvmField internal val view: ChangePasscodeView,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : ChangePasscodePresenter {

    override fun changePasscode(request: ChangePasscodeRequest) {
        view.setSubmitEnabled(true)
        // Results arrive on mainSchedulers; the subscription is kept in disposable until dispose()
        disposable.add(
            changePasscodeRepository.changePasscode(request)
                .observeOn(mainSchedulers)
                .subscribe(
                    ChangePasscodeResponseConsumer(this),
                    ChangePasscodeErrorConsumer(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    override fun dispose() {
        disposable.dispose()
    }
}
