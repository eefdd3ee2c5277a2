package app.ocr.handler;

import app.onboarding.TransferView;

import api.model.OcrKtpData;
import api.model.OnboardingBaseResponse;

import d.z.c.j_2;

/**
 * Handles the response to a KTP OCR submission. The submitted OCR data is carried through to the
 * success callback.
 */
public final class OcrKtpHandler implements p.c.p.e {

    public final RegistrationPresenter presenter;
    public final OcrKtpData ocrKtpData;

    public OcrKtpHandler(RegistrationPresenter registrationPresenter, OcrKtpData ocrKtpData) {
        this.presenter = registrationPresenter;
        this.ocrKtpData = ocrKtpData;
    }

    @Override
    public final void f(Object obj) {
        RegistrationPresenter registrationPresenter = this.presenter;
        OcrKtpData ocrKtpData = this.ocrKtpData;
        OnboardingBaseResponse onboardingBaseResponse = (OnboardingBaseResponse) obj;
        j_2.f(registrationPresenter, "this$0");
        j_2.f(ocrKtpData, "$ocrKtpData");
        // liveness_counter is reset to "0" on every response, success or failure, before the view
        // is told.
        m.g.a.c.b.b.C1(registrationPresenter.realmHelper, "liveness_counter", "0");
        boolean success = onboardingBaseResponse.getSuccess();
        if (success) {
            TransferView transferView = registrationPresenter.view;
            j_2.e(onboardingBaseResponse, "it");
            transferView.onTransferResult(ocrKtpData, onboardingBaseResponse);
            return;
        }
        // Failure goes to onConfirmed with the response only, without the OCR data.
        TransferView transferView2 = registrationPresenter.view;
        j_2.e(onboardingBaseResponse, "it");
        transferView2.onConfirmed(onboardingBaseResponse);
    }
}
