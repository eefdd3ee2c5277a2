/*
 * Reports a received error to the onboarding screen through onCompanyError. The screen is read
 * from the presenter when each error arrives.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.OnboardingPresenter;

import io.reactivex.functions.Consumer;

public final class ErrorToViewOnboardingCompany implements Consumer {

    public final OnboardingPresenter outer;

    public ErrorToViewOnboardingCompany(OnboardingPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        OnboardingPresenter presenter = outer;
        // A value that is not a Throwable fails this cast with a ClassCastException.
        presenter.screen.onCompanyError((Throwable) value);
    }
}
