package app.di.definitions

import app.network.api.ObservableApiClient
import app.ocr.handler.RegistrationContract
import app.ocr.handler.RegistrationPresenterImpl
import app.onboarding.StatementListView
import org.koin.core.module.Module

/**
 * Opening an account with eKYC: the product list of ChooseOnboardingProductActivity (the caller
 * passes itself as the StatementListView).
 */
fun onboardingArea(module: Module) {
    module.factory<RegistrationContract> { (view: StatementListView) ->
        RegistrationPresenterImpl(view, ObservableApiClient(get()))
    }
    // The eKYC step's uploads.
    ekycArea(module)
    // The video-KYC OTP.
    vkycArea(module)
    // The Taspen pensioner's steps.
    taspenArea(module)
}
