package app.ocr.handler;

import app.onboarding.OnboardingCallback;

import api.model.OcrKtpData;
import api.model.OcrKtpResponse;

import d.z.c.j_2;

/**
 * Routes an OCR response by its code text rather than by a success flag.
 */
public final class OcrDataHandler implements p.c.p.e {

    public final DocumentPresenter presenter;

    public OcrDataHandler(DocumentPresenter documentPresenter) {
        this.presenter = documentPresenter;
    }

    @Override
    public final void f(Object obj) {
        DocumentPresenter documentPresenter = this.presenter;
        OcrKtpResponse ocrKtpResponse = (OcrKtpResponse) obj;
        j_2.f(documentPresenter, "this$0");
        ocrKtpResponse.getCode();
        String ocrDataMessage = "OCR DATA: " + ocrKtpResponse.getData();
        // Only a SUCCESS code takes the data path, and with null data nothing is called there. Any
        // other code goes to onValidated.
        if (j_2.a("SUCCESS", ocrKtpResponse.getCode())) {
            OcrKtpData ocrKtpData = (OcrKtpData) ocrKtpResponse.getData();
            if (ocrKtpData != null) {
                documentPresenter.view.onSubmitted(ocrKtpData);
            }
        } else {
            OnboardingCallback onboardingCallback = documentPresenter.view;
            j_2.e(ocrKtpResponse, "it");
            onboardingCallback.onValidated(ocrKtpResponse);
        }
    }
}
