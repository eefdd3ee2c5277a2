package app.ocr.handler;

import app.onboarding.OnboardingCallback;

import d.z.c.j_2;

/**
 * Passes document presenter stream errors to onFailure. DataErrorHandler routes the same kind of
 * error to onLoadError2.
 */
public final class OcrErrorHandler implements p.c.p.e {

    public final DocumentPresenter presenter;

    public OcrErrorHandler(DocumentPresenter documentPresenter) {
        this.presenter = documentPresenter;
    }

    @Override
    public final void f(Object obj) {
        DocumentPresenter documentPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        j_2.f(documentPresenter, "this$0");
        OnboardingCallback onboardingCallback = documentPresenter.view;
        j_2.e(th, "it");
        onboardingCallback.onFailure(th);
        th.getMessage();
    }
}
