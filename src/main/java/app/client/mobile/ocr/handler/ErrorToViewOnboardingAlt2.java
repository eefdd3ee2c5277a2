/*
 * Routes a received error to the onboarding screen's onBankError. The screen is looked up on the
 * presenter each time.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.OnboardingPresenter;

import io.reactivex.functions.Consumer;

public final class ErrorToViewOnboardingAlt2 implements Consumer {

    public final OnboardingPresenter outer;

    public ErrorToViewOnboardingAlt2(OnboardingPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        OnboardingPresenter presenter = outer;
        // A value that is not a Throwable makes this cast throw a ClassCastException.
        presenter.screen.onBankError((Throwable) value);
    }
}
