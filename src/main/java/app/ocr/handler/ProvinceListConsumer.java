/*
 * Delivers the province list from a successful response to the onboarding view's
 * onProvincesLoaded. An unsuccessful response goes to onListFailed, the same failure callback that
 * the gender and marital lists use.
 */
package app.ocr.handler;

import api.model.ListItemDataResponse;
import java.util.List;
import io.reactivex.functions.Consumer;

public final class ProvinceListConsumer implements Consumer {
    public final OnboardingPresenter owner;

    public ProvinceListConsumer(OnboardingPresenter onboardingPresenter) {
        this.owner = onboardingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        ListItemDataResponse response = (ListItemDataResponse) obj;
        if (response.isSuccess()) {
            List list = (List) response.getData();
            // Nothing happens when a successful response carries a null list.
            if (list != null) {
                owner.view.onProvincesLoaded(list);
            }
        } else {
            owner.view.onListFailed(response);
        }
    }
}
