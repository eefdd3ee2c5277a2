/*
 * Handles a ListItemDataResponse for the onboarding bank list. A successful non-null list goes to
 * onBankListLoaded. A failed response goes unchanged to onScheduleLoaded.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.OnboardingPresenter;

import api.model.ListItemDataResponse;
import app.address.form.KpApiCallbacks;
import io.reactivex.functions.Consumer;
import java.util.List;

public final class ListHandlerOnboardingBank implements Consumer {

    public final OnboardingPresenter outer;

    public ListHandlerOnboardingBank(OnboardingPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        OnboardingPresenter presenter = outer;
        ListItemDataResponse response = (ListItemDataResponse) value;
        if (response.isSuccess()) {
            // The raw List cast does not check element types; a wrong element type only surfaces
            // where the list is used.
            List list = (List) response.getData();
            // A successful response carrying null data reaches neither callback, so nothing is
            // shown for it.
            if (list != null) {
                presenter.screen.onBankListLoaded(list);
            }
        } else {
            KpApiCallbacks screen = presenter.screen;
            screen.onScheduleLoaded(response);
        }
    }
}
