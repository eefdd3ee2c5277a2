/*
 * Sends a received error to the onboarding screen's onBankError. The screen is read from the
 * presenter on every call.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.OnboardingPresenter;

import io.reactivex.functions.Consumer;

public final class ErrorToViewOnboarding implements Consumer {

    public final OnboardingPresenter outer;

    public ErrorToViewOnboarding(OnboardingPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        OnboardingPresenter presenter = outer;
        // A value that is not a Throwable throws a ClassCastException at this cast.
        presenter.screen.onBankError((Throwable) value);
    }
}
