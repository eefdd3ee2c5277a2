/*
 * Casts an emitted error to Throwable and passes it to the registration view presenter's view
 * through onRegisterOtpError, with no other handling or logging.
 */
package app.ocr.handler;

import io.reactivex.functions.Consumer;

public final class CoreErrorConsumer implements Consumer {
    public final RegistrationViewPresenter owner;

    public CoreErrorConsumer(RegistrationViewPresenter registrationViewPresenter) {
        this.owner = registrationViewPresenter;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        owner.view.onRegisterOtpError(error);
    }
}
