/*
 * Hands a received error to onBankError on the presenter's screen. The screen is read from the
 * presenter at call time.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.OnboardingPresenter;

import io.reactivex.functions.Consumer;

public final class ErrorToViewOnboardingAlt3 implements Consumer {

    public final OnboardingPresenter outer;

    public ErrorToViewOnboardingAlt3(OnboardingPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        OnboardingPresenter presenter = outer;
        // Any value that is not a Throwable throws a ClassCastException here.
        presenter.screen.onBankError((Throwable) value);
    }
}
