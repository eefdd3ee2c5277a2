/*
 * Delivers a received error to onBankError on the onboarding presenter's screen. The screen is
 * fetched from the presenter each call.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.OnboardingPresenter;

import io.reactivex.functions.Consumer;

public final class ErrorToViewOnboardingBank implements Consumer {

    public final OnboardingPresenter outer;

    public ErrorToViewOnboardingBank(OnboardingPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        OnboardingPresenter presenter = outer;
        // A value that is not a Throwable fails this cast with a ClassCastException.
        presenter.screen.onBankError((Throwable) value);
    }
}
