package app.ocr.handler;

import api.model.NeedVCallAgentModel;
import api.model.ResultDataResponse;
import p.c.p.e;

public final class RegisterPasswordConsumer implements e {
    public final RegistrationViewPresenter owner;

    public RegisterPasswordConsumer(RegistrationViewPresenter registrationViewPresenter) {
        this.owner = registrationViewPresenter;
    }

    @Override
    public final void f(Object obj) {
        ResultDataResponse response = (ResultDataResponse) obj;
        // Success with null data calls no view callback. On failure the whole response goes to
        // onRegisterPasswordFailed.
        if (response.isSuccess()) {
            NeedVCallAgentModel data = response.getData();
            if (data != null) {
                owner.view.onRegisterPasswordSuccess(data);
            }
        } else {
            owner.view.onRegisterPasswordFailed(response);
        }
    }
}
