/*
 * Handles an occupation list response for the registration presenter. A successful, non-null list
 * goes to onOccupationsLoaded, and a failed response goes to onOccupationsFailed rather than to
 * the shared list failure handler.
 */
package app.ocr.handler;

import java.util.List;
import io.reactivex.functions.Consumer;
import calroren.response.OccupationListResponse;

public final class OccupationListConsumer implements Consumer {
    public final RegistrationPresenter owner;

    public OccupationListConsumer(RegistrationPresenter registrationPresenter) {
        this.owner = registrationPresenter;
    }

    @Override
    public final void accept(Object obj) {
        OccupationListResponse response = (OccupationListResponse) obj;
        if (response.isSuccess()) {
            List list = (List) response.getData();
            // Null data on a successful response means nothing is reported.
            if (list != null) {
                owner.view.onOccupationsLoaded(list);
            }
        } else {
            owner.view.onOccupationsFailed(response);
        }
    }
}
