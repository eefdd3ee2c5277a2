/*
 * Error callback for a DocumentPresenter OCR request. After null checks on the presenter and the
 * error, the Throwable goes to the OnboardingCallback's onFailure. DataErrorHandler differs only
 * in calling onLoadError2.
 */
package app.ocr.handler;

import app.onboarding.OnboardingCallback;

import kotlin.jvm.internal.Intrinsics;

public final class OcrErrorHandler implements io.reactivex.functions.Consumer {

    public final DocumentPresenter presenter;

    public OcrErrorHandler(DocumentPresenter documentPresenter) {
        this.presenter = documentPresenter;
    }

    @Override
    public final void accept(Object obj) {
        DocumentPresenter documentPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(documentPresenter, "this$0");
        OnboardingCallback onboardingCallback = documentPresenter.view;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        onboardingCallback.onFailure(th);
        th.getMessage();
    }
}
