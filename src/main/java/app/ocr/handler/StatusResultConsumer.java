package app.ocr.handler;

import api.model.NeedVCallAgentModel;
import api.model.ResultDataResponse;
import p.c.p.e;

public final class StatusResultConsumer implements e {
    public final RegistrationPresenter owner;

    public StatusResultConsumer(RegistrationPresenter registrationPresenter) {
        this.owner = registrationPresenter;
    }

    @Override
    public final void f(Object obj) {
        ResultDataResponse response = (ResultDataResponse) obj;
        // Success with null data calls no view callback. On failure the whole response goes to
        // onStatusFailed.
        if (response.isSuccess()) {
            NeedVCallAgentModel data = response.getData();
            if (data != null) {
                owner.view.onStatusLoaded(data);
            }
        } else {
            owner.view.onStatusFailed(response);
        }
    }
}
