/*
 * Casts the emitted item to Throwable and forwards it unchanged to the registration presenter's
 * view through onGeneralError, doing nothing else with it.
 */
package app.ocr.handler;

import io.reactivex.functions.Consumer;

public final class GeneralErrorConsumer implements Consumer {
    public final RegistrationPresenter owner;

    public GeneralErrorConsumer(RegistrationPresenter registrationPresenter) {
        this.owner = registrationPresenter;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        owner.view.onGeneralError(error);
    }
}
