/*
 * Casts the emitted item to Throwable and passes it to the registration presenter's view through
 * onSubmitQrError, without logging or changing it.
 */
package app.ocr.handler;

import io.reactivex.functions.Consumer;

public final class SubmitQrErrorConsumer implements Consumer {
    public final RegistrationPresenter owner;

    public SubmitQrErrorConsumer(RegistrationPresenter registrationPresenter) {
        this.owner = registrationPresenter;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        owner.view.onSubmitQrError(error);
    }
}
