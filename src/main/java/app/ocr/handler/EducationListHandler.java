package app.ocr.handler;

import api.model.ListItemDataResponse;
import app.address.form.KpApiCallbacks;
import io.reactivex.functions.Consumer;
import java.util.List;

/**
 * RxJava success callback for the education list; the items go to onVillageListLoaded, a failed response to
 * onScheduleLoaded.
 */
public final class EducationListHandler implements Consumer {
    public final OnboardingPresenter outer;

    @Override
    public final void accept(Object obj) {
        OnboardingPresenter outer = this.outer;
        ListItemDataResponse response = (ListItemDataResponse) obj;
        if (response.isSuccess()) {
            List list = (List) response.getResults();
            if (list != null) {
                outer.screen.onVillageListLoaded(list);
            }
        } else {
            KpApiCallbacks screen = outer.screen;
            screen.onScheduleLoaded(response);
        }
    }

    public EducationListHandler(OnboardingPresenter outer) {
        this.outer = outer;
    }
}
