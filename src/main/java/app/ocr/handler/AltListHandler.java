/*
 * Routes each ListItemDataResponse for the onboarding presenter's screen. A success with a
 * non-null results list goes to onProvinceListLoaded, and a failure passes the whole response to
 * onScheduleLoaded.
 */
package app.ocr.handler;

import api.model.ListItemDataResponse;
import app.address.form.KpApiCallbacks;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import io.reactivex.functions.Consumer;

public final class AltListHandler implements Consumer {
    public final /* synthetic */ OnboardingPresenter $tmp0;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        OnboardingPresenter onboardingPresenter = this.$tmp0;
        ListItemDataResponse listItemDataResponse = (ListItemDataResponse) obj;
        // $tmp0 is set only by the constructor; this check throws if the handler was built with a
        // null presenter.
        Intrinsics.checkNotNullParameter(onboardingPresenter, "this$0");
        if (listItemDataResponse.isSuccess()) {
            List results = (List) listItemDataResponse.getResults();
            // A success whose results are null returns without any screen call, so nothing is
            // reported for that emission.
            if (results != null) {
                onboardingPresenter.screen.onProvinceListLoaded(results);
                return;
            }
            return;
        }
        KpApiCallbacks kpApiCallbacks = onboardingPresenter.screen;
        Intrinsics.checkNotNullExpressionValue(listItemDataResponse,"it");
        kpApiCallbacks.onScheduleLoaded(listItemDataResponse);
    }

    public /* synthetic */ AltListHandler(OnboardingPresenter onboardingPresenter) {
        this.$tmp0 = onboardingPresenter;
    }
}
