/*
 * Sends a received error to onResendError on the onboarding presenter's screen. The screen is
 * looked up on every call.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.OnboardingPresenter;

import io.reactivex.functions.Consumer;

public final class ErrorToViewOnboardingResend implements Consumer {

    public final OnboardingPresenter outer;

    public ErrorToViewOnboardingResend(OnboardingPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        OnboardingPresenter presenter = outer;
        // Any value that is not a Throwable throws a ClassCastException here.
        presenter.screen.onResendError((Throwable) value);
    }
}
