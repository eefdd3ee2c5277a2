/*
 * Forwards a received error to the onboarding screen's onSaveError. The screen is read from the
 * presenter each time.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.OnboardingPresenter;

import io.reactivex.functions.Consumer;

public final class ErrorToViewOnboardingSave implements Consumer {

    public final OnboardingPresenter outer;

    public ErrorToViewOnboardingSave(OnboardingPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        OnboardingPresenter presenter = outer;
        // A value that is not a Throwable makes this cast throw a ClassCastException.
        presenter.screen.onSaveError((Throwable) value);
    }
}
