package app.fingerprint.callback

import app.fingerprint.parser.FingerLoginRepository
import app.fingerprint.ui.SecuritySettingsView

class PasscodePresenter(
    private val repository: FingerLoginRepository,
    private val view: SecuritySettingsView,
    private val disposable: p.c.n.a = p.c.n.a(),
    private val mainSchedulers: p.c.h = p.c.m.b.a.a()
) : PasscodeListener {

    /**
     * Progress is shown before the call starts. The result goes to SuccessResponseConsumer or
     * ErrorResponseConsumer, both built with this presenter.
     */
    override fun submitPasscode(encryptedPasscode: String) {
        view.showProgress()
        disposable.b(
            repository.registerFingerLogin(encryptedPasscode)
                .j(mainSchedulers)
                .k(SuccessResponseConsumer(this),
                    ErrorResponseConsumer(this),
                    p.c.q.b.a.c,
                    p.c.q.b.a.d
                )
        )
    }
}
