/*
 * Error callback for the registration presenter. It casts the emitted item to Throwable and
 * reports it to the view through onSubmitPersonalDataError, doing nothing else.
 */
package app.ocr.handler;

import io.reactivex.functions.Consumer;

public final class SubmitPersonalDataErrorConsumer implements Consumer {
    public final RegistrationPresenter owner;

    public SubmitPersonalDataErrorConsumer(RegistrationPresenter registrationPresenter) {
        this.owner = registrationPresenter;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        owner.view.onSubmitPersonalDataError(error);
    }
}
