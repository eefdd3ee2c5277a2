/*
 * Shows progress on the view, then sends the encrypted passcode through the repository's
 * finger-login registration. Each result goes to SuccessResponseConsumer, and each error to
 * ErrorResponseConsumer; both are given this presenter.
 */
package app.fingerprint.callback

import app.fingerprint.parser.FingerLoginRepository
import app.fingerprint.ui.SecuritySettingsView

class PasscodePresenter(
    private val repository: FingerLoginRepository,
    @JvmField val view: SecuritySettingsView,
    private val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
    private val mainSchedulers: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : PasscodeListener {

    override fun submitPasscode(encryptedPasscode: String) {
        view.showProgress()
        // The subscription is added to the CompositeDisposable. observeOn delivers results on
        // mainSchedulers, which defaults to the Android main thread and can be replaced through
        // the constructor.
        disposable.add(
            repository.registerFingerLogin(encryptedPasscode)
                .observeOn(mainSchedulers)
                .subscribe(SuccessResponseConsumer(this),
                    ErrorResponseConsumer(this),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }
}
