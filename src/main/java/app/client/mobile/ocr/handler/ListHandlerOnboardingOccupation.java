/*
 * Handles a ListItemDataResponse for the occupation list. A successful non-null list is passed to
 * onOccupationListLoaded. A failure passes the response itself to onScheduleLoaded.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.OnboardingPresenter;

import api.model.ListItemDataResponse;
import app.address.form.KpApiCallbacks;
import io.reactivex.functions.Consumer;
import java.util.List;

public final class ListHandlerOnboardingOccupation implements Consumer {

    public final OnboardingPresenter outer;

    public ListHandlerOnboardingOccupation(OnboardingPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        OnboardingPresenter presenter = outer;
        ListItemDataResponse response = (ListItemDataResponse) value;
        if (response.isSuccess()) {
            // The raw List cast does not check the element types; the screen callback receives
            // whatever the response holds.
            List list = (List) response.getData();
            // A success with null data is ignored, and the screen gets no callback for it.
            if (list != null) {
                presenter.screen.onOccupationListLoaded(list);
            }
        } else {
            KpApiCallbacks screen = presenter.screen;
            screen.onScheduleLoaded(response);
        }
    }
}
