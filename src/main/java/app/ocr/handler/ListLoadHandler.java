/*
 * Result callback for an OnboardingPresenter list request. A successful ListItemDataResponse
 * delivers its result list to onCountryListLoaded, while a failed one is handed whole to
 * onScheduleLoaded.
 */
package app.ocr.handler;

import app.address.form.KpApiCallbacks;

import api.model.ListItemDataResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ListLoadHandler implements io.reactivex.functions.Consumer {

    public final OnboardingPresenter presenter;

    public ListLoadHandler(OnboardingPresenter onboardingPresenter) {
        this.presenter = onboardingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        OnboardingPresenter onboardingPresenter = this.presenter;
        ListItemDataResponse listItemDataResponse = (ListItemDataResponse) obj;
        Intrinsics.checkNotNullParameter(onboardingPresenter, "this$0");
        if (listItemDataResponse.isSuccess()) {
            List list = (List) listItemDataResponse.getResults();
            // A successful response whose results are null reaches neither callback, so the screen
            // receives no signal at all.
            if (list != null) {
                onboardingPresenter.screen.onCountryListLoaded(list);
            }
        } else {
            KpApiCallbacks kpApiCallbacks = onboardingPresenter.screen;
            Intrinsics.checkNotNullExpressionValue(listItemDataResponse, "it");
            kpApiCallbacks.onScheduleLoaded(listItemDataResponse);
        }
    }
}
