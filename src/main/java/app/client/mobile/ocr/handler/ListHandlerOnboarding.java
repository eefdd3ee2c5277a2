/*
 * Handles a ListItemDataResponse for the onboarding screen. A successful response with a non-null
 * list goes to onListLoaded. An unsuccessful one is passed whole to onScheduleLoaded.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.OnboardingPresenter;

import api.model.ListItemDataResponse;
import app.address.form.KpApiCallbacks;
import io.reactivex.functions.Consumer;
import java.util.List;

public final class ListHandlerOnboarding implements Consumer {

    public final OnboardingPresenter outer;

    public ListHandlerOnboarding(OnboardingPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        OnboardingPresenter presenter = outer;
        ListItemDataResponse response = (ListItemDataResponse) value;
        if (response.isSuccess()) {
            // The cast is to a raw List, so the element types are not checked at this point.
            List list = (List) response.getData();
            // A success with null data triggers no callback at all, so the screen is never told
            // about that case.
            if (list != null) {
                presenter.screen.onListLoaded(list);
            }
        } else {
            KpApiCallbacks screen = presenter.screen;
            screen.onScheduleLoaded(response);
        }
    }
}
