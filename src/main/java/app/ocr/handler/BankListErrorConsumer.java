package app.ocr.handler;

import p.c.p.e;

public final class BankListErrorConsumer implements e {
    public final OnboardingPresenter owner;

    public BankListErrorConsumer(OnboardingPresenter onboardingPresenter) {
        this.owner = onboardingPresenter;
    }

    @Override
    public final void f(Object obj) {
        // Forwards the error unchanged; a non-Throwable argument throws ClassCastException.
        Throwable error = (Throwable) obj;
        owner.view.onBankListError(error);
    }
}
