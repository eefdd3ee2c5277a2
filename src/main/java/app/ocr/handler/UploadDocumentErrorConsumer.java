/*
 * Error callback for the onboarding presenter. It casts the emitted item to Throwable and reports
 * it to the view through onUploadDocumentError.
 */
package app.ocr.handler;

import io.reactivex.functions.Consumer;

public final class UploadDocumentErrorConsumer implements Consumer {
    public final OnboardingPresenter owner;

    public UploadDocumentErrorConsumer(OnboardingPresenter onboardingPresenter) {
        this.owner = onboardingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        owner.view.onUploadDocumentError(error);
    }
}
