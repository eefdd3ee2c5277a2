package app.ocr.handler;

import api.model.KpItemListResponse;
import app.address.form.KpApiCallbacks;
import d.z.c.j_2;
import java.util.List;
import p.c.p.e;

/**
 * Routes a KpItemListResponse to the onboarding screen. Only isSuccess decides which callback
 * fires.
 */
public final class ListOrRecordHandler implements e {
    public final /* synthetic */ OnboardingPresenter $tmp0;

    @Override // p.c.p.e
    public final void f(Object obj) {
        OnboardingPresenter onboardingPresenter = this.$tmp0;
        KpItemListResponse kpItemListResponse = (KpItemListResponse) obj;
        j_2.f(onboardingPresenter, "this$0");
        if (kpItemListResponse.isSuccess()) {
            List results = (List) kpItemListResponse.getResults();
            // A successful response with null results ends here with no screen callback at all.
            if (results != null) {
                onboardingPresenter.screen.onPhoneListLoaded(results);
                return;
            }
            return;
        }
        // On failure the whole response, not its results, goes to onDocumentLoaded.
        KpApiCallbacks kpApiCallbacks = onboardingPresenter.screen;
        j_2.e(kpItemListResponse,"it");
        kpApiCallbacks.onDocumentLoaded(kpItemListResponse);
    }

    public /* synthetic */ ListOrRecordHandler(OnboardingPresenter onboardingPresenter) {
        this.$tmp0 = onboardingPresenter;
    }
}
