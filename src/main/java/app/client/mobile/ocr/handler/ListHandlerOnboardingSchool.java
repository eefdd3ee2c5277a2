/*
 * Handles a ListItemDataResponse for the school list. A successful non-null list goes to
 * onSchoolListLoaded. An unsuccessful response goes whole to onScheduleLoaded.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.OnboardingPresenter;

import api.model.ListItemDataResponse;
import app.address.form.KpApiCallbacks;
import io.reactivex.functions.Consumer;
import java.util.List;

public final class ListHandlerOnboardingSchool implements Consumer {

    public final OnboardingPresenter outer;

    public ListHandlerOnboardingSchool(OnboardingPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        OnboardingPresenter presenter = outer;
        ListItemDataResponse response = (ListItemDataResponse) value;
        if (response.isSuccess()) {
            // The raw List cast leaves element types unchecked, so a wrong type only fails later,
            // where the list is used.
            List list = (List) response.getData();
            // If the call succeeds but carries null data, no callback runs and the screen is left
            // unchanged.
            if (list != null) {
                presenter.screen.onSchoolListLoaded(list);
            }
        } else {
            KpApiCallbacks screen = presenter.screen;
            screen.onScheduleLoaded(response);
        }
    }
}
