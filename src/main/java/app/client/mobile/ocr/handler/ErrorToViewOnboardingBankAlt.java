/*
 * Passes a received error to the onboarding screen's onBankError. The presenter's screen field is
 * read at each call.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.OnboardingPresenter;

import io.reactivex.functions.Consumer;

public final class ErrorToViewOnboardingBankAlt implements Consumer {

    public final OnboardingPresenter outer;

    public ErrorToViewOnboardingBankAlt(OnboardingPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        OnboardingPresenter presenter = outer;
        // Values that are not a Throwable throw a ClassCastException at this cast.
        presenter.screen.onBankError((Throwable) value);
    }
}
