package app.ocr.handler;

import p.c.p.e;

public final class UploadDocumentErrorConsumer implements e {
    public final OnboardingPresenter owner;

    public UploadDocumentErrorConsumer(OnboardingPresenter onboardingPresenter) {
        this.owner = onboardingPresenter;
    }

    @Override
    public final void f(Object obj) {
        // Forwards the error unchanged; a non-Throwable argument fails here with
        // ClassCastException.
        Throwable error = (Throwable) obj;
        owner.view.onUploadDocumentError(error);
    }
}
