/*
 * Handles a ResultDataResponse for the registration view presenter. On success its
 * NeedVCallAgentModel data, if present, goes to onTransferLoaded; an unsuccessful response goes to
 * onSummaryLoaded.
 */
package app.ocr.handler;

import api.model.NeedVCallAgentModel;
import api.model.ResultDataResponse;
import io.reactivex.functions.Consumer;

public final class RegisterPasswordConsumer implements Consumer {
    public final RegistrationViewPresenter owner;

    public RegisterPasswordConsumer(RegistrationViewPresenter registrationViewPresenter) {
        this.owner = registrationViewPresenter;
    }

    @Override
    public final void accept(Object obj) {
        ResultDataResponse response = (ResultDataResponse) obj;
        if (response.isSuccess()) {
            NeedVCallAgentModel data = response.getData();
            // Null data on a successful response produces no callback.
            if (data != null) {
                owner.view.onTransferLoaded(data);
            }
        } else {
            owner.view.onSummaryLoaded(response);
        }
    }
}
