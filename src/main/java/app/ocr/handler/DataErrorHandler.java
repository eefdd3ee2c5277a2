/*
 * Error callback for a DocumentPresenter request. After null checks on the presenter and the
 * error, the Throwable goes to the OnboardingCallback's onLoadError2. OcrErrorHandler does the
 * same but calls onFailure instead.
 */
package app.ocr.handler;

import app.onboarding.OnboardingCallback;

import kotlin.jvm.internal.Intrinsics;

public final class DataErrorHandler implements io.reactivex.functions.Consumer {

    public final DocumentPresenter presenter;

    public DataErrorHandler(DocumentPresenter documentPresenter) {
        this.presenter = documentPresenter;
    }

    @Override
    public final void accept(Object obj) {
        DocumentPresenter documentPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(documentPresenter, "this$0");
        OnboardingCallback onboardingCallback = documentPresenter.view;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        onboardingCallback.onLoadError2(th);
        th.getMessage();
    }
}
