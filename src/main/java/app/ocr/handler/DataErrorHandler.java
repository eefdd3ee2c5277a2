package app.ocr.handler;

import app.onboarding.OnboardingCallback;

import d.z.c.j_2;

/**
 * Passes a document presenter stream error straight to onLoadError2. OcrErrorHandler sends the
 * same kind of error to onFailure instead.
 */
public final class DataErrorHandler implements p.c.p.e {

    public final DocumentPresenter presenter;

    public DataErrorHandler(DocumentPresenter documentPresenter) {
        this.presenter = documentPresenter;
    }

    @Override
    public final void f(Object obj) {
        DocumentPresenter documentPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        j_2.f(documentPresenter, "this$0");
        OnboardingCallback onboardingCallback = documentPresenter.view;
        j_2.e(th, "it");
        onboardingCallback.onLoadError2(th);
        th.getMessage();
    }
}
