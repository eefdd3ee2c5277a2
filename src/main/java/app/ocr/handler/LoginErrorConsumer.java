/*
 * Error callback for the onboarding presenter. It casts the emitted item to Throwable and passes
 * it to the presenter's screen, not its view, through onLoginError.
 */
package app.ocr.handler;

import io.reactivex.functions.Consumer;

public final class LoginErrorConsumer implements Consumer {
    public final OnboardingPresenter owner;

    public LoginErrorConsumer(OnboardingPresenter onboardingPresenter) {
        this.owner = onboardingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        owner.screen.onLoginError(error);
    }
}
