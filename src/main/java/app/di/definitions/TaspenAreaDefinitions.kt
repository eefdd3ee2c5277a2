package app.di.definitions

import app.ekyc.taspen.otp.ReferralView
import app.network.api.RestApiClient
import app.ocr.handler.RegistrationView
import app.ocr.handler.RegistrationViewPresenter
import org.koin.core.module.Module

/**
 * Opening an account as a Taspen pensioner: the steps of TPCreateAccountActivity's fragments
 * (BaseBindingFragment passes itself as the ReferralView).
 */
fun taspenArea(module: Module) {
    module.factory<RegistrationView> { (view: ReferralView) ->
        RegistrationViewPresenter(view, get(), RestApiClient(get()))
    }
}
