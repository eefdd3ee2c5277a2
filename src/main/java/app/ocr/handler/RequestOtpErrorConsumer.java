/*
 * Error callback for the registration view presenter. It casts the emitted item to Throwable and
 * reports it to the view through onRequestFailed.
 */
package app.ocr.handler;

import io.reactivex.functions.Consumer;

public final class RequestOtpErrorConsumer implements Consumer {
    public final RegistrationViewPresenter owner;

    public RequestOtpErrorConsumer(RegistrationViewPresenter registrationViewPresenter) {
        this.owner = registrationViewPresenter;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        owner.view.onRequestFailed(error);
    }
}
