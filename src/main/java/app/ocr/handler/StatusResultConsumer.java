/*
 * Reads the same ResultDataResponse type as RegisterPasswordConsumer, but for the registration
 * presenter. Success with data calls onStatusLoaded, and failure passes the response to
 * onStatusFailed.
 */
package app.ocr.handler;

import api.model.NeedVCallAgentModel;
import api.model.ResultDataResponse;
import io.reactivex.functions.Consumer;

public final class StatusResultConsumer implements Consumer {
    public final RegistrationPresenter owner;

    public StatusResultConsumer(RegistrationPresenter registrationPresenter) {
        this.owner = registrationPresenter;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        ResultDataResponse response = (ResultDataResponse) obj;
        if (response.isSuccess()) {
            NeedVCallAgentModel data = response.getData();
            // Null data on a successful response is ignored, and the view is not notified.
            if (data != null) {
                owner.view.onStatusLoaded(data);
            }
        } else {
            owner.view.onStatusFailed(response);
        }
    }
}
