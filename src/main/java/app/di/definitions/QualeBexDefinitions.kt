package app.di.definitions

import app.qualebex.api.CcView
import app.qualebex.presenter.QualeBexPresenter
import m.i.a.e0.k.repository.QualeBexRepositoryImpl
import org.koin.core.module.Module

/**
 * The credit-card application (QualeBexContainerActivity's steps): each step gets a presenter for
 * itself, `inject { parametersOf(this) }`, over the application requests of QualeBexRepositoryImpl.
 */
fun Module.qualeBexArea() {
    factory<app.qualebex.api.QualeBexPresenter> { (view: CcView) -> QualeBexPresenter(view, QualeBexRepositoryImpl(get())) }
    // The passcode step checks the passcode as the forgot-PIN screens do (URL.FORGOT_PIN_PASSCODE).
    factory<app.forgot.pin.callbacks.ForgotPinPasscodePresenter> { (view: app.feature.forgot.ForgotPinPhoneView) ->
        app.forgot.pin.callbacks.ForgotPinPasscodePresenterImpl(forgotpin.repository.ForgotPinPasscodeRepositoryImpl(get()), view)
    }
}
