/*
 * Passes a received error to onSubmitError on the onboarding presenter's screen. The screen is
 * read at call time.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.OnboardingPresenter;

import io.reactivex.functions.Consumer;

public final class ErrorToViewOnboardingSubmit implements Consumer {

    public final OnboardingPresenter outer;

    public ErrorToViewOnboardingSubmit(OnboardingPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        OnboardingPresenter presenter = outer;
        // Values that are not a Throwable fail this cast with a ClassCastException.
        presenter.screen.onSubmitError((Throwable) value);
    }
}
