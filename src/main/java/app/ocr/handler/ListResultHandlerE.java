/*
 * Takes a ListItemDataResponse for the onboarding presenter. On success, a non-null results list
 * goes to screen.onCityListLoaded. On failure, the whole response goes to screen.onScheduleLoaded.
 */
package app.ocr.handler;

import api.model.ListItemDataResponse;
import app.address.form.KpApiCallbacks;
import io.reactivex.functions.Consumer;
import java.util.List;

public final class ListResultHandlerE implements Consumer {
    public final OnboardingPresenter outer;

    @Override
    public final void accept(Object obj) {
        OnboardingPresenter outer = this.outer;
        ListItemDataResponse response = (ListItemDataResponse) obj;
        if (response.isSuccess()) {
            List list = (List) response.getResults();
            // A successful response with null results triggers no screen callback at all.
            if (list != null) {
                outer.screen.onCityListLoaded(list);
            }
        } else {
            KpApiCallbacks screen = outer.screen;
            screen.onScheduleLoaded(response);
        }
    }

    public ListResultHandlerE(OnboardingPresenter outer) {
        this.outer = outer;
    }
}
