package app.passcode.change

import app.passcode.change.model.ChangePasscodeRequest
import app.passcode.change.repository.ChangePasscodeRepository
import app.passcode.success.ChangePasscodeView
import p.c.h
import p.c.n.a

/**
 * By default each presenter gets its own disposable container, so dispose() touches only its own
 * subscriptions.
 */
internal class ChangePasscodePresenterImpl(
    private val changePasscodeRepository: ChangePasscodeRepository,
    private val changePasscodeView: ChangePasscodeView,
    private val disposable: a = a(),
    private val mainSchedulers: h = p.c.m.b.a.a()
) : ChangePasscodePresenter {

    /**
     * Each call adds one more subscription to disposable. Earlier ones stay there until dispose().
     */
    override fun changePasscode(request: ChangePasscodeRequest) {
        changePasscodeView.setSubmitEnabled(true)
        // Results arrive on mainSchedulers; the subscription is kept in disposable until dispose()
        disposable.b(
            changePasscodeRepository.changePasscode(request)
                .j(mainSchedulers)
                .k(
                    ChangePasscodeResponseConsumer(this),
                    ChangePasscodeErrorConsumer(this),
                    p.c.q.b.a.c,
                    p.c.q.b.a.d
                )
        )
    }

    /**
     * Releases every subscription held in disposable. Call it when the view is torn down.
     */
    override fun dispose() {
        disposable.f()
    }
}
