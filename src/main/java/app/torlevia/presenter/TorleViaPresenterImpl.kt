/*
 * Drives the card activation steps: each call shows the loading state on the view, subscribes to
 * the matching repository Observable and delivers its result on the main-thread scheduler. Success
 * and failure go to consumer objects built with this presenter. Every subscription joins one
 * CompositeDisposable, so dispose should run when the screen goes away; once disposed, the
 * composite disposes anything added later at once.
 */
package app.torlevia.presenter

import app.torlevia.CreditCardActivationView
import app.torlevia.model.RequestActivateCardCC
import app.torlevia.model.RequestCCValidateActivation
import app.torlevia.model.RequestPasscodeCC
import app.torlevia.repository.TorleViaRepository

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The defaults supply a fresh composite and the Android main thread; passing another scheduler,
 * such as a trampoline one, makes delivery run synchronously on the calling thread.
 */
class TorleViaPresenterImpl (private val repository: TorleViaRepository,@JvmField val view : CreditCardActivationView,
                                 private val disposable: CompositeDisposable = CompositeDisposable(),
                                 private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread())
    : TorleViaPresenter {
    override fun requestPasscode(model: RequestPasscodeCC) {
        view.showLoading(true)
        // showLoading(true) comes first, so the loading state is visible even if the Observable
        // fails immediately.
        disposable.add(repository.requestPasscode(model)
            .observeOn(mainSchedulers)
            .subscribe(
                PasscodeResponseConsumer(this),
                BirthDateErrorConsumer(this)
            )
        )
    }

    override fun activateCard(model: RequestActivateCardCC) {
        view.showLoading(true)
        disposable.add(repository.activateCard(model)
            .observeOn(mainSchedulers)
            .subscribe(
                ActivationResponseConsumer(this),
                PasscodeErrorConsumer(this)
            )
        )
    }

    override fun validateActivation(model: RequestCCValidateActivation) {
        view.showLoading(true)
        disposable.add(
            repository.validateActivation(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    BirthDateResponseConsumer(this),
                    ActivationErrorConsumer(this)
                )
        )
    }

    /**
     * Cancels every pending request, so replies arriving afterwards never reach the consumers.
     */
    override fun dispose() {
        disposable.dispose()
    }

}
