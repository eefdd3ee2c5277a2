/*
 * Result callback for a DocumentPresenter OCR request. A response whose code equals SUCCESS has
 * its OcrKtpData passed to onSubmitted. Any other code sends the whole response to onValidated.
 */
package app.ocr.handler;

import app.onboarding.OnboardingCallback;

import api.model.OcrKtpData;
import api.model.OcrKtpResponse;

import kotlin.jvm.internal.Intrinsics;

public final class OcrDataHandler implements io.reactivex.functions.Consumer {

    public final DocumentPresenter presenter;

    public OcrDataHandler(DocumentPresenter documentPresenter) {
        this.presenter = documentPresenter;
    }

    @Override
    public final void accept(Object obj) {
        DocumentPresenter documentPresenter = this.presenter;
        OcrKtpResponse ocrKtpResponse = (OcrKtpResponse) obj;
        Intrinsics.checkNotNullParameter(documentPresenter, "this$0");
        ocrKtpResponse.getCode();
        String ocrDataMessage = "OCR DATA: " + ocrKtpResponse.getData();
        // The comparison is case-sensitive and null-safe, so a null code or a lowercase "success"
        // goes to onValidated.
        if (Intrinsics.areEqual("SUCCESS", ocrKtpResponse.getCode())) {
            OcrKtpData ocrKtpData = ocrKtpResponse.getData();
            // A SUCCESS response with null data is dropped without calling either view method.
            if (ocrKtpData != null) {
                documentPresenter.view.onSubmitted(ocrKtpData);
            }
        } else {
            OnboardingCallback onboardingCallback = documentPresenter.view;
            Intrinsics.checkNotNullExpressionValue(ocrKtpResponse, "it");
            onboardingCallback.onValidated(ocrKtpResponse);
        }
    }
}
