/*
 * Passes each received error to onBankError on the onboarding presenter's screen. The screen field
 * is read again at every call.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.OnboardingPresenter;

import io.reactivex.functions.Consumer;

public final class ErrorToViewOnboardingAlt implements Consumer {

    public final OnboardingPresenter outer;

    public ErrorToViewOnboardingAlt(OnboardingPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        OnboardingPresenter presenter = outer;
        // Values that are not a Throwable fail here with a ClassCastException.
        presenter.screen.onBankError((Throwable) value);
    }
}
