/*
 * Routes a KpItemListResponse for the onboarding presenter's screen. A success with a non-null
 * results list goes to onPhoneListLoaded, a failure passes the whole response to onDocumentLoaded,
 * and a success with null results makes no call.
 */
package app.ocr.handler;

import api.model.KpItemListResponse;
import app.address.form.KpApiCallbacks;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import io.reactivex.functions.Consumer;

public final class ListOrRecordHandler implements Consumer {
    public final /* synthetic */ OnboardingPresenter $tmp0;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        OnboardingPresenter onboardingPresenter = this.$tmp0;
        KpItemListResponse kpItemListResponse = (KpItemListResponse) obj;
        Intrinsics.checkNotNullParameter(onboardingPresenter, "this$0");
        if (kpItemListResponse.isSuccess()) {
            List results = (List) kpItemListResponse.getResults();
            if (results != null) {
                onboardingPresenter.screen.onPhoneListLoaded(results);
                return;
            }
            return;
        }
        // On failure the response itself, not its results, is handed over, so the screen can read
        // any status it carries.
        KpApiCallbacks kpApiCallbacks = onboardingPresenter.screen;
        Intrinsics.checkNotNullExpressionValue(kpItemListResponse,"it");
        kpApiCallbacks.onDocumentLoaded(kpItemListResponse);
    }

    public /* synthetic */ ListOrRecordHandler(OnboardingPresenter onboardingPresenter) {
        this.$tmp0 = onboardingPresenter;
    }
}
