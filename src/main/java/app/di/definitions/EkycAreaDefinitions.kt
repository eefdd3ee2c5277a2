package app.di.definitions

import app.network.api.ImageApiImpl
import app.ocr.handler.DocumentPresenter
import app.ocr.handler.DocumentUploadPresenter
import app.onboarding.OnboardingCallback
import org.koin.core.module.Module

/**
 * Opening an account with eKYC: the KTP, selfie and face-compare uploads of EkycFragment (the
 * caller passes itself as the OnboardingCallback).
 */
fun ekycArea(module: Module) {
    module.factory<DocumentUploadPresenter> { (view: OnboardingCallback) ->
        DocumentPresenter(view, ImageApiImpl(get()))
    }
}
