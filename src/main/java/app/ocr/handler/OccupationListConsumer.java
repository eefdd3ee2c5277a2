package app.ocr.handler;

import java.util.List;
import p.c.p.e;
import calroren.response.OccupationListResponse;

public final class OccupationListConsumer implements e {
    public final RegistrationPresenter owner;

    public OccupationListConsumer(RegistrationPresenter registrationPresenter) {
        this.owner = registrationPresenter;
    }

    @Override
    public final void f(Object obj) {
        OccupationListResponse response = (OccupationListResponse) obj;
        // Success with a null list calls no view callback. Failure passes the whole response to
        // onOccupationsFailed.
        if (response.isSuccess()) {
            List list = (List) response.getData();
            if (list != null) {
                owner.view.onOccupationsLoaded(list);
            }
        } else {
            owner.view.onOccupationsFailed(response);
        }
    }
}
