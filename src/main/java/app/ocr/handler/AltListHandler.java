package app.ocr.handler;

import api.model.ListItemDataResponse;
import app.address.form.KpApiCallbacks;
import d.z.c.j_2;
import java.util.List;
import p.c.p.e;

/**
 * Routes a ListItemDataResponse to the onboarding screen. Only isSuccess decides which callback
 * fires.
 */
public final class AltListHandler implements e {
    public final /* synthetic */ OnboardingPresenter $tmp0;

    @Override // p.c.p.e
    public final void f(Object obj) {
        OnboardingPresenter onboardingPresenter = this.$tmp0;
        ListItemDataResponse listItemDataResponse = (ListItemDataResponse) obj;
        j_2.f(onboardingPresenter, "this$0");
        if (listItemDataResponse.isSuccess()) {
            List results = (List) listItemDataResponse.getResults();
            // Null results on a successful response produce no screen callback.
            if (results != null) {
                onboardingPresenter.screen.onProvinceListLoaded(results);
                return;
            }
            return;
        }
        // On failure the whole response, not its results, is handed to onScheduleLoaded.
        KpApiCallbacks kpApiCallbacks = onboardingPresenter.screen;
        j_2.e(listItemDataResponse,"it");
        kpApiCallbacks.onScheduleLoaded(listItemDataResponse);
    }

    public /* synthetic */ AltListHandler(OnboardingPresenter onboardingPresenter) {
        this.$tmp0 = onboardingPresenter;
    }
}
