/*
 * Result callback for a RegistrationPresenter request made with OcrKtpData. It first resets
 * liveness_counter to 0 through the realm helper. It then sends a successful response, together
 * with the captured OCR data, to onTransferResult, or sends an unsuccessful one alone to
 * onConfirmed.
 */
package app.ocr.handler;

import app.onboarding.TransferView;

import api.model.OcrKtpData;
import api.model.OnboardingBaseResponse;

import kotlin.jvm.internal.Intrinsics;

public final class OcrKtpHandler implements io.reactivex.functions.Consumer {

    public final RegistrationPresenter presenter;
    /**
     * OCR data captured at construction and paired with the response on success. A null value
     * fails the check on every accept.
     */
    public final OcrKtpData ocrKtpData;

    public OcrKtpHandler(RegistrationPresenter registrationPresenter, OcrKtpData ocrKtpData) {
        this.presenter = registrationPresenter;
        this.ocrKtpData = ocrKtpData;
    }

    @Override
    public final void accept(Object obj) {
        RegistrationPresenter registrationPresenter = this.presenter;
        OcrKtpData ocrKtpData = this.ocrKtpData;
        OnboardingBaseResponse onboardingBaseResponse = (OnboardingBaseResponse) obj;
        Intrinsics.checkNotNullParameter(registrationPresenter, "this$0");
        Intrinsics.checkNotNullParameter(ocrKtpData, "$ocrKtpData");
        // The reset runs before the success check, so the counter is cleared whether the response
        // succeeded or failed.
        app.util2.AppUtilsKt.saveHelperValue(registrationPresenter.realmHelper, "liveness_counter", "0");
        boolean success = onboardingBaseResponse.getSuccess();
        if (success) {
            TransferView transferView = registrationPresenter.view;
            Intrinsics.checkNotNullExpressionValue(onboardingBaseResponse, "it");
            transferView.onTransferResult(ocrKtpData, onboardingBaseResponse);
            return;
        }
        TransferView transferView2 = registrationPresenter.view;
        Intrinsics.checkNotNullExpressionValue(onboardingBaseResponse, "it");
        transferView2.onConfirmed(onboardingBaseResponse);
    }
}
