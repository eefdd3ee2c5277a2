package app.ocr.handler;

import api.model.ListItemDataResponse;
import java.util.List;
import p.c.p.e;

public final class ProvinceListConsumer implements e {
    public final OnboardingPresenter owner;

    public ProvinceListConsumer(OnboardingPresenter onboardingPresenter) {
        this.owner = onboardingPresenter;
    }

    @Override
    public final void f(Object obj) {
        ListItemDataResponse response = (ListItemDataResponse) obj;
        // Success with null data calls neither view callback. On failure the whole response goes
        // to onListFailed.
        if (response.isSuccess()) {
            List list = (List) response.getData();
            if (list != null) {
                owner.view.onProvincesLoaded(list);
            }
        } else {
            owner.view.onListFailed(response);
        }
    }
}
