package app.di.definitions

import app.network.api.CardApiImpl
import app.ocr.handler.OtpPresenter
import app.ocr.handler.OtpView
import app.onboarding.PaymentCallbackView
import org.koin.core.module.Module

/**
 * The video-KYC step: the OTP of OTPVKYCActivity (the caller passes itself as the
 * PaymentCallbackView).
 */
fun vkycArea(module: Module) {
    module.factory<OtpView> { (view: PaymentCallbackView) ->
        OtpPresenter(CardApiImpl(get()), view, get())
    }
}
